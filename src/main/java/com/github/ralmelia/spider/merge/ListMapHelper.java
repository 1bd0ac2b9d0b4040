/*
 * Copies the map's values, in its iteration order, into a new ArrayList; the list is a snapshot,
 * not a live view.
 */
package com.github.ralmelia.spider.merge;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A map's values as a list. */
public class ListMapHelper {

    public static List toList(Map map) {
        return new ArrayList(map.values());
    }
}
