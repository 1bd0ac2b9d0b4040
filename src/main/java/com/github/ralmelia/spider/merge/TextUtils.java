/*
 * Joins a suffix onto a text, and rewrites a text by regular expression.
 */
package com.github.ralmelia.spider.merge;

/** Text joining and replacing. */
public class TextUtils {

    public static String joinText(String text, String suffix) {
        return text + suffix;
    }

    /** regex and replacement follow String.replaceAll. */
    public static String replaceText(String text, String regex, String replacement) {
        // A "$1" in replacement inserts group 1, so a literal dollar sign needs escaping.
        return text.replaceAll(regex, replacement);
    }
}
