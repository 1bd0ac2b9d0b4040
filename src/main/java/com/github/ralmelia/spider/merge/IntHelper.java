/*
 * seedMask is public, mutable and starts at 1; isReady returns 1.
 */
package com.github.ralmelia.spider.merge;

/** Gate values that the gated wrappers read. */
public class IntHelper {

    public static int seedMask = 1;

    public static int isReady() {
        return 1;
    }
}
