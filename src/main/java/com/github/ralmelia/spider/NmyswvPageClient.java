/*
 * Steers a WebView through a player page to find the play request and then the video source. All
 * progress lives in the spider's fields pageCount, path, playId, params, currentUrl, webView and
 * running. Request interception runs on a background thread and decides when to reload and when to
 * record a request. onPageFinished runs on the main thread and runs scripts whose answers
 * NmyswvPlaylistCallback or an inline callback act on. pageCount goes from 0 to 1 to 2, or from 3
 * to 4.
 */
package com.github.ralmelia.spider;

import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

/**
 * Drives the spider's pageCount state. On a matching request, 0 or 3 reload the page and 1
 * captures the play id. In onPageFinished, 4 reads the video source.
 */
class NmyswvPageClient extends WebViewClient {

    final Nmyswv spider;

    NmyswvPageClient(Nmyswv spider) {
        this.spider = spider;
    }

    @Override
    @TargetApi(21)
    public WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
        // This runs off the main thread, so WebView calls are posted to the main looper. Returning
        // null lets the request load as usual.
        final String uri = request.getUrl().toString();
        // Requests whose URL lacks the vod id load normally and change no state.
        if (uri.contains(Nmyswv.vodIdOf(spider))) {
            int count = spider.pageCount;
            // Count 3 becomes 4, and 0 becomes 1. The request's own headers are reused for the
            // reload.
            if (count == 0 || count == 3) {
                // Read now, while the request is at hand, so the posted reload sends the same
                // headers.
                final Map<String, String> requestHeaders = request.getRequestHeaders();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    @TargetApi(19)
                    public void run() {
                        // The current load is stopped and the page blanked first; then timers and
                        // the view resume so the new load can run.
                        view.onPause();
                        view.pauseTimers();
                        view.stopLoading();
                        view.loadUrl("about:blank");
                        view.resumeTimers();
                        view.onResume();
                        // Read again on the main thread: 3 becomes 4, so the next finish of path
                        // reads the source; any other value becomes 1.
                        spider.pageCount = spider.pageCount == 3 ? 4 : 1;
                        // path now equals this URL, which onPageFinished matches and count 1 lets
                        // through.
                        spider.path = uri;
                        view.loadUrl(uri, requestHeaders);
                    }
                });
                return null;
            } else if (count != 1 || uri.equals(Nmyswv.pathOf(spider))) {
                // Counts 2 and 4 pass every request through, and so does path itself at count 1;
                // for example, at count 1 a request for path loads untouched, while any other
                // matching URL reaches the capture below.
                return super.shouldInterceptRequest(view, request);
            } else {
                // Moving to 2 keeps only the first such request; returning null still lets it
                // load.
                spider.pageCount = 2;
                spider.playId = uri;
                // Kept with playId so a later reload can send them.
                spider.params = request.getRequestHeaders();
                return null;
            }
        } else {
            return super.shouldInterceptRequest(view, request);
        }
    }

    /**
     * Acts only on the target URL. Below count 4 it counts playlist entries; at 4 it reads the
     * player's src attribute.
     */
    @Override
    @TargetApi(19)
    public void onPageFinished(final WebView webView, String pageUrl) {
        ValueCallback<String> callback;
        String script;
        // Below count 4 the script counts the page's playlist entries, and NmyswvPlaylistCallback
        // picks the next step from that number.
        if (pageUrl.equals(Nmyswv.pathOf(spider)) && spider.pageCount != 4) {
            callback = new NmyswvPlaylistCallback(this, webView);
            script = "javascript:document.querySelectorAll('[onclick*=playlist]').length;";
        } else if (pageUrl.equals(Nmyswv.pathOf(spider)) && spider.pageCount == 4) {
            callback = new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String src) {
                    // evaluateJavascript returns a JSON-encoded string, so the quotes are
                    // stripped. The view is then destroyed and the spider marked not running.
                    spider.currentUrl = src.replace("\"", "");
                    webView.stopLoading();
                    webView.clearHistory();
                    webView.clearCache(true);
                    webView.loadUrl("about:blank");
                    webView.onPause();
                    webView.pauseTimers();
                    webView.destroyDrawingCache();
                    webView.removeAllViews();
                    webView.destroy();
                    spider.webView = null;
                    spider.running = false;
                }
            };
            // The value of the script's last expression, the video element's src, is what reaches
            // the callback.
            script = "javascript:var dpplayer=document.querySelector('#player > div.dplayer-video-wrap > video');dpplayer.getAttribute('src');";
        } else {
            // Any other finished URL runs no script.
            return;
        }
        // evaluateJavascript must be called on the main thread, where onPageFinished runs, and its
        // callback arrives there too.
        webView.evaluateJavascript(script, callback);
    }
}
