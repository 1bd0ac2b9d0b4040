/*
 * A HashMap of any keys and values; the static clear helper empties the map it is given, in place.
 */
package com.github.ralmelia.spider.merge;

import java.util.HashMap;

/** Entries kept while a dialog is shown; a dismiss clears them. */
public class EntryMap extends HashMap<Object, Object> {

    public static void clear(EntryMap map) {
        map.clear();
    }
}
