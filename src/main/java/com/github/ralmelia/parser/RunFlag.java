/*
 * One gate method that always returns -1 for callers to test.
 */
package com.github.ralmelia.parser;

public final class RunFlag {

    /** Gate: negative, so DownloadTask.run skips its junk branch. */
    public static int value() {
        return -1;
    }
}
