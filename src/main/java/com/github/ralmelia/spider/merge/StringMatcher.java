/*
 * Tests a whole-text regex match; String.matches compiles the pattern anew on each call.
 */
package com.github.ralmelia.spider.merge;

public final class StringMatcher {

    /** Whether the whole text matches regex (String.matches). */
    public static boolean matches(String text, String regex) {
        return text.matches(regex);
    }
}
