/*
 * Two gates, gateValue and isReady, both of which always return -1.
 */
package com.github.ralmelia.spider.merge;

/** Gate values that the gated wrappers read. */
public class ProxyHelper {

    public static int gateValue() {
        return -1;
    }

    public static int isReady() {
        return -1;
    }
}
