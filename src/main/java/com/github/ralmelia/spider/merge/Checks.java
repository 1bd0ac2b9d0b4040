/*
 * notNull throws NullPointerException for null and does nothing otherwise.
 */
package com.github.ralmelia.spider.merge;

import java.util.Objects;

/**
 * Argument checks for the format cache.
 */
final class Checks {

    private Checks() {
    }

    static void notNull(Object value) {
        Objects.requireNonNull(value);
    }
}
