/*
 * Acts on the playlist count that NmyswvPageClient's script returns: it either clicks one entry in
 * the page or posts NmyswvPageReload to load the start URL again.
 */
package com.github.ralmelia.spider;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.github.ralmelia.spider.merge.ScriptBuilder;

class NmyswvPlaylistCallback implements ValueCallback<String> {

    final NmyswvPageClient client;

    final WebView webView;

    NmyswvPlaylistCallback(NmyswvPageClient client, WebView view) {
        this.client = client;
        webView = view;
    }

    /**
     * The result is the playlist element count as a string. Above zero, the entry at pageTotal is
     * clicked; otherwise the start URL is reloaded on the main thread.
     */
    @Override
    public void onReceiveValue(String count) {
        // parseInt throws NumberFormatException for a result that is not a plain number, such as
        // "null".
        if (Integer.parseInt(count) > 0) {
            // pageTotal is the index into the playlist, so 0 clicks the first entry.
            webView.loadUrl(ScriptBuilder.of("javascript:document.querySelectorAll('[onclick*=playlist]')[").append(client.spider.pageTotal).append("].click();").toString());
            // Count 3 makes the next matching request trigger a reload with count 4.
            client.spider.pageCount = 3;
            client.spider.playId = "";
            return;
        }
        String url = Nmyswv.playIdOf(client.spider);
        // Posted rather than run inline, so the reload starts after this callback returns.
        new Handler(Looper.getMainLooper()).post(new NmyswvPageReload(this, url));
    }
}
