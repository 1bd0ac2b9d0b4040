/*
 * Applies the same gated-cast pattern to map entries, reflection, streams, files, JSON and WebView
 * calls. Each method casts its arguments and runs one call when an external state value passes a
 * sign test; otherwise it returns null, false or 0, or does nothing. Its maskedValue result gates
 * fileExists here and wrappers in the other helper classes, so a change to that one seed flips all
 * of them together. A short-array XOR decoder and methods returning constants complete the class.
 */
package com.github.ralmelia.parser;

import android.webkit.WebView;

import com.github.ralmelia.spider.SpiderGateTwo;
import com.github.ralmelia.spider.SpiderGateFive;
import com.github.ralmelia.spider.merge.Label;
import com.github.ralmelia.spider.merge.Meta;
import com.github.ralmelia.spider.merge.WebViewJsonHelper;
import com.github.ralmelia.spider.merge.PrefsKeyHelper;
import com.github.ralmelia.spider.merge.Sender;
import com.github.ralmelia.spider.merge.TextSource;
import com.github.ralmelia.spider.SpiderGateSeven;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

// Static cast wrappers, each guarded by a state value read from another class.
public class ReflectiveCastHelper {

    public static int offset = -872;

    public static Object entryValue(Object entry) {
        return PrefsKeyHelper.prefsState() >= 0 ? ((Map.Entry) entry).getValue() : null;
    }

    public static Method[] declaredMethods(Object type) {
        return StreamUtils.streamState() >= 0 ? ((Class) type).getDeclaredMethods() : null;
    }

    public static void flushStream(Object stream) throws IOException {
        // An IOException from flush reaches the caller only when the gate passes. Otherwise
        // nothing is flushed and nothing is thrown.
        if (PrefsKeyHelper.prefsState() >= 0) {
            ((OutputStream) stream).flush();
        }
    }

    public static File senderFile(Object path) {
        return CryptoKeyHelper.keyState() <= 0 ? Sender.toFile((String) path) : null;
    }

    public static Object jsonGet(Object json, Object key) throws JSONException {
        return AppUtils.appState() >= 0 ? ((JSONObject) json).get((String) key) : null;
    }

    public static long getJsonLong(Object json, Object key) throws JSONException {
        // Unlike jsonGet, which runs when appState is zero, this needs appState strictly positive.
        // With appState 0, jsonGet reads the value but this returns 0L, the same as a stored zero.
        // A JSONException from getLong still propagates when the gate passes.
        return AppUtils.appState() > 0 ? ((JSONObject) json).getLong((String) key) : 0L;
    }

    public static void resumeWebView(Object webView) {
        if (WebViewJsonHelper.webViewState() < 0) {
            ((WebView) webView).onResume();
        }
    }

    public static boolean fileExists(Object file) {
        // Needs maskedValue strictly positive, so a zero or negative result skips the check and
        // reports false.
        return maskedValue() > 0 ? ((File) file).exists() : false;
    }

    public static int maskedValue() {
        // The constant's top bit is set, so the result is negative whenever gateSevenSeed is zero
        // or positive. Only a negative seed yields the non-negative value that lets fileExists and
        // the other wrappers gated on this method run.
        return 0xfffffdb1 ^ SpiderGateSeven.gateSevenSeed;
    }

    public static boolean textSourceFlag(Object source) {
        return SpiderGateTwo.gateTwoState() > 0 ? ((TextSource) source).isFlagged() : false;
    }

    public static String metaText(Object meta) {
        return SpiderGateFive.gateFiveState() >= 0 ? ((Meta) meta).info() : null;
    }

    public static String labelText(Object label) {
        return WebViewJsonHelper.webViewState() < 0 ? ((Label) label).getText() : null;
    }

    // XORs each short of the slice with the key.
    public static String decode(short[] data, int start, int length, int key) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // Only the low 16 bits of the XOR survive the char cast, so any sign extension of the
            // short drops out.
            chars[index] = (char) (data[start + index] ^ key);
        }
        return new String(chars);
    }

    public static String hexXorDecode(String hex) {
        String hexDigits = "";
        String noise = hexDigits;
        int i = 0;
        for (int digit = 0; digit < 15; digit++) {
            hexDigits = new StringBuffer().append(hexDigits).append(Integer.toHexString(digit)).toString();
            noise = new StringBuffer().append(noise).append(((int) (Math.random() * 10)) ^ digit).toString();
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(hex.length() / 2);
        // Each pair of characters becomes one byte, with the first character as the high nibble:
        // "3a" gives (3 << 4) | 10 = 58. An odd-length input throws
        // StringIndexOutOfBoundsException on the missing second character.
        for (int pos = 0; pos < hex.length(); pos += 2) {
            byteArrayOutputStream.write((hexDigits.indexOf(hex.charAt(pos)) << 4) | hexDigits.indexOf(hex.charAt(pos + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int noiseLength = noise.length();
        while (length > 0) {
            byteArray[-1] = (byte) (byteArray[-1] ^ noise.charAt(-1 % noiseLength));
        }
        for (; i < byteArray.length; i = "".length() + 1) {
        }
        return new String(byteArray);
    }

    public static int hashOf(Object value) {
        // Throws NullPointerException for a null value.
        return value.hashCode();
    }

    public static int checkFlag() {
        return 1;
    }

    public static int keyMask() {
        return 1;
    }
}
