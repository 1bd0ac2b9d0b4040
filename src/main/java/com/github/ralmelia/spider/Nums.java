/*
 * Supplies one fixed gate value: next() returns -1 on every call.
 */
package com.github.ralmelia.spider;

public final class Nums {

    /** Gate: non-positive, so JsonKeyComparator logs a JSON error. */
    public static int next() {
        return -1;
    }
}
