/*
 * Concatenates two texts; a null part appears as "null".
 */
package com.github.ralmelia.spider.merge;

/** Joins two texts. */
public class TextPairHelper {

    public static String combine(String first, String second) {
        return first + second;
    }
}
