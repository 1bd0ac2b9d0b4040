/*
 * Compares or searches character sequences. It calls the String, StringBuilder or StringBuffer
 * method directly where the argument types allow, and otherwise falls back to a manual loop or a
 * String copy.
 */
package com.github.ralmelia.spider.merge;

public final class CharSeqUtil {
    /**
     * Checks whether length chars of cs from thisStart equal the first length chars of substring.
     * It returns false when the start or length is negative or either side has too few chars, and
     * true when length is zero.
     */
    static boolean regionMatches2(CharSequence cs, boolean ignoreCase, int thisStart, CharSequence substring, int length) {
        if (cs instanceof String) {
            if (substring instanceof String) {
                return ((String) cs).regionMatches(ignoreCase, thisStart, (String) substring, 0, length);
            }
        }
        int srcLen = cs.length() - thisStart;
        int otherLen = substring.length() - 0;
        if (thisStart < 0 || length < 0 || srcLen < length || otherLen < length) {
            return false;
        }
        // Character-by-character comparison for sequences that are not both Strings
        int index2 = 0;
        // Each pass compares one pair of chars, then steps both indices and counts length down.
        // With ignoreCase, a pair matches if the chars are equal after upper-casing, or after
        // lower-casing the upper-cased chars.
        while (true) {
            int remaining = length - 1;
            if (length <= 0) {
                return true;
            }
            int nextIndex1 = thisStart + 1;
            char c1 = cs.charAt(thisStart);
            int nextIndex2 = index2 + 1;
            char c2 = substring.charAt(index2);
            if (c1 != c2) {
                if (!ignoreCase) {
                    return false;
                }
                char u1 = Character.toUpperCase(c1);
                char u2 = Character.toUpperCase(c2);
                if (u1 != u2 && Character.toLowerCase(u1) != Character.toLowerCase(u2)) {
                    return false;
                }
            }
            thisStart = nextIndex1;
            length = remaining;
            index2 = nextIndex2;
        }
    }

    /**
     * Returns the first index of search in cs at or after i, or -1, as the underlying indexOf
     * does.
     */
    static int indexOf2(CharSequence cs, CharSequence search, int i) {
        if (cs instanceof String) {
            return ((String) cs).indexOf(search.toString(), i);
        }
        if (cs instanceof StringBuilder) {
            return ((StringBuilder) cs).indexOf(search.toString(), i);
        }
        if (cs instanceof StringBuffer) {
            return ((StringBuffer) cs).indexOf(search.toString(), i);
        }
        return cs.toString().indexOf(search.toString(), i);
    }
}
