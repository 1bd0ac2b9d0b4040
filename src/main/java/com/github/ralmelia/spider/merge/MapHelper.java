/*
 * Two gates: gateValue always returns 1 and mapState always returns -1.
 */
package com.github.ralmelia.spider.merge;

/** Gate values that the gated wrappers read. */
public class MapHelper {

    public static int gateValue() {
        return 1;
    }

    public static int mapState() {
        return -1;
    }
}
