/*
 * gateValue always returns -1; gateSeed is a public, mutable field starting at 1.
 */
package com.github.ralmelia.spider.merge;

/** Gate values that the gated wrappers read. */
public class VersionGate {

    public static int gateSeed = 1;

    public static int gateValue() {
        return -1;
    }
}
