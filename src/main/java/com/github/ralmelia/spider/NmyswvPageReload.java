/*
 * Runnable that NmyswvPlaylistCallback posts to the main thread when the page shows no playlist
 * entries. It resets the capture state and loads the given URL again with the stored headers, so
 * the next matching request can be captured.
 */
package com.github.ralmelia.spider;

import android.annotation.TargetApi;

class NmyswvPageReload implements Runnable {

    final NmyswvPlaylistCallback callback;

    final String url;

    NmyswvPageReload(NmyswvPlaylistCallback callback, String url) {
        this.callback = callback;
        this.url = url;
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
        // This reads Nmyswv.playIdOf before the next line empties playId, so these two lines must
        // keep their order.
        callback.client.spider.path = Nmyswv.playIdOf(callback.client.spider);
        callback.client.spider.playId = "";
        // With count 1, the next matching request other than the target URL is stored as the play
        // id.
        callback.client.spider.pageCount = 1;
        // Loaded last, after pageCount is 1, so the requests of the new load meet the capture
        // state.
        callback.webView.loadUrl(url, Nmyswv.paramsOf(callback.client.spider));
    }
}
