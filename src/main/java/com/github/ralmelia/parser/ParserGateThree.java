/*
 * Wraps jsoup selection, iterator stepping, decimal parsing and a WebView storage switch; its four
 * gate methods always return 1, and levelOffset is a public field starting at 5.
 */
package com.github.ralmelia.parser;

import android.webkit.WebSettings;

import java.util.Iterator;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * CSS selection below an element, iteration and number parsing, with this class's gates.
 */
public class ParserGateThree {
    public static int levelOffset = 5;

    public static int gateValue() {
        return 1;
    }

    public static int keyMask() {
        return 1;
    }

    public static int checkLevel() {
        return 1;
    }

    public static int parserThreeState() {
        return 1;
    }

    /** The elements below item (or item itself) that match the CSS query. */
    public static Elements select(Element item, String query) {
        // jsoup gives an empty Elements, never null, when nothing matches.
        return item.select(query);
    }

    public static boolean hasNext(Iterator iterator) {
        return iterator.hasNext();
    }

    /**
     * Throws NoSuchElementException when the iterator has no more items.
     */
    public static Object next(Iterator iterator) {
        return iterator.next();
    }

    /** Throws NumberFormatException for text that is not a decimal int. */
    public static int parseInt(String text) {
        return Integer.parseInt(text);
    }

    /**
     * Pages that use localStorage or sessionStorage need this set to true.
     */
    public static void setDomStorageEnabled(WebSettings settings, boolean enabled) {
        settings.setDomStorageEnabled(enabled);
    }
}
