/*
 * String.valueOf turns a null map into the text "null" instead of throwing.
 */
package com.github.ralmelia.spider.merge;

import java.util.Map;

/** A map as text. */
public class MapStringHelper {

    public static String format(Map map) {
        return String.valueOf(map);
    }
}
