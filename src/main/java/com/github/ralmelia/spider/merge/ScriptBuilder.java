/*
 * Returns a fresh StringBuilder seeded with the first part on each call.
 */
package com.github.ralmelia.spider.merge;

/**
 * Starts building a script from its first part.
 */
public class ScriptBuilder {

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
