/*
 * Holds a single gate, gateValue, which returns 1 on every call.
 */
package com.github.ralmelia.spider.merge;

/**
 * A gate of the spider's match accessor.
 */
public class MergeDecodeHelper {

    public static int gateValue() {
        return 1;
    }
}
