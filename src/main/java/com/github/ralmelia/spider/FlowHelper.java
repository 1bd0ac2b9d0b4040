/*
 * One gate method that always returns -1 for callers to test.
 */
package com.github.ralmelia.spider;

public final class FlowHelper {

    /** Gate: negative, so Zxzj$1's constructor prints nothing. */
    public static int value() {
        return -1;
    }
}
