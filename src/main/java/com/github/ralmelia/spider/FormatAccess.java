/*
 * Formats text with String.format, reads optional JSON strings and hands out Nmyswv's shared
 * config as the filters.
 */
package com.github.ralmelia.spider;

import org.json.JSONObject;

/**
 * Formatting of page urls, optional JSON values and the home page's filters.
 */
public class FormatAccess {

    public static String format(String format, Object[] args) {
        return String.format(format, args);
    }

    /**
     * The fallback is returned when the key is missing.
     */
    public static String optString(JSONObject object, String key, String fallback) {
        return object.optString(key, fallback);
    }

    /** The filters are the config that homeContent read last, null before the first success. */
    public static JSONObject filters() {
        return Nmyswv.config;
    }
}
