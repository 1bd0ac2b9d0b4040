/*
 * Both factories return a fresh StringBuilder holding the given text; the private constructor
 * blocks instances from outside.
 */
package com.github.ralmelia.spider.merge;

/**
 * Starts the string builders that the text helpers append to.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder literal(String text) {
        return new StringBuilder(text);
    }
}
