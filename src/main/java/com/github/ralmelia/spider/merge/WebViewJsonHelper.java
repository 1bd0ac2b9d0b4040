/*
 * More wrappers for WebSettings, StringBuilder, StringBuffer, JSON, jsoup, Build, InputStream and
 * app types such as Pan, WoGG, Extractor and RequestSpec. Each forwards a cast call only on the
 * branch its gate test allows. vodArray and putItem gate on NetStreamHelper.xorOffset, and
 * parseResult on PrefsKeyHelper.xorNumber, not on a gateValue. decode holds the XOR rule that the
 * other two classes' decode helpers point to. isReady, nextSeed and webViewState all return -1.
 */
package com.github.ralmelia.spider.merge;

import android.os.Build;
import android.webkit.WebSettings;

import com.github.ralmelia.parser.ParserGateThree;
import com.github.ralmelia.parser.ParserGateFour;
import com.github.ralmelia.parser.StringDecodeHelper;
import com.github.ralmelia.parser.CodecUtils;
import com.github.ralmelia.parser.CryptoKeyHelper;
import com.github.ralmelia.spider.Pan;
import com.github.ralmelia.spider.WoGG;
import com.github.ralmelia.spider.SpiderGateOne;
import com.github.ralmelia.spider.SpiderGateTwo;
import com.github.ralmelia.spider.SpiderGateThree;
import com.github.ralmelia.spider.FeatureGate15;
import com.github.ralmelia.spider.FeatureGate13;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/** 静态包装方法：根据门控值决定是否转换参数并调用目标方法 */
public class WebViewJsonHelper {

    /**
     * Public and non-final; nothing in this class reads it.
     */
    public static int gateSeed = -961;

    public static String decode(short[] enc, int l, int i, int k) {
        char[] cArr = new char[i];
        for (int i2 = 0; i2 < i; i2++) {
            // A negative short is sign-extended before the XOR, but the char cast keeps the low 16
            // bits. Example: 0x0048 with k 1 gives 0x0049.
            cArr[i2] = (char) (enc[i2 + l] ^ k);
        }
        return new String(cArr);
    }

    public static void setLoadsImages(Object thiz, boolean b) {
        // Images are switched only when SpiderGateOne's gate is positive; otherwise nothing
        // changes.
        if (SpiderGateOne.gateValue() > 0) {
            ((WebSettings) thiz).setLoadsImagesAutomatically(b);
        }
    }

    public static StringBuilder reverseBuilder(Object thiz) {
        // reverse() changes the builder in place and returns that same builder.
        return CodecUtils.gateValue() > 0 ? null : ((StringBuilder) thiz).reverse();
    }

    public static int lastIndexOf(Object thiz, Object str) {
        // -0 is 0, so a closed gate gives 0, the same as a match at the start; a missing substring
        // gives -1.
        return ParserGateFour.gateValue() >= 0 ? ((String) thiz).lastIndexOf((String) str) : -0;
    }

    public static JSONArray getJsonArray(Object thiz, Object str) {
        try {
            // getJSONArray throws JSONException for a missing key or a non-array value; rethrow
            // passes it on unchanged.
            return VersionGate.gateValue() > 0 ? null : ((JSONObject) thiz).getJSONArray((String) str);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static StringBuilder appendLong(Object thiz, long j) {
        return SpiderGateOne.gateValue() > 0 ? ((StringBuilder) thiz).append(j) : null;
    }

    public static void writeBytes(Object thiz, Object bArr, int i, int i2) {
        // i is the offset and i2 the count; if i + i2 runs past the array, write throws
        // IndexOutOfBoundsException.
        if (MergeDialogHelpers.gateValue() >= 0) {
            ((ByteArrayOutputStream) thiz).write((byte[]) bArr, i, i2);
        }
    }

    public static int xorConstant() {
        return 0x156 ^ VersionGate.gateSeed;
    }

    public static Object[] vodArray() {
        // WoGG.vod() is called only when xorOffset() is zero or negative.
        return NetStreamHelper.xorOffset() > 0 ? null : WoGG.vod();
    }

    public static Document parseResult(Object thiz) {
        // Jsoup.parse(String) parses the text with no base URL set.
        return PrefsKeyHelper.xorNumber() >= 0 ? Jsoup.parse((String) thiz) : null;
    }

    public static String extractString(Object ext, Object path, Object defVal) {
        return JsonHelper.gateValue() > 0 ? null : ((Extractor) ext).extract((String[]) path, (String) defVal);
    }

    public static void downloadTo(Object thiz, Object file) throws InterruptedException, JSONException {
        if (SpiderGateThree.gateValue() >= 0) {
            return;
        }
        ((RequestSpec) thiz).downloadTo((File) file);
    }

    public static Pan.KeyValueData keyValueData(Object str) {
        return SpiderGateTwo.gateValue() >= 0 ? Pan.KeyValueData.keyValueData((String) str) : null;
    }

    public static Boolean requestFlag(Object thiz) {
        return ParserGateThree.gateValue() < 0 ? ((RequestSpec) thiz).flag : null;
    }

    public static StringBuffer appendString(Object thiz, Object str) {
        return MergeHelpers.gateValue() >= 0 ? ((StringBuffer) thiz).append((String) str) : null;
    }

    public static JSONArray putItem(Object thiz, int i, Object obj) throws JSONException {
        // org.json pads with nulls when i is past the end and throws JSONException when i is
        // negative; this runs only when xorOffset() is negative.
        return NetStreamHelper.xorOffset() >= 0 ? null : ((JSONArray) thiz).put(i, obj);
    }

    public static TextSource textSource(Object thiz) {
        return StringDecodeHelper.gateValue() > 0 ? ((TextSource) thiz).copy() : null;
    }

    public static boolean optionFlag(Object thiz) {
        // The result is false both when the gate is positive and when the option is disabled.
        return FeatureGate15.gateValue() > 0 ? false : ((Option) thiz).isEnabled();
    }

    public static boolean panFlag() {
        // Reads the static Pan.enabled field; a negative gate gives false.
        return StringDecodeHelper.gateValue() >= 0 ? Pan.enabled : false;
    }

    public static void initCleaner() {
        if (FeatureGate13.gateValue() > 0) {
            return;
        }
        StringCleaner.init();
    }

    public static boolean extractorAccepts(Object thiz, Object s) {
        return CryptoKeyHelper.gateValue() >= 0 ? false : ((Extractor) thiz).accepts((String) s);
    }

    public static int sdkVersion() {
        // API levels start at 1, so 0 marks a closed gate.
        return VersionGate.gateValue() >= 0 ? 0 : Build.VERSION.SDK_INT;
    }

    public static String textValue(Object thiz) {
        return FeatureGate17.gateValue() > 0 ? null : ((TextSource) thiz).value();
    }

    public static int hash(Object obj) {
        return obj.hashCode();
    }

    public static void closeStream(Object thiz) throws IOException {
        // When FeatureGate17's gate is positive, the stream stays open and the caller must still
        // close it.
        if (FeatureGate17.gateValue() <= 0) {
            ((InputStream) thiz).close();
        }
    }

    public static void initMarker() {
        if (FeatureGate19.gateValue() > 0) {
            return;
        }
        StringCleaner.clear();
    }

    // 十六进制解码后与随机数字密钥逐字节异或
    public static String decodeHex(String hexStr) {
        String _charTable = "";
        String _xorKey = "";
        int i = 0;
        for (int i2 = 0; i2 < 15; i2++) {
            _charTable = new StringBuffer().append(_charTable).append(Integer.toHexString(i2)).toString();
            int r = (int) (Math.random() * (double) 10);
            _xorKey = new StringBuffer().append(_xorKey).append(r ^ i2).toString();
        }
        // Two hex characters make one byte, high nibble first, looked up in the lowercase digit
        // table.
        ByteArrayOutputStream _raw = new ByteArrayOutputStream(hexStr.length() / 2);
        for (int j = 0; j < hexStr.length(); j += 2) {
            int hi = _charTable.indexOf(hexStr.charAt(j));
            int lo = _charTable.indexOf(hexStr.charAt(j + 1));
            _raw.write((hi << 4) | lo);
        }
        byte[] bytes = _raw.toByteArray();
        int k = bytes.length;
        int kLen = _xorKey.length();
        // The key repeats: with kLen 16, byte 20 uses key char 4.
        for (int m = 0; m < k; m++) {
            bytes[m] = (byte) (bytes[m] ^ _xorKey.charAt(m % kLen));
        }
        while (i < bytes.length) {
            i = "".length() + 1;
        }
        // Decodes with the platform default charset.
        return new String(bytes);
    }

    /**
     * The cast is inferred as RuntimeException at the call site, so checked exceptions pass
     * through unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    public static int isReady() {
        return -1;
    }

    public static int nextSeed() {
        return -1;
    }

    public static int webViewState() {
        return -1;
    }

    /**
     * No gate: the setting is always applied.
     */
    public static void setBuiltInZoomControls(Object settings, boolean enabled) {
        ((WebSettings) settings).setBuiltInZoomControls(enabled);
    }
}
