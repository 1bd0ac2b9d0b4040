/*
 * More wrappers in the same shape, casting Object arguments and forwarding to SharedPreferences,
 * KeyFactory, URLEncoder, Enumeration, JSON, Throwable and app types when another class's gate
 * allows. This class's own gateValue, isReady, keyMask and prefsState all return 1. decode and
 * decodeBytes rebuild text from encoded data. attr, build, isEmpty and hash take no gate.
 */
package com.github.ralmelia.spider.merge;

import android.content.Context;
import android.content.SharedPreferences;

import com.github.ralmelia.parser.CodecUtils;
import com.github.ralmelia.parser.AppUtils;
import com.github.ralmelia.parser.CryptoKeyHelper;
import com.github.ralmelia.spider.SpiderGateTwo;
import com.github.ralmelia.spider.SpiderGateEight;
import com.github.ralmelia.spider.SpiderGateSix;
import com.github.ralmelia.spider.FeatureGate15;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.jsoup.nodes.Element;

/** 静态包装方法：根据门控值决定是否转换参数并调用目标方法 */
public class PrefsKeyHelper {

    /**
     * Public and non-final; nothing in this class reads it.
     */
    public static int gateSeed = -657;

    /**
     * Same rule as WebViewJsonHelper.decode: i chars from offset l, each XORed with k. l + i
     * must not exceed enc.length.
     */
    public static String decode(short[] enc, int l, int i, int k) {
        char[] cArr = new char[i];
        for (int i2 = 0; i2 < i; i2++) {
            // Example: with l = 2 and i = 3, it reads enc[2], enc[3] and enc[4].
            cArr[i2] = (char) (enc[i2 + l] ^ k);
        }
        return new String(cArr);
    }

    public static boolean hasMoreElements(Object thiz) {
        // A closed gate returns false, so a loop driven by this wrapper ends at once, even if
        // elements remain.
        return MergeHelpers.gateValue() >= 0 ? ((Enumeration) thiz).hasMoreElements() : false;
    }

    public static void cleanList(Object list) {
        // Skipped when CryptoHelper's gate is positive; the list is cleaned in place, with nothing
        // returned.
        if (CryptoHelper.gateValue() > 0) {
            return;
        }
        ListCleaner.clean((List) list);
    }

    public static void setText(Object textView, Object text) {
        // Runs only when CryptoHelper's gate is negative.
        if (CryptoHelper.gateValue() >= 0) {
            return;
        }
        ((TextSource) textView).setText((String) text);
    }

    public static void setStackTrace(Object thiz, Object trace) {
        if (FeatureGate15.gateValue() > 0) {
            return;
        }
        ((Throwable) thiz).setStackTrace((StackTraceElement[]) trace);
    }

    public static SharedPreferences getPrefs(Object context, Object name, int mode) {
        // The mode goes through unchanged, for example Context.MODE_PRIVATE.
        return SpiderGateSix.gateValue() > 0 ? null : ((Context) context).getSharedPreferences((String) name, mode);
    }

    public static JSONObject optJsonObject(Object thiz, int i) {
        // optJSONObject also returns null for a missing index or a non-object value, so null alone
        // does not show a closed gate.
        return CryptoKeyHelper.gateValue() > 0 ? null : ((JSONArray) thiz).optJSONObject(i);
    }

    public static KeyFactory keyFactory(Object algorithm) throws NoSuchAlgorithmException {
        // This branch runs on a positive gate. An unknown algorithm name throws
        // NoSuchAlgorithmException to the caller.
        return AppUtils.gateValue() > 0 ? KeyFactory.getInstance((String) algorithm) : null;
    }

    // 十六进制解码后与随机数字密钥逐字节异或
    public static String decodeBytes(String hexStr) {
        String s = "";
        String s2 = "";
        for (int i = 0; i < 15; i++) {
            s = new StringBuffer().append(s).append(Integer.toHexString(i)).toString();
            int j = (int) (Math.random() * (double) 10);
            s2 = new StringBuffer().append(s2).append(j ^ i).toString();
        }
        while (s.length() > 0) {
        }
        // Two hex characters make one byte, high nibble first. An odd-length input makes charAt(j2
        // + 1) throw.
        ByteArrayOutputStream bout = new ByteArrayOutputStream(hexStr.length() / 2);
        for (int j2 = 0; j2 < hexStr.length(); j2 += 2) {
            int i2 = s.indexOf(hexStr.charAt(j2));
            int j3 = s.indexOf(hexStr.charAt(j2 + 1));
            bout.write((i2 << 4) | j3);
        }
        byte[] data = bout.toByteArray();
        int dataLen = data.length;
        int keyLen = s2.length();
        // The key repeats: with a key of length 15, byte 17 is XORed with key char 17 % 15 = 2.
        for (int i3 = 0; i3 < dataLen; i3++) {
            data[i3] = (byte) (data[i3] ^ s2.charAt(i3 % keyLen));
        }
        // Decodes with the platform default charset.
        return new String(data);
    }

    public static String fetchResult(Object meta, Object baseUrl, Object cookie, boolean debugInfo, Object encoding, Object source) {
        // The five remaining arguments are cast and passed in order to ResultItem.fetch.
        return SpiderGateSix.gateValue() > 0 ? null : ((ResultItem) meta).fetch((String) baseUrl, (String) cookie, debugInfo, (String) encoding, (File) source);
    }

    public static File extractorFile(Object extractor) {
        return MergeHelpers.gateValue() >= 0 ? ((Extractor) extractor).getFile() : null;
    }

    public static String urlEncode(Object str, Object encoding) throws UnsupportedEncodingException {
        // Encodes only when SpiderGateEight's gate is negative. URLEncoder turns spaces into '+',
        // and an unknown charset name throws UnsupportedEncodingException.
        return SpiderGateEight.gateValue() >= 0 ? null : URLEncoder.encode((String) str, (String) encoding);
    }

    public static TextSource createText(Object s) {
        return SpiderGateTwo.gateValue() >= 0 ? TextSource.of((String) s) : null;
    }

    public static TextSource textHandler(Object thiz) {
        return CryptoKeyHelper.gateValue() < 0 ? ((TextSource) thiz).derive() : null;
    }

    public static RouteSource routePath(Object route, Object path) {
        return CodecUtils.gateValue() > 0 ? null : ((RouteSource) route).path((String) path);
    }

    public static RouteSource routeName(Object route, Object name) {
        return JsonHelper.gateValue() >= 0 ? null : ((RouteSource) route).name((String) name);
    }

    public static boolean matches(Object thiz, Object regex) {
        // String.matches needs the whole string to match, so "abc" does not match "b".
        return SpiderGateTwo.gateValue() > 0 ? ((String) thiz).matches((String) regex) : false;
    }

    public static int hash(Object hashable) {
        // No gate; null throws NullPointerException.
        return hashable.hashCode();
    }

    public static int xorNumber() {
        // 0xffffffb0 is the int -80, so the sign comes from DialogHelper.gateSeed;
        // WebViewJsonHelper.parseResult branches on this result.
        return 0xffffffb0 ^ DialogHelper.gateSeed;
    }

    public static String textContent(Object thiz) {
        return MergeHelpers.gateValue() >= 0 ? ((TextSource) thiz).text() : null;
    }

    public static MediaItem mediaSelect(Object thiz, Object quality) {
        return FileHelper.gateValue() >= 0 ? ((MediaItem) thiz).select((String) quality) : null;
    }

    public static File requestFile(Object thiz) {
        return CryptoKeyHelper.gateValue() >= 0 ? null : ((RequestSpec) thiz).getFile();
    }

    /**
     * Fixed at 1, so any test of this class's gateValue() for a positive value passes.
     */
    public static int gateValue() {
        return 1;
    }

    public static int isReady() {
        return 1;
    }

    public static int keyMask() {
        return 1;
    }

    public static int prefsState() {
        return 1;
    }

    /**
     * The element's attribute, "" when it has none.
     */
    public static String attr(Object item, Object key) {
        return ((Element) item).attr((String) key);
    }

    public static String build(Object builder) {
        return ((StringBuilder) builder).toString();
    }

    public static boolean isEmpty(Object text) {
        // True for null or zero length; a string of spaces counts as non-empty.
        return text == null || ((CharSequence) text).length() == 0;
    }
}
