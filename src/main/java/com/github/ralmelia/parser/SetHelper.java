/*
 * Its one gate method always returns -1 for callers to test.
 */
package com.github.ralmelia.parser;

/** Gate values that the gated wrappers read. */
public class SetHelper {

    public static int setState() {
        return -1;
    }
}
