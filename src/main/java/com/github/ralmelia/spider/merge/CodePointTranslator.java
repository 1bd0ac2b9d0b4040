/*
 * Adapts the indexed translate to code points, so subclasses decide per whole character.
 */
package com.github.ralmelia.spider.merge;

import java.io.IOException;
import java.io.Writer;

/**
 * A translator that works on one code point at a time.
 */
public abstract class CodePointTranslator extends CharSequenceTranslator {

    @Override
    public final int translate(CharSequence input, int index, Writer out) throws IOException {
        int codePoint = Character.codePointAt(input, index);
        // On true it returns the code point's char count, 2 for a surrogate pair, so the caller
        // skips both halves. On false it returns 0, and the caller copies the code point.
        return translate(codePoint, out) ? Character.charCount(codePoint) : 0;
    }

    /** Writes the translation of one code point and returns true, or writes nothing and returns false. */
    public abstract boolean translate(int codePoint, Writer out) throws IOException;
}
