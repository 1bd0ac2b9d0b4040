/*
 * A static factory that returns a new, empty org.json JSONObject on each call.
 */
package com.github.ralmelia.spider.merge;

import org.json.JSONObject;

/** Makes JSON objects. */
public class JsonSource {

    public static JSONObject newObject() {
        return new JSONObject();
    }
}
