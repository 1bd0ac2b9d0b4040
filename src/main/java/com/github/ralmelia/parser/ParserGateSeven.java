/*
 * Sets a WebView's user agent and a video's name; the three gate methods always return 1 for
 * callers to test.
 */
package com.github.ralmelia.parser;

import android.webkit.WebSettings;

import com.github.ralmelia.spider.merge.VideoDetail;

/**
 * The user agent and the video name, with this class's gates.
 */
public class ParserGateSeven {

    public static int gateValue() {
        return 1;
    }

    public static int isReady() {
        return 1;
    }

    public static int parserSevenState() {
        return 1;
    }

    public static void setUserAgentString(WebSettings settings, String userAgent) {
        settings.setUserAgentString(userAgent);
    }

    public static void setVodName(VideoDetail vod, String name) {
        vod.setName(name);
    }
}
