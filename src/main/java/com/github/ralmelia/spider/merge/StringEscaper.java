package com.github.ralmelia.spider.merge;

/**
 * Escapes text the way a Java string literal writes it: quote and backslash get a backslash, and
 * chars outside 32..127 become \\uXXXX.
 */
final class StringEscaper {
    private static final LookupTranslator QUOTES = new LookupTranslator(new String[][]{{"\"", "\\\""}, {"\\", "\\\\"}});
    private static final UnicodeEscaper UNICODE = new UnicodeEscaper();

    private StringEscaper() {
    }

    static String escape(String text) {
        return UNICODE.translate(QUOTES.translate(text));
    }
}
