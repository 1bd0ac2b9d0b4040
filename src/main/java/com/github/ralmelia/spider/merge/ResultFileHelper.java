/*
 * Supplies a fixed gate value: isReady always returns -1.
 */
package com.github.ralmelia.spider.merge;

/** Gate values that the gated wrappers read. */
public class ResultFileHelper {

    public static int isReady() {
        return -1;
    }
}
