/*
 * Replaces text by longest match against a table of (key, replacement) pairs. prefixSet holds each
 * key's first character, which lets translate reject an index cheaply, and shortest and longest
 * bound the lengths it tries.
 */
package com.github.ralmelia.spider.merge;

import java.io.IOException;
import java.io.Writer;
import java.util.HashMap;
import java.util.HashSet;

@Deprecated
public final class LookupTranslator extends CharSequenceTranslator {

    private final HashMap<String, String> lookupMap = new HashMap<>();
    private final HashSet<Character> prefixSet = new HashSet<>();
    private final int longest;
    private final int shortest;

    /**
     * Each pair is key then replacement, and a repeated key keeps its last replacement. An empty
     * key throws at charAt(0). With no pairs, shortest stays at MAX_VALUE and longest at 0, so
     * translate never matches.
     */
    public LookupTranslator(CharSequence[]... values) {
        int max = 0;
        int min = Integer.MAX_VALUE;
        for (CharSequence[] sequenceArr : values) {
            this.lookupMap.put(sequenceArr[0].toString(), sequenceArr[1].toString());
            this.prefixSet.add(sequenceArr[0].charAt(0));
            int length = sequenceArr[0].length();
            if (length < min) {
                min = length;
            }
            if (length > max) {
                max = length;
            }
        }
        this.shortest = min;
        this.longest = max;
    }

    @Override
    public final int translate(CharSequence input, int index, Writer out) throws IOException {
        if (this.prefixSet.contains(input.charAt(index))) {
            int end = this.longest;
            if (index + end > input.length()) {
                end = input.length() - index;
            }
            // Tries the longest length first. With keys "&" and "&amp;" on input "&amp;x", length
            // 5 matches "&amp;" before "&" is tried, so 5 is returned.
            for (int i = end; i >= this.shortest; i--) {
                CharSequence subSequence = input.subSequence(index, index + i);
                String replacement = this.lookupMap.get(subSequence.toString());
                if (replacement != null) {
                    out.write(replacement);
                    return i;
                }
            }
        }
        return 0;
    }
}
