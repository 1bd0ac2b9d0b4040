/*
 * Small static helpers for text and Android contexts; each works alone and keeps no state.
 */
package com.github.ralmelia.spider.merge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.text.Normalizer;
import java.util.HashMap;

/** Text and context helpers. */
public class StringUtils {

    public static boolean isEnabled() {
        return true;
    }

    public static HashMap newMap(int capacity) {
        return new HashMap(capacity);
    }

    /** The text in Unicode normal form NFC. */
    public static String normalize(String text) {
        // For example, 'e' followed by a combining acute accent becomes the single char é.
        return Normalizer.normalize(text, Normalizer.Form.NFC);
    }

    /** The text without CJK ideographs. */
    public static String stripChinese(String text) {
        // The class covers U+4E00 to U+9FA5 only, so ideographs outside that span remain.
        return text.replaceAll("[\\u4e00-\\u9fa5]", "");
    }

    /** The activity behind the context's wrappers, or null when there is none. */
    public static Activity unwrapActivity(Context context) {
        while (context instanceof ContextWrapper) {
            // Activity is itself a ContextWrapper, so it is caught here before any unwrapping. A
            // base context that is no ContextWrapper ends the loop with null.
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
