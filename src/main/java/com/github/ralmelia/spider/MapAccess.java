/*
 * Looks up a key in a map, giving null when it is absent; gateValue always returns 1.
 */
package com.github.ralmelia.spider;

import java.util.Map;

/**
 * Map lookups, with this class's gate.
 */
public class MapAccess {

    public static int gateValue() {
        return 1;
    }

    public static Object get(Map map, Object key) {
        return map.get(key);
    }
}
