/*
 * Its one gate method always returns 1 for callers to test.
 */
package com.github.ralmelia.parser;

public final class LogHelper {

    /** Gate: non-negative, so Zxzj$1 logs a JSON error. */
    public static int flag() {
        return 1;
    }
}
