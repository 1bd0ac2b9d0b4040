/*
 * Returns an iterator over the JSON object's key names.
 */
package com.github.ralmelia.parser;

import java.util.Iterator;

import org.json.JSONObject;

public final class KeyIterators {

    public static Iterator keys(JSONObject json) {
        return json.keys();
    }
}
