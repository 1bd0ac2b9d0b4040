/*
 * A raw HashMap whose put(Map) adds all the entries and returns this for chaining.
 */
package com.github.ralmelia.spider.merge;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Collects the entries of a result. */
public class ResultBuilder extends HashMap {

    /** The items' texts run together. */
    public static String join(List items) {
        // Android's TextUtils, imported by name, shadows this package's own TextUtils here; the
        // empty delimiter turns ["a", "b"] into "ab".
        return TextUtils.join("", items);
    }

    public ResultBuilder put(Map entries) {
        putAll(entries);
        return this;
    }
}
