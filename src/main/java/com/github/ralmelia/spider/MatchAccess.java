/*
 * Null-tolerant substring test, regex group read and the WebView multiple-window switch; gateValue
 * always returns 1.
 */
package com.github.ralmelia.spider;

import android.webkit.WebSettings;

import java.util.regex.Matcher;

/**
 * Text matching and the multiple-window switch, with this class's gate.
 */
public class MatchAccess {

    public static int gateValue() {
        return 1;
    }

    /** False for null text, as for text without the part. */
    public static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }

    /**
     * Throws IllegalStateException unless a match succeeded, and IndexOutOfBoundsException for a
     * group past groupCount.
     */
    public static String group(Matcher matcher, int group) {
        return matcher.group(group);
    }

    public static void setSupportMultipleWindows(WebSettings settings, boolean support) {
        settings.setSupportMultipleWindows(support);
    }
}
