/*
 * Tests text for blankness and removes a WebView's child views; its four gate methods always
 * return -1.
 */
package com.github.ralmelia.parser;

import android.webkit.WebView;

/**
 * Blank checks and detaching a WebView's children, with this class's gates.
 */
public class ParserGateTwo {

    public static int gateValue() {
        return -1;
    }

    public static int nextSeed() {
        return -1;
    }

    public static int isActive() {
        return -1;
    }

    public static int keyMask() {
        return -1;
    }

    /** True for null or text of white space only. */
    public static boolean isBlank(String text) {
        // Null short-circuits before trim, so this never throws; "  " trims to "" and counts as
        // blank.
        return text == null || text.trim().isEmpty();
    }

    public static void detachView(WebView view) {
        view.removeAllViews();
    }
}
