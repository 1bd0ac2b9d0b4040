package com.github.ralmelia.spider;

import android.annotation.TargetApi;

class Nmyswv$1$2$1 implements Runnable {

    final Nmyswv$1$2 callback;

    final String url;

    Nmyswv$1$2$1(Nmyswv$1$2 outer, String str) {
        callback = outer;
        url = str;
    }

    @Override
    @TargetApi(19)
    public void run() {
        // Stops the old load and blanks the page before the start URL is loaded again.
        callback.webView.onPause();
        callback.webView.pauseTimers();
        callback.webView.stopLoading();
        callback.webView.loadUrl("about:blank");
        callback.webView.resumeTimers();
        callback.webView.onResume();
        callback.client.spider.path = Nmyswv.playIdOf(callback.client.spider);
        callback.client.spider.playId = "";
        Nmyswv$1$2 outer = callback;
        // With count 1, the next matching request other than the target URL is stored as the play
        // id.
        outer.client.spider.pageCount = 1;
        outer.webView.loadUrl(url, Nmyswv.paramsOf(outer.client.spider));
    }
}
