/*
 * One gate method, gateValue(), which always returns -1.
 */
package com.github.ralmelia.spider;

/** Gate values that the gated wrappers read. */
public class SpiderGateEleven {

    public static int gateValue() {
        return -1;
    }
}
