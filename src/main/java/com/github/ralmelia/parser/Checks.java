/*
 * A gate that always returns -1 for its callers to test.
 */
package com.github.ralmelia.parser;

public final class Checks {

    /** Gate: negative, so JsonKeyComparator.compareKeys runs the typed compare. */
    public static int next() {
        return -1;
    }
}
