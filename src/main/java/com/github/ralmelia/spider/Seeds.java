/*
 * Supplies one fixed gate value: next() returns -1 on every call.
 */
package com.github.ralmelia.spider;

public final class Seeds {

    /** Gate: negative, so JsonKeyComparator reads its Auete. */
    public static int next() {
        return -1;
    }
}
