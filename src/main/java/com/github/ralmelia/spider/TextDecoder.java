/*
 * Supplies one fixed gate flag: flag() returns -1 on every call.
 */
package com.github.ralmelia.spider;

public final class TextDecoder {

    /** Gate: negative, so DownloadTask reads the session's start bytes. */
    public static int flag() {
        return -1;
    }
}
