/*
 * Reads a nested object by key with org.json, which throws JSONException when the key is missing
 * or its value is not an object.
 */
package com.github.ralmelia.spider.merge;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectAccess {

    public static JSONObject get(JSONObject json, String key) throws JSONException {
        return json.getJSONObject(key);
    }
}
