package com.github.ralmelia.spider;

import android.os.Handler;

import com.github.ralmelia.spider.merge.JsonList;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Matchers, posts to a handler and CSS selection within selected elements.
 */
public class RegexAccess {

    public static Matcher matcher(Pattern pattern, String text) {
        return pattern.matcher(text);
    }

    public static boolean post(Handler handler, Runnable runnable) {
        return handler.post(runnable);
    }

    /** The elements below any of the list's elements that match the query. */
    public static JsonList select(JsonList list, String query) {
        return new JsonList(list.elements.select(query));
    }
}
