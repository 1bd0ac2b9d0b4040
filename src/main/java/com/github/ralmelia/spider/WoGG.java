/*
 * Offers a static vod method that returns null on every call.
 */
package com.github.ralmelia.spider;

// Stands in for another spider whose code is not here.
public class WoGG {

    public static Object[] vod() {
        return null;
    }
}
