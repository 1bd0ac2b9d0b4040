/*
 * Finds a substring in any CharSequence. Case-sensitive searches go through CharSeqUtil.indexOf2;
 * case-blind ones test each start with a case-blind region match.
 */
package com.github.ralmelia.spider.merge;

/**
 * Finds a string in any CharSequence, with or without case.
 */
final class TextSearch {

    private TextSearch() {
    }

    /** Returns the first index at or after startIndex where other occurs, or -1. */
    static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase) {
        if (!ignoreCase) {
            return CharSeqUtil.indexOf2(text, other, startIndex);
        }
        // A negative start clamps to 0. With text of 5 chars and other of 2, starts 0 to 3 are
        // tried; a longer other tries none and gives -1.
        for (int i = Math.max(startIndex, 0); i <= text.length() - other.length(); i++) {
            if (CharSeqUtil.regionMatches2(text, true, i, other, other.length())) {
                return i;
            }
        }
        return -1;
    }
}
