/*
 * Joins two strings and picks the first element that matches a CSS query; gateValue returns -1 and
 * the other two gates return 1.
 */
package com.github.ralmelia.parser;

import org.jsoup.nodes.Element;

/**
 * Concatenation and first-match selection, with this class's gates.
 */
public class SpiderCallHelper {

    public static int gateValue() {
        return -1;
    }

    public static int callState() {
        return 1;
    }

    public static int keyMask() {
        return 1;
    }

    /**
     * A null part is joined as the text "null".
     */
    public static String concat(String text, String suffix) {
        return text + suffix;
    }

    /** The first element below item that matches the query; null when none does. */
    public static Element selectFirst(String query, Element item) {
        return item.selectFirst(query);
    }
}
