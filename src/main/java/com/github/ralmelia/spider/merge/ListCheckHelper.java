/*
 * Holds a single gate, listState, which returns 1 on every call.
 */
package com.github.ralmelia.spider.merge;

/** Gate values that the gated wrappers read. */
public class ListCheckHelper {

    public static int listState() {
        return 1;
    }
}
