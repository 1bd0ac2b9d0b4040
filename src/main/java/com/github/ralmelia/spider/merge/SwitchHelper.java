/*
 * Thin wrappers over String and Map calls, plus the one-item detail JSON.
 */
package com.github.ralmelia.spider.merge;

import com.google.gson.Gson;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Text comparison and replacement, map keys and the detail result.
 */
public class SwitchHelper {

    public static boolean textEquals(String text, String other) {
        return text.equals(other);
    }

    /** Replaces every occurrence of target, taken literally. */
    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }

    public static Set keySet(Map map) {
        // Returns the map's live key view, so removing a key from it removes that entry from the
        // map.
        return map.keySet();
    }

    /** The detail result: {"list": [vod]}. */
    public static String toJson(Object vod) {
        // Makes a fresh Gson on each call; by Gson's default, null fields of vod are left out of
        // the JSON.
        return new Gson().toJson(Collections.singletonMap("list", Collections.singletonList(vod)));
    }
}
