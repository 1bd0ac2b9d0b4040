/*
 * A static wrapper over WebView.resumeTimers, which resumes the timers of every WebView in the
 * process, not only this one.
 */
package com.github.ralmelia.spider.merge;

import android.webkit.WebView;

/**
 * Resumes the WebView timers.
 */
public class MergeStringHelper {

    public static void resumeTimers(WebView view) {
        view.resumeTimers();
    }
}
