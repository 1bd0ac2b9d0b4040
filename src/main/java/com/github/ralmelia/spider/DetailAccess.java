/*
 * Strips leading and trailing white space; null text throws NullPointerException.
 */
package com.github.ralmelia.spider;

/**
 * Trims the text a detail page gives.
 */
public class DetailAccess {

    public static String trim(String text) {
        return text.trim();
    }
}
