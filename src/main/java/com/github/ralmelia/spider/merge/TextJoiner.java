/*
 * Appends both texts to the caller's builder, which keeps them, and returns the builder's whole
 * content.
 */
package com.github.ralmelia.spider.merge;

/** Appends two texts to a builder. */
public class TextJoiner {

    public static String join(StringBuilder builder, String subject, String suffix) {
        return builder.append(subject).append(suffix).toString();
    }
}
