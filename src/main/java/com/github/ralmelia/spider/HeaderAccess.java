/*
 * Builds one-header request maps and undoes JSON slash escaping in play urls.
 */
package com.github.ralmelia.spider;

import java.util.HashMap;

/**
 * Request headers and the unescaping of a play url.
 */
public class HeaderAccess {

    /** A new map holding the one header. */
    public static HashMap<String, String> headersOf(String key, String value) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put(key, value);
        return headers;
    }

    /** Turns the escaped slashes of a JSON string value, "\/", back into "/". */
    public static String unescape(String url) {
        return url.replace("\\/", "/");
    }
}
