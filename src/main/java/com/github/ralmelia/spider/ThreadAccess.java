/*
 * Sleeps the calling thread while keeping its interrupt status, and sets a WebView's client. The
 * one gate is fixed at -1.
 */
package com.github.ralmelia.spider;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Sleeping, and the WebView's client, with this class's gate.
 */
public class ThreadAccess {

    public static int gateValue() {
        return -1;
    }

    /** Sleeps the calling thread; an interrupt ends the sleep early and stays set. */
    public static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Catching InterruptedException clears the flag. Setting it again lets callers further
            // up the stack still see the interrupt.
            Thread.currentThread().interrupt();
        }
    }

    public static void setWebViewClient(WebView view, WebViewClient client) {
        view.setWebViewClient(client);
    }
}
