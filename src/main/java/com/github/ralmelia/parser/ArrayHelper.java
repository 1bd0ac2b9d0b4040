/*
 * Fixed gate values for other classes' branches to test; both methods always return 1.
 */
package com.github.ralmelia.parser;

public final class ArrayHelper {

    /** Gate: positive, so Zxzj$1.compareWith runs the typed compare. */
    public static int flag() {
        return 1;
    }

    /** Gate: non-negative, so JsonKeyComparator reads its key table. */
    public static int next() {
        return 1;
    }
}
