/*
 * Holds a mutable seed that starts at 7 and three gates that always return 1. Two helpers pause
 * WebView activity.
 */
package com.github.ralmelia.spider;

import android.webkit.WebView;

/**
 * Pausing a WebView, with this class's gates.
 */
public class SpiderGateFive {
    public static int seed = 7;

    public static int gateValue() {
        return 1;
    }

    public static int gateFiveState() {
        return 1;
    }

    public static int isReady() {
        return 1;
    }

    public static void closeView(WebView view) {
        view.onPause();
    }

    public static void pauseView(WebView view) {
        // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in the
        // process, not only this one.
        view.pauseTimers();
    }
}
