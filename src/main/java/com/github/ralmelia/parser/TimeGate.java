/*
 * One gate method that always returns 1 for callers to test.
 */
package com.github.ralmelia.parser;

/** Gate values that the gated wrappers read. */
public class TimeGate {

    public static int timeState() {
        return 1;
    }
}
