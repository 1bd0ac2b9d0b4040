/*
 * Holds a single gate, value, which returns 1 on every call.
 */
package com.github.ralmelia.spider.merge;

public final class KeyFlag {

    /** Gate: zero or more, so DownloadTask reads its key. */
    public static int value() {
        return 1;
    }
}
