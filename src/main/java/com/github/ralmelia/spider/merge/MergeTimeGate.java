/*
 * Holds a single gate, keyMask, which returns -1 on every call.
 */
package com.github.ralmelia.spider.merge;

/** Gate values that the gated wrappers read. */
public class MergeTimeGate {

    public static int keyMask() {
        return -1;
    }
}
