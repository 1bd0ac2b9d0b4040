/*
 * init and clear are both empty, so calling them in any order has no effect.
 */
package com.github.ralmelia.spider.merge;

// Stands in for the host's text cleaner: the plug-in keeps no state for it to set up or clear.
public class StringCleaner {

    public static void init() {
    }

    public static void clear() {
    }
}
