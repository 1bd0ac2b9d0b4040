/*
 * Returns a WebView's settings object and the number of elements in a jsoup selection. Neither
 * call changes state.
 */
package com.github.ralmelia.spider;

import android.webkit.WebSettings;
import android.webkit.WebView;

import org.jsoup.select.Elements;

/**
 * A WebView's settings and the size of a selection.
 */
public class ViewAccess {

    public static WebSettings settings(WebView view) {
        return view.getSettings();
    }

    public static int size(Elements list) {
        return list.size();
    }
}
