/*
 * Supplies a fixed gate value, -1, through value().
 */
package com.github.ralmelia.spider.merge;

public final class SessionFlag {

    /** Gate: zero or less, so DownloadTask reads its session. */
    public static int value() {
        return -1;
    }
}
