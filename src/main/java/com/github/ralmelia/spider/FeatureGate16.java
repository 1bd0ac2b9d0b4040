/*
 * gateValue always returns -1; gateSeed is a public field starting at 1.
 */
package com.github.ralmelia.spider;

/** Gate values that the gated wrappers read. */
public class FeatureGate16 {

    public static int gateSeed = 1;

    public static int gateValue() {
        return -1;
    }
}
