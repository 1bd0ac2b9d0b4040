/*
 * Base for text translators. Subclasses implement the indexed translate, and the final
 * translate(CharSequence) drives it from index 0 to the end, writing into one StringWriter.
 */
package com.github.ralmelia.spider.merge;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UncheckedIOException;
import java.io.Writer;

/**
 * Translates text piece by piece: at each index a translator writes a replacement and says how
 * many chars it consumed, and untranslated code points are copied.
 */
public abstract class CharSequenceTranslator {
    /**
     * Upper-case hex digits indexed by nibble value, for subclasses that write hex escapes.
     */
    static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    /** Writes the translation of the text at index and returns the chars consumed, 0 if none. */
    public abstract int translate(CharSequence input, int index, Writer out) throws IOException;

    public final String translate(CharSequence input) {
        // Sized at twice the input to leave room for escapes that make the text longer.
        StringWriter out = new StringWriter(input.length() * 2);
        try {
            for (int index = 0; index < input.length(); ) {
                int consumed = translate(input, index, out);
                if (consumed == 0) {
                    // Copying a whole code point keeps surrogate pairs together. For example, an
                    // emoji at index 3 copies two chars, and index moves to 5.
                    consumed = Character.charCount(Character.codePointAt(input, index));
                    out.append(input, index, index + consumed);
                }
                // Each pass advances at least one char, because a translator that returns 0 still
                // causes one code point to be copied, so the loop always ends.
                index += consumed;
            }
        } catch (IOException e) {
            // A StringWriter does not fail.
            throw new UncheckedIOException(e);
        }
        return out.toString();
    }
}
