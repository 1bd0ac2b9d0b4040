/*
 * Writes code points outside 32..127 as backslash-u escapes and returns true. For code points
 * inside that range it writes nothing and returns false, leaving output to the caller.
 */
package com.github.ralmelia.spider.merge;

import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

@Deprecated
public final class UnicodeEscaper extends CodePointTranslator {
    private final int minChar;
    private final int maxChar;

    public UnicodeEscaper() {
        this.minChar = 32;
        this.maxChar = 127;
    }

    @Override
    public final boolean translate(int x, Writer writer) throws IOException {
        if (x >= this.minChar && x <= this.maxChar) {
            return false;
        } else if (x > 65535) {
            // Supplementary code points are written as two escaped UTF-16 surrogates
            char[] tail = Character.toChars(x);
            writer.write(StringBuilders.builderOf("\\u").append(Integer.toHexString(tail[0]).toUpperCase(Locale.ENGLISH)).append("\\u").append(Integer.toHexString(tail[1]).toUpperCase(Locale.ENGLISH)).toString());
            return true;
        } else {
            writer.write("\\u");
            writer.write(CharSequenceTranslator.HEX_DIGITS[x >> 12 & 15]);
            writer.write(CharSequenceTranslator.HEX_DIGITS[x >> 8 & 15]);
            writer.write(CharSequenceTranslator.HEX_DIGITS[x >> 4 & 15]);
            writer.write(CharSequenceTranslator.HEX_DIGITS[x & 15]);
            return true;
        }
    }
}
