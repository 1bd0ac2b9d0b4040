/*
 * gateValue always returns -1. The other method forwards to
 * WebSettings.setJavaScriptCanOpenWindowsAutomatically, which decides whether window.open works
 * without a user gesture.
 */
package com.github.ralmelia.spider.merge;

import android.webkit.WebSettings;

/**
 * The WebView's window switch, with this class's gate.
 */
public class RecordHelper {

    public static int gateValue() {
        return -1;
    }

    public static void setJavaScriptCanOpenWindowsAutomatically(WebSettings settings, boolean allow) {
        settings.setJavaScriptCanOpenWindowsAutomatically(allow);
    }
}
