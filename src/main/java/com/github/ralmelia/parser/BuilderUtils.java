/*
 * Appends text and returns the same builder, so calls can chain.
 */
package com.github.ralmelia.parser;

/**
 * Appends text to a builder.
 */
public class BuilderUtils {

    public static StringBuilder append(StringBuilder builder, String text) {
        return builder.append(text);
    }
}
