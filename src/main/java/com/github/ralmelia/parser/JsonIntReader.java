/*
 * A gate that always returns -1, and an int read that throws JSONException when the key is missing
 * or not numeric.
 */
package com.github.ralmelia.parser;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonIntReader {

    /** Gate: non-positive, so JsonKeyComparator reads its Auete's JSON. */
    public static int nextIndex() {
        return -1;
    }

    public static int getInt(JSONObject json, String key) throws JSONException {
        return json.getInt(key);
    }
}
