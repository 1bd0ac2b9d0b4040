/*
 * Holds a package-private JSONObject config, read through a static getter, and decodes backslash-u
 * escapes in text.
 */
package com.github.ralmelia.spider;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/** Stands in for the Zxzj spider: its config JSON and its unicode2String. */
public class Zxzj {

    JSONObject config;

    public static JSONObject getConfig(Zxzj zxzj) {
        return zxzj.config;
    }

    /** Turns each backslash-u escape of four hex digits into its character; other text is kept. */
    public static String unicode2String(String text) {
        // The regex needs a literal backslash, so the Java string has four backslashes before the
        // u.
        Matcher matcher = Pattern.compile("\\\\u([0-9a-fA-F]{4})").matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            // For example, the digits 0041 parse to 65, which becomes the single char A.
            char c = (char) Integer.parseInt(matcher.group(1), 16);
            // quoteReplacement stops a decoded backslash or dollar sign from being read as a group
            // reference.
            matcher.appendReplacement(out, Matcher.quoteReplacement(String.valueOf(c)));
        }
        // appendTail copies the text after the last escape. Text with no escapes comes back
        // unchanged.
        return matcher.appendTail(out).toString();
    }
}
