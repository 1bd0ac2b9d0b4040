/*
 * String helpers built on TextSearch.indexOf: a test for one fixed phrase, a replace-all that
 * copies the text between matches, and a search for a dot character.
 */
package com.github.ralmelia.spider.merge;

public final class StringExtensionsKt extends StringsBase {
    public static boolean containsText(CharSequence charSequence) {
        // True if the fixed phrase occurs anywhere in the text, searching from the start.
        return TextSearch.indexOf(charSequence, "getsockname failed", 0, false) >= 0;
    }

    public static String replaceAll(String text, String target, String replacement) {
        int index = TextSearch.indexOf(text, target, 0, false);
        if (index < 0) {
            return text;
        }
        // 空目标串时每次至少前进一个字符
        int step = target.length() >= 1 ? target.length() : 1;
        // Sized for one replacement; since a match was found, a negative value can only come from
        // int overflow.
        int capacity = (text.length() - target.length()) + replacement.length();
        if (capacity < 0) {
            throw new OutOfMemoryError();
        }
        StringBuilder sb = new StringBuilder(capacity);
        int start = 0;
        do {
            sb.append((CharSequence) text, start, index);
            sb.append(replacement);
            // Replacing "a" with "b" in "xax": the match at 1 appends "x" and "b", start becomes
            // 2, no further match is found, and the tail "x" gives "xbx".
            start = index + target.length();
            if (index >= text.length()) {
                break;
            }
            index = TextSearch.indexOf(text, target, index + step, false);
        } while (index > 0);
        sb.append((CharSequence) text, start, text.length());
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "stringBuilder.append(this, i, length).toString()");
        return result;
    }

    /**
     * Bit 2 of mask forces the search to start at 0; 46 is the code of '.', and the sequence must
     * be a String or the cast throws.
     */
    public static int indexOfDot(CharSequence charSequence, int startIndex, int mask) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        return ((String) charSequence).indexOf(46, startIndex);
    }
}
