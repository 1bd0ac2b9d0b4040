/*
 * Both gate methods always return -1 for callers to test.
 */
package com.github.ralmelia.parser;

/** Gate values that the gated wrappers read. */
public class ParserGateSix {

    public static int gateValue() {
        return -1;
    }

    public static int isReady() {
        return -1;
    }
}
