/*
 * A gate method that always returns 1 for callers to test.
 */
package com.github.ralmelia.parser;

public final class JsonConverter {

    /** Gate: non-negative, so Zxzj$1 reads Zxzj's config. */
    public static int flag() {
        return 1;
    }
}
