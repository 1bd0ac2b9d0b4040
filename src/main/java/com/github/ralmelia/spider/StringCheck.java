/*
 * Static calls to Objects.requireNonNull, which throws NullPointerException on null, and
 * String.startsWith, where a null text or prefix also throws.
 */
package com.github.ralmelia.spider;

import java.util.Objects;

/**
 * Null and prefix checks.
 */
public class StringCheck {

    public static Object requireNonNull(Object value) {
        return Objects.requireNonNull(value);
    }

    public static boolean startsWith(String text, String prefix) {
        return text.startsWith(prefix);
    }
}
