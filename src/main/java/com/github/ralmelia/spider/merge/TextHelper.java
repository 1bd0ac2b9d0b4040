/*
 * clean trims chars at or below space from both ends; combine concatenates, writing a null as
 * "null".
 */
package com.github.ralmelia.spider.merge;

/** Text cleaning and joining. */
public class TextHelper {

    public static String clean(String text) {
        return text.trim();
    }

    public static String combine(String prefix, String text) {
        return prefix + text;
    }
}
