/*
 * Encodes a value for a URL query as UTF-8, and sets a play result's parse flag to 1.
 */
package com.github.ralmelia.parser;

import com.github.ralmelia.spider.merge.PlayResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL encoding of a query value, and marking a play result for parsing.
 */
public class CodeHelper {

    public static String encode(String value) {
        // Java always supports UTF-8, so the checked exception is rethrown unchecked rather than
        // declared.
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void markParse(PlayResult result) {
        result.parse = 1;
    }
}
