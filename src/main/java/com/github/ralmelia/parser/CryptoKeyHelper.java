/*
 * Thin wrappers over jsoup text, list access and the video's play url setter, plus three gate
 * methods that always return -1 and a public seed field.
 */
package com.github.ralmelia.parser;

import com.github.ralmelia.spider.merge.VideoDetail;

import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Text of the selected elements, list access and the play urls of a video, with this class's
 * gates.
 */
public class CryptoKeyHelper {
    public static int keySeed = 352;

    public static int gateValue() {
        return -1;
    }

    public static int keyState() {
        return -1;
    }

    public static int nextSeed() {
        return -1;
    }

    /** The combined text of the selected elements, "" for none. */
    public static String text(Elements list) {
        return list.text();
    }

    public static String elementText(Element item) {
        return item.text();
    }

    /**
     * Throws IndexOutOfBoundsException when index is outside the list.
     */
    public static Object get(List list, int index) {
        return list.get(index);
    }

    public static void setVodPlayUrl(VideoDetail vod, String playUrl) {
        vod.setPlayUrl(playUrl);
    }
}
