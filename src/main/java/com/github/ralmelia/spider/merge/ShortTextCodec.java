/*
 * Supplies a fixed gate value of 1, and appends a Long to a builder, returning that same builder
 * for chaining.
 */
package com.github.ralmelia.spider.merge;

public final class ShortTextCodec {

    /** Gate: zero or more, so DownloadTask reads its parameters. */
    public static int flag() {
        return 1;
    }

    /** A null value appends "null". */
    public static StringBuilder appendValue(StringBuilder builder, Long value) {
        return builder.append(value);
    }
}
