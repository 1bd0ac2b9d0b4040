/*
 * A Runnable that may run on any thread. It posts Nmyswv.setupWebView(spider, url) to the main
 * looper, to run after delay milliseconds.
 */
package com.github.ralmelia.spider.merge;

import android.os.Handler;
import android.os.Looper;

import com.github.ralmelia.spider.Nmyswv;

/**
 * Sets up the spider's WebView for a page on the main thread, after the given delay in ms.
 */
public class DispatchTask implements Runnable {

    private final Nmyswv spider;
    private final String url;
    private final long delay;

    public DispatchTask(Nmyswv spider, String url, long delay) {
        this.spider = spider;
        this.url = url;
        this.delay = delay;
    }

    @Override
    public void run() {
        // Each run makes a new Handler on the main looper. Android requires WebView calls on the
        // main thread, whichever thread calls run.
        new Handler(Looper.getMainLooper()).postDelayed(() -> Nmyswv.setupWebView(spider, url), delay);
    }
}
