/*
 * Two-level map: the first key selects an inner LinkedHashMap and the second key selects the
 * value, so both levels keep insertion order.
 */
package com.github.ralmelia.spider.merge;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DoubleKeyMap<Key1, Key2, Value> {
    LinkedHashMap map = new LinkedHashMap();

    public final Value put(Key1 key1, Key2 key2, Value value) {
        // The inner map is created on first use of key1, and put returns the value previously
        // stored under the key pair, or null.
        Map subMap = (Map) this.map.get(key1);
        Object origValue = null;
        if (subMap == null) {
            subMap = new LinkedHashMap();
            this.map.put(key1, subMap);
        } else {
            origValue = subMap.get(key2);
        }
        subMap.put(key2, value);
        return (Value) origValue;
    }

    public final Value get(Key1 key1, Key2 key2) {
        Map subMap = (Map) this.map.get(key1);
        // Returns null when either key is absent.
        if (subMap == null) {
            return null;
        }
        return (Value) subMap.get(key2);
    }
}
