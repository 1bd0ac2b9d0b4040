/*
 * Static map access: put returns the previous value or null, and pendingOf hands back the
 * session's own map field.
 */
package com.github.ralmelia.spider.merge;

import java.util.Map;

public final class MapUtil {

    public static Object put(Map map, Object key, Object value) {
        return map.put(key, value);
    }

    /** The session's chunk arguments, by chunk key. */
    public static Map pendingOf(SpiderSession session) {
        return session.pending;
    }
}
