/*
 * Gated cast-and-forward wrappers for JSON arrays and objects, futures, streams, Ali and PanSso
 * calls, ResultItem requests and VideoDetail updates. Each gated method checks the sign of another
 * class's keyMask() and returns null or 0, or skips the call, when the test fails. keyMask() here
 * follows the sign of ParserStateGate.gateValue. There is also a per-char XOR decoder and a hex
 * decoder keyed by random text. Two setters at the end write header JSON into a PlayResult and the
 * play source into a VideoDetail without any gate.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.parser.StringDecodeHelper;
import com.github.ralmelia.parser.ParserGateTwo;
import com.github.ralmelia.parser.ParserGateThree;
import com.github.ralmelia.parser.ParserStateGate;
import com.github.ralmelia.parser.ParserGateEight;
import com.github.ralmelia.parser.SpiderCallHelper;
import com.github.ralmelia.spider.Ali;
import com.github.ralmelia.spider.PanSso;
import com.github.ralmelia.spider.SpiderGateOne;
import com.github.ralmelia.spider.SpiderResultGate;
import com.github.ralmelia.spider.SpiderTextGate;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonHelper {
    /**
     * gateValue() returns this field directly, so other code that reads it through the method sees
     * any change made here.
     */
    public static int gateValue = -433;

    /**
     * XORs count shorts from data[start] with key and narrows each to a char, for example key 2 on
     * {0x43} gives "A"; the bounds rules match those of the array access.
     */
    public static String decodeChars(short[] data, int start, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
    }

    public static String getClassName(Object stack) {
        return CryptoHelper.keyMask() <= 0 ? ((StackTraceElement) stack).getClassName() : null;
    }

    /**
     * 0x35e is positive, so the XOR leaves the sign bit unchanged: the mask is negative exactly
     * when ParserStateGate.gateValue is negative.
     */
    public static int keyMask() {
        return 0x35e ^ ParserStateGate.gateValue;
    }

    public static int arrayLength(Object array) {
        return ParserStateGate.keyMask() <= 0 ? ((JSONArray) array).length() : 0;
    }

    public static Iterator iteratorOf(Object strings) {
        return MergeTimeGate.keyMask() <= 0 ? ((AbstractCollection) strings).iterator() : null;
    }

    public static JSONObject newJsonObject() {
        return SpiderTextGate.keyMask() <= 0 ? JsonSource.newObject() : null;
    }

    /**
     * The referer argument must be a Map and webUrl a Boolean; any other type throws
     * ClassCastException before the request is made.
     */
    public static String callRequest(Object result, Object url, Object userAgent, Object referer,
            Object webUrl) {
        return SpiderGateOne.keyMask() > 0
                ? ((ResultItem) result).request((String) url, (String) userAgent, (Map) referer,
                        (Boolean) webUrl)
                : null;
    }

    public static String playerContentOf(Object ali, Object flag, Object id, Object vipFlags) {
        return ParserGateThree.keyMask() < 0
                ? ((Ali) ali).playerContent((String) flag, (String) id, (List) vipFlags)
                : null;
    }

    public static String requestValue(Object spec) {
        return StringDecodeHelper.keyMask() >= 0 ? ((RequestSpec) spec).value : null;
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static void applyDetail(Object detail, Object v) {
        if (ParserGateTwo.keyMask() <= 0) {
            ((VideoDetail) detail).apply((String) v);
        }
    }

    /**
     * Blocks until the future completes, and passes on InterruptedException or ExecutionException;
     * a closed gate returns null without waiting.
     */
    public static Object awaitFuture(Object future) throws InterruptedException, ExecutionException {
        return SpiderCallHelper.keyMask() < 0 ? ((Future) future).get() : null;
    }

    public static Object[] lookupArray(Object result, Object shareResults) {
        return ProxyGate.keyMask() <= 0 ? ((ResultItem) result).proxy((Map) shareResults) : null;
    }

    /**
     * quick is passed through unboxed, while shareInfoResults is cast to String even though its
     * name suggests a collection.
     */
    public static String searchString(Object panSso, Object keyword, boolean quick, Object shareInfoResults) {
        return MergeHelpers.keyMask() >= 0
                ? ((PanSso) panSso).searchContent((String) keyword, quick, (String) shareInfoResults)
                : null;
    }

    public static String arrayToString(Object array) {
        return ParserGateEight.keyMask() > 0 ? ((JSONArray) array).toString() : null;
    }

    /**
     * Returns whatever ResultBuilder.put returns, or null when SpiderResultGate's mask is
     * non-negative.
     */
    public static ResultBuilder parseMap(Object n, Object shareData) {
        return SpiderResultGate.keyMask() < 0 ? ((ResultBuilder) n).put((Map) shareData) : null;
    }

    /**
     * An unknown charset name makes ByteArrayOutputStream.toString throw
     * UnsupportedEncodingException.
     */
    public static String streamToString(Object outStream, Object debugCharset) throws UnsupportedEncodingException {
        return JsonReadGate.keyMask() > 0
                ? ((ByteArrayOutputStream) outStream).toString((String) debugCharset)
                : null;
    }

    /**
     * Both arguments must be Strings, and a non-negative JsonReadGate mask is needed for
     * TextHelper.combine to run.
     */
    public static String combineStrings(Object prefix, Object spiderCdnUrl) {
        return JsonReadGate.keyMask() >= 0 ? TextHelper.combine((String) prefix, (String) spiderCdnUrl) : null;
    }

    public static String decodeHexTrimmed(String hex) {
        int pos = 0;
        String key1 = "";
        String key2 = "";
        // As in the other hex decoders, key1 is "0123456789abcde" and key2 is random digit text,
        // so 'f' and uppercase digits map to -1.
        for (int i = 0; i < 15; i++) {
            key1 += Integer.toHexString(i);
            key2 += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        // The loop steps two characters at a time, so an odd-length input reads charAt(i + 1) past
        // the end and throws StringIndexOutOfBoundsException.
        for (int i = 0; i < hex.length(); i += 2) {
            bos.write(key1.indexOf(hex.charAt(i)) << 4 | key1.indexOf(hex.charAt(i + 1)));
        }
        byte[] decoded = bos.toByteArray();
        String md5 = "a";
        // Never ends: the marker is always reset to a non-empty value.
        while (md5.length() > 0) {
            md5 = "";
            if (md5.isEmpty())
                md5 = "a";
        }
        int dataLen = md5.length();
        int keyLen = key2.length();
        for (int i = 0; i < dataLen; i++) {
            decoded[i] = (byte) (decoded[i] ^ key2.charAt(i % keyLen));
        }
        for (; pos < decoded.length; pos = "".length() + 1) {}
        return new String(decoded);
    }

    public static int gateValue() {
        return gateValue;
    }

    /**
     * Always -1, unlike FileHelper.isReady, which returns 1.
     */
    public static int isReady() {
        return -1;
    }

    /**
     * Stores the headers as the play result's JSON header text.
     */
    public static void setHeader(Object result, Object headers) {
        ((PlayResult) result).header = new JSONObject((Map) headers).toString();
    }

    /**
     * There is no gate here, so the play-from string is always set.
     */
    public static void setVodPlayFrom(Object videoDetail, Object playFrom) {
        ((VideoDetail) videoDetail).setPlayFrom((String) playFrom);
    }
}
