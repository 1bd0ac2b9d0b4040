/*
 * Wraps jsoup list access, Android's empty-text check, a two-entry header map and two WebView
 * calls; its three gate methods always return 1.
 */
package com.github.ralmelia.parser;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.HashMap;

import org.jsoup.select.Elements;

/**
 * Header maps, list access, emptiness and WebView switches, with this class's gates.
 */
public class ParserGateFour {

    public static int gateValue() {
        return 1;
    }

    public static int isActive() {
        return 1;
    }

    public static int keyMask() {
        return 1;
    }

    public static Object get(Elements list, int index) {
        return list.get(index);
    }

    /**
     * TextUtils treats null and the zero-length string as empty but not white space;
     * ParserGateTwo.isBlank covers that case.
     */
    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /** A new map of the two headers. */
    public static HashMap<String, String> headersOf(String key, String value, String key2, String value2) {
        HashMap<String, String> headers = new HashMap<>();
        // A second key equal to the first overwrites it, leaving one entry.
        headers.put(key, value);
        headers.put(key2, value2);
        return headers;
    }

    public static void setHorizontalScrollBarEnabled(WebView view, boolean enabled) {
        view.setHorizontalScrollBarEnabled(enabled);
    }

    /**
     * Only clears the view's resource cache; true drops the disk cache as well as the memory
     * cache.
     */
    public static void configureView(WebView view, boolean includeDiskFiles) {
        view.clearCache(includeDiskFiles);
    }
}
