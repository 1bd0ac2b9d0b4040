/*
 * Static helpers: a gate fixed at 1, key removal from a raw HashMap and boxing of a long.
 */
package com.github.ralmelia.spider;

import java.util.HashMap;

public final class ParamUtil {

    /** Gate: zero or more, so DownloadTask reads its code table. */
    public static int flag() {
        return 1;
    }

    public static void removeKey(HashMap params, String key) {
        params.remove(key);
    }

    public static Long boxLong(long value) {
        return Long.valueOf(value);
    }
}
