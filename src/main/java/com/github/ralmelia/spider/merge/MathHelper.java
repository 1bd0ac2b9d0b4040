/*
 * Holds a single gate, check, which returns 1 on every call.
 */
package com.github.ralmelia.spider.merge;

public final class MathHelper {

    /** Gate: non-negative, so Zxzj$1 reads its key table. */
    public static int check() {
        return 1;
    }
}
