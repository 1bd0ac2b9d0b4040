/*
 * Supplies one fixed gate seed: nextSeed() returns -1 on every call.
 */
package com.github.ralmelia.spider;

public final class Scrambler {

    /** Gate: negative, so JsonKeyComparator's constructor prints nothing. */
    public static int nextSeed() {
        return -1;
    }
}
