/*
 * Gives the empty string and advances a matcher; each find resumes after the previous match.
 */
package com.github.ralmelia.parser;

import java.util.regex.Matcher;

/**
 * The empty text and the next regular expression match.
 */
public class TextHelper {

    public static String empty() {
        return "";
    }

    public static boolean find(Matcher matcher) {
        return matcher.find();
    }
}
