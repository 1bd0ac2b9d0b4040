/*
 * A field and a method, both giving -1, for callers to test.
 */
package com.github.ralmelia.parser;

/** Gate values that the gated wrappers read. */
public class ParserStateGate {

    public static int gateValue = -1;

    public static int keyMask() {
        return -1;
    }
}
