/*
 * Holds a single gate, next, which returns -1 on every call.
 */
package com.github.ralmelia.spider.merge;

public final class Offsets {

    /** Gate: negative, so JsonKeyComparator.logError prints nothing. */
    public static int next() {
        return -1;
    }
}
