package com.github.ralmelia.spider;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.github.ralmelia.spider.merge.ScriptBuilder;

class Nmyswv$1$2 implements ValueCallback<String> {

    final Nmyswv$1 client;

    final WebView webView;

    Nmyswv$1$2(Nmyswv$1 nmyswv$1, WebView view) {
        client = nmyswv$1;
        webView = view;
    }

    /**
     * The result is the playlist element count as a string. Above zero, the entry at pageTotal is
     * clicked; otherwise the start URL is reloaded on the main thread.
     */
    @Override
    public void onReceiveValue(String str) {
        if (Integer.parseInt(str) > 0) {
            WebView view = webView;
            view.loadUrl(ScriptBuilder.of("javascript:document.querySelectorAll('[onclick*=playlist]')[").append(client.spider.pageTotal).append("].click();").toString());
            // Count 3 makes the next matching request trigger a reload with count 4.
            client.spider.pageCount = 3;
            client.spider.playId = "";
            return;
        }
        String url = Nmyswv.playIdOf(client.spider);
        new Handler(Looper.getMainLooper()).post(new Nmyswv$1$2$1(this, url));
    }
}
