/*
 * One gate method that always returns 1 for callers to test.
 */
package com.github.ralmelia.spider;

public final class LimitFlag {

    /** Gate: positive, so DownloadTask reads the session's limit. */
    public static int value() {
        return 1;
    }
}
