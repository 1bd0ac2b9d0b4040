/*
 * Holds a single gate, flag, which returns 1 on every call.
 */
package com.github.ralmelia.spider.merge;

public final class ObjectHelper {

    /** Gate: non-negative, so Zxzj$1 reads its Zxzj. */
    public static int flag() {
        return 1;
    }
}
