/*
 * Reads a JSON value as text, giving "" when the key is missing.
 */
package com.github.ralmelia.spider;

import org.json.JSONObject;

public final class KeyExtractor {

    /** The text under key, or "" when the entry has none. */
    public static String extract(JSONObject json, String key) {
        return json.optString(key);
    }
}
