/*
 * Three gate methods, gateValue(), isReady() and keyMask(), each always return -1.
 */
package com.github.ralmelia.spider;

/** Gate values that the gated wrappers read. */
public class SpiderGateSix {

    public static int gateValue() {
        return -1;
    }

    public static int isReady() {
        return -1;
    }

    public static int keyMask() {
        return -1;
    }
}
