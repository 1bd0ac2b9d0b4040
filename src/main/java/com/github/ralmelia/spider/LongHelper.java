/*
 * flag always returns -1; unbox turns a Long into a long and throws on null.
 */
package com.github.ralmelia.spider;

public final class LongHelper {

    /** Gate: negative, so DownloadTask's constructor skips its junk branch. */
    public static int flag() {
        return -1;
    }

    /** A null value throws NullPointerException. */
    public static long unbox(Long value) {
        return value.longValue();
    }
}
