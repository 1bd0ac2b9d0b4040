/*
 * Supplies a fixed gate value: keyMask always returns -1.
 */
package com.github.ralmelia.spider.merge;

/** Gate values that the gated wrappers read. */
public class ReplaceGate {

    public static int keyMask() {
        return -1;
    }
}
