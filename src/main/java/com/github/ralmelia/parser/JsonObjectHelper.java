/*
 * Reads a nested object or an int under a key; each throws JSONException when the key is missing
 * or of the wrong type.
 */
package com.github.ralmelia.parser;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonObjectHelper {

    public static JSONObject getJsonObject(JSONObject json, String key) throws JSONException {
        return json.getJSONObject(key);
    }

    public static int getInt(JSONObject json, String key) throws JSONException {
        return json.getInt(key);
    }
}
