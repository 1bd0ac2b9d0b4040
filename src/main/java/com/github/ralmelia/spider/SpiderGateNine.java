/*
 * Two gates always return 1, and a helper frees a WebView's drawing cache.
 */
package com.github.ralmelia.spider;

import android.webkit.WebView;

/**
 * Dropping a WebView's drawing cache, with this class's gates.
 */
public class SpiderGateNine {

    public static int gateValue() {
        return 1;
    }

    public static int isReady() {
        return 1;
    }

    public static void restoreView(WebView view) {
        view.destroyDrawingCache();
    }
}
