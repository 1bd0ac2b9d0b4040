/*
 * Holds a mutable seed that starts at -3. gateValue() and keyMask() are fixed at 1, and isReady()
 * is fixed at -1.
 */
package com.github.ralmelia.spider.merge;

/**
 * The gates of the dialog wrappers.
 */
public class DialogHelper {
    public static int gateSeed = -3;

    public static int gateValue() {
        return 1;
    }

    public static int isReady() {
        return -1;
    }

    public static int keyMask() {
        return 1;
    }
}
