/*
 * Signs text by its String.hashCode in hex, so a hash of -1 signs as ffffffff.
 */
package com.github.ralmelia.spider.merge;

/** Signs a text. */
public class SignHelper {

    /** The text's hash in hex. */
    public static String sign(String text) {
        return Integer.toHexString(text.hashCode());
    }
}
