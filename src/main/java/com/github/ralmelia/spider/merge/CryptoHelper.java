/*
 * Four gate methods fixed at -1, and static calls for raw Map put and values, String trim and Gson
 * serialization.
 */
package com.github.ralmelia.spider.merge;

import com.google.gson.Gson;

import java.util.Collection;
import java.util.Map;

/**
 * Map access, text cleaning and JSON output, with this class's gates.
 */
public class CryptoHelper {

    public static int gateValue() {
        return -1;
    }

    public static int isReady() {
        return -1;
    }

    public static int keyMask() {
        return -1;
    }

    public static int cryptoState() {
        return -1;
    }

    public static Object put(Map map, Object key, Object value) {
        // Returns the previous value for the key, or null when there was none.
        return map.put(key, value);
    }

    public static Collection values(Map map) {
        // values is a live view, so later changes to the map show through it.
        return map.values();
    }

    /** The text without leading and trailing white space. */
    public static String cleanText(String text) {
        // trim removes only chars up to U+0020, so other Unicode spaces remain.
        return text.trim();
    }

    public static String toJson(Object value) {
        // A new Gson on each call. A null value serializes to the text "null".
        return new Gson().toJson(value);
    }
}
