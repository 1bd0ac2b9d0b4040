/*
 * Pairs two flags that decide whether text is only trimmed or trimmed and passed through
 * StringEscaper, and whether a Resource is released.
 */
package com.github.ralmelia.spider.merge;

public final class EscapeMode {

    public static final EscapeMode ALL = new EscapeMode(true, true);
    public static final EscapeMode NONE = new EscapeMode(false, false);
    private final boolean escaping;
    private final boolean trimming;

    public EscapeMode(boolean trim, boolean escape) {
        this.trimming = trim;
        this.escaping = escape;
    }

    /**
     * Releases the resource only when escaping is false. The same reference is returned either
     * way, and null passes through.
     */
    final Resource closeUnlessKept(Resource resource) {
        if (resource != null && !this.escaping) {
            resource.release();
        }
        return resource;
    }

    static String trimAndEscape(String text) {
        return StringEscaper.escape(text.trim());
    }

    public final String escape(String text) {
        String trimmed = text.trim();
        // Escaping happens only when the flag is false, so ALL returns trimmed text unchanged and
        // NONE escapes it.
        if (!this.escaping) {
            return StringEscaper.escape(trimmed);
        }
        return trimmed;
    }

    public final String escapeTrimmed(String text) {
        String trimmed = text.trim();
        // Keyed on trimming in the same inverted way as escape.
        if (!this.trimming) {
            return StringEscaper.escape(trimmed);
        }
        return trimmed;
    }

    public final boolean isEscaping() {
        return this.escaping;
    }

    public final boolean isTrimming() {
        return this.trimming;
    }
}
