/*
 * Static pass-through helpers over java.util.regex, an Android Handler and jsoup Elements. None of
 * them holds any state.
 */
package com.github.ralmelia.spider;

import android.os.Handler;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jsoup.select.Elements;

/**
 * Matchers, posts to a handler and CSS selection within selected elements.
 */
public class RegexAccess {

    public static Matcher matcher(Pattern pattern, String text) {
        return pattern.matcher(text);
    }

    public static boolean post(Handler handler, Runnable runnable) {
        // Handler.post returns false when the runnable could not be queued, for example when the
        // looper is quitting.
        return handler.post(runnable);
    }

    /** The elements below any of the list's elements that match the query. */
    public static Elements select(Elements list, String query) {
        return list.select(query);
    }
}
