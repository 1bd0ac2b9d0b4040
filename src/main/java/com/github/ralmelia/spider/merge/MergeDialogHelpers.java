/*
 * The gates gateValue and isReady both return 1. The other two methods forward to
 * Looper.getMainLooper and WebView.setVerticalScrollBarEnabled.
 */
package com.github.ralmelia.spider.merge;

import android.os.Looper;
import android.webkit.WebView;

/**
 * The main looper and the WebView's scroll bars, with this class's gates.
 */
public class MergeDialogHelpers {

    public static int gateValue() {
        return 1;
    }

    public static int isReady() {
        return 1;
    }

    public static Looper mainLooper() {
        return Looper.getMainLooper();
    }

    /**
     * WebView methods must be called on the thread the view was created on, normally the main
     * looper's thread.
     */
    public static void setVerticalScrollBarEnabled(WebView view, boolean enabled) {
        view.setVerticalScrollBarEnabled(enabled);
    }
}
