/*
 * Static adapters that cast Object arguments to concrete types and forward each to one call:
 * WebSettings, File, Integer.parseInt, Uc, ListFiller, Gson and others. Most of them run only when
 * some other class's keyMask() passes a sign test. Otherwise they return null, 0 or false, or do
 * nothing. The class also has two XOR string decoders and helpers that build VideoDetail entries
 * and serialise them. keyMask() here derives its sign from SpiderGateFour.gateValue, and
 * gateValue() returns that mask.
 */
package com.github.ralmelia.spider.merge;

import android.content.Context;
import android.webkit.WebSettings;

import com.github.ralmelia.parser.ReflectiveCastHelper;
import com.github.ralmelia.parser.CollectionCastHelper;
import com.github.ralmelia.parser.ParserGateThree;
import com.github.ralmelia.parser.ParserGateFour;
import com.github.ralmelia.parser.StreamUtils;
import com.github.ralmelia.parser.SpiderCallHelper;
import com.github.ralmelia.spider.Uc;
import com.github.ralmelia.spider.SpiderGateFour;
import com.github.ralmelia.spider.SpiderGateSix;
import com.github.ralmelia.spider.SpiderKeyGate;
import com.github.ralmelia.spider.SpiderResultGate;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.X509TrustManager;

public class FileHelper {
    /**
     * gateValue() below returns keyMask(), not this field, so changing this value does not change
     * what gateValue() reports.
     */
    public static int gateValue = -771;

    public static String decode(short[] data, int start, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * The enabled field comes back boxed, and null means the gate was closed, so callers that
     * unbox the result must check for null first.
     */
    public static Boolean getResultFlag(Object result) {
        return SpiderResultGate.keyMask() <= 0 ? ((ResultItem) result).enabled : null;
    }

    public static String getAbsolutePath(Object file) {
        return StreamUtils.keyMask() > 0 ? ((File) file).getAbsolutePath() : null;
    }

    public static X509TrustManager trustManager() {
        return JsonHelper.keyMask() <= 0 ? SslHelper.trustManager : null;
    }

    /**
     * A malformed string throws NumberFormatException, and a closed gate returns 0, which looks
     * the same as a parsed zero.
     */
    public static int parseRadix(Object value, int radix) {
        return ParserGateFour.keyMask() > 0 ? Integer.parseInt((String) value, radix) : 0;
    }

    public static void initHelper(Object helper, Object context, Object value) {
        if (SpiderCallHelper.keyMask() < 0) {
            ((Uc) helper).init((Context) context, (String) value);
        }
    }

    public static String replaceAllString(Object value, Object pattern, Object replacement) {
        return ReplaceGate.keyMask() < 0
                ? ((String) value).replaceAll((String) pattern, (String) replacement)
                : null;
    }

    /**
     * All four string arguments and the ArrayList are cast before ListFiller.fill runs, so a wrong
     * argument type fails with ClassCastException rather than inside the filler.
     */
    public static void fillList(Object post, Object key, Object shiguang, Object header, Object reference) {
        if (ReplaceGate.keyMask() <= 0) {
            ListFiller.fill((String) post, (String) key, (String) shiguang, (String) header, (ArrayList) reference);
        }
    }

    public static HashMap getMap(Object spec, Object key) {
        return SpiderGateSix.keyMask() < 0 ? ((RequestSpec) spec).getHeaders((String) key) : null;
    }

    public static Object[] proxyArray(Object headers) {
        return ParserGateThree.keyMask() <= 0 ? Uc.proxy((Map) headers) : null;
    }

    public static Calendar calendarInstance() {
        return CryptoHelper.keyMask() < 0 ? Calendar.getInstance() : null;
    }

    public static String decodeHexCopy(String hex) {
        String key1 = "";
        String key2 = "";
        // Integer.toHexString of 0 to 14 makes key1 "0123456789abcde", so indexOf maps a lowercase
        // digit to its value and 'f' or any uppercase digit to -1. key2 joins the decimal text of
        // a random digit XOR i, so its length and content vary from call to call.
        for (int i = 0; i < 15; i++) {
            key1 += Integer.toHexString(i);
            key2 += (int) (Math.random() * 10) ^ i;
        }
        // The buffer is sized for one byte per pair of hex characters.
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        // Negative indexes make any non-empty input fail here.
        while (hex.length() > 0) {
            // A pair packs as high nibble << 4 | low nibble, for example "1a" gives 1 << 4 | 10 =
            // 26, and write keeps only the low 8 bits of the int.
            bos.write(key1.indexOf(hex.charAt(-2)) << 4 | key1.indexOf(hex.charAt(-1)));
        }
        byte[] decoded = bos.toByteArray();
        int dataLen = decoded.length;
        int keyLen = key2.length();
        // Each byte is XORed with key2's characters in turn, wrapping with i % keyLen. Empty input
        // leaves decoded empty, so the method returns "".
        for (int i = 0; i < dataLen; i++) {
            decoded[i] = (byte) (decoded[i] ^ key2.charAt(i % keyLen));
        }
        return new String(decoded);
    }

    public static String joinList(Object items) {
        return JoinGate.keyMask() >= 0 ? ResultBuilder.join((List) items) : null;
    }

    public static void logString(Object value) {
        if (CollectionCastHelper.keyMask() > 0) {
            LogHelper.log((String) value);
        }
    }

    public static int keyMask() {
        return 0xffffffab ^ SpiderGateFour.gateValue;
    }

    /**
     * A null argument throws NullPointerException because there is no gate or null check here.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static String readText(Object memberUrl) {
        return PrefsKeyHelper.keyMask() > 0 ? ((TextSource) memberUrl).read() : null;
    }

    public static void setContentAccess(Object settings, boolean allow) {
        if (SpiderKeyGate.keyMask() <= 0) {
            ((WebSettings) settings).setAllowContentAccess(allow);
        }
    }

    public static boolean bytesEqual(Object a, Object b) {
        return ReflectiveCastHelper.keyMask() >= 0 ? Arrays.equals((byte[]) a, (byte[]) b) : false;
    }

    /**
     * Reads the gate from keyMask(), which is non-negative for a negative SpiderGateFour.gateValue.
     */
    public static int gateValue() {
        return keyMask();
    }

    public static int fileState() {
        return 1;
    }

    public static int isReady() {
        return 1;
    }

    /**
     * Adds a video with its id, name, picture and remarks to the list.
     */
    public static void addVod(Object id, Object name, Object pic, Object remarks, Object list) {
        // The remarks argument is stored through setDesc, so it ends up in the detail's
        // description field.
        VideoDetail vod = new VideoDetail();
        vod.setId((String) id);
        vod.setName((String) name);
        vod.setPic((String) pic);
        vod.setDesc((String) remarks);
        ((List) list).add(vod);
    }

    /**
     * The list result: {"list": videos}.
     */
    public static String result(Object list) {
        // Gson serialises the one-entry map, so an empty list gives {"list":[]} and each
        // VideoDetail becomes one object in the array.
        return new Gson().toJson(Collections.singletonMap("list", list));
    }

    /**
     * Unlike setContentAccess above, this setter has no gate and always applies the value.
     */
    public static void setUseWideViewPort(Object settings, boolean use) {
        ((WebSettings) settings).setUseWideViewPort(use);
    }
}
