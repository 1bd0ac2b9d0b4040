/*
 * Holds the shared key name "text" as a constant.
 */
package com.github.ralmelia.spider.merge;

public final class SpiderHelper {
    public static final String TEXT = "text";
}
