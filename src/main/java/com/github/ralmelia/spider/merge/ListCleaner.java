/*
 * A static wrapper that calls clear on the given list, in place.
 */
package com.github.ralmelia.spider.merge;

import java.util.List;

/** Empties a list. */
public class ListCleaner {

    public static void clean(List list) {
        list.clear();
    }
}
