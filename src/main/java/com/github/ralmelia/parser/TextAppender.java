/*
 * Appends text and returns the same builder, so calls chain.
 */
package com.github.ralmelia.parser;

public final class TextAppender {

    public static StringBuilder appendText(StringBuilder builder, String text) {
        return builder.append(text);
    }
}
