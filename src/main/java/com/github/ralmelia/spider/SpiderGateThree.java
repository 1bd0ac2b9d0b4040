/*
 * gateThreeState() and gateValue() always return -1, and isReady() always returns 1.
 */
package com.github.ralmelia.spider;

/** Gate values that the gated wrappers read. */
public class SpiderGateThree {

    public static int gateThreeState() {
        return -1;
    }

    public static int gateValue() {
        return -1;
    }

    public static int isReady() {
        return 1;
    }
}
