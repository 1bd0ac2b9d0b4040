/*
 * Only stopLoading is called, so the view is not destroyed. A null view throws
 * NullPointerException.
 */
package com.github.ralmelia.spider;

import android.webkit.WebView;

/**
 * Stops what a WebView is loading before it is released.
 */
public class ViewCleaner {

    public static void releaseView(WebView view) {
        view.stopLoading();
    }
}
