/*
 * A single static check: it throws NullPointerException with the expression text when the value is
 * null, and otherwise returns.
 */
package com.github.ralmelia.spider.merge;

/**
 * Null checks on values that the extension functions return.
 */
final class Intrinsics {

    private Intrinsics() {
    }

    static void checkNotNullExpressionValue(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
