/*
 * Holds a mutable static seed that starts at 1, and three methods that always return -1.
 */
package com.github.ralmelia.spider;

/** Gate values that the gated wrappers read. */
public class SpiderGateEight {

    public static int gateEightSeed = 1;

    public static int gateEightState() {
        return -1;
    }

    public static int gateValue() {
        return -1;
    }

    public static int isReady() {
        return -1;
    }
}
