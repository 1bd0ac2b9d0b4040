/*
 * Holds a single gate, gateValue, which returns -1 on every call.
 */
package com.github.ralmelia.spider.merge;

/** Gate values that the gated wrappers read. */
public class InitHelper {

    public static int gateValue() {
        return -1;
    }
}
