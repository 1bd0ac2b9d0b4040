/*
 * Its one gate method always returns -1 for callers to test.
 */
package com.github.ralmelia.parser;

/** Gate values that the gated wrappers read. */
public class ParserGateEleven {

    public static int gateValue() {
        return -1;
    }
}
