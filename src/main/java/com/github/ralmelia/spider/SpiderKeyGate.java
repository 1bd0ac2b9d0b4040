/*
 * One gate method, keyMask(), which always returns -1.
 */
package com.github.ralmelia.spider;

/** Gate values that the gated wrappers read. */
public class SpiderKeyGate {

    public static int keyMask() {
        return -1;
    }
}
