/*
 * Holds more gate-guarded wrappers of the same kind: each one tests a gate value from another
 * class and only then casts its untyped arguments and calls into the WebView, collections,
 * networking, JSON or one of the app's spider classes. The fallbacks are null, false, 0 or no
 * action. Two methods combine fixed constants with SpiderGateFive.seed, and one of them,
 * ParserHelperTwo.xorValueOne, gates sourceMap here. Two methods turn strings back into text, one
 * by XOR over a short array and one by pairs of hex digits.
 */
package com.github.ralmelia.parser;

import android.content.Context;
import android.webkit.WebView;

import com.github.ralmelia.spider.Ali;
import com.github.ralmelia.spider.KkSs;
import com.github.ralmelia.spider.MiguLive;
import com.github.ralmelia.spider.Pan;
import com.github.ralmelia.spider.SpiderGateFive;
import com.github.ralmelia.spider.SpiderGateFour;
import com.github.ralmelia.spider.SpiderGateSix;
import com.github.ralmelia.spider.SpiderGateThree;
import com.github.ralmelia.spider.SpiderGateTwo;
import com.github.ralmelia.spider.merge.AppHelper;
import com.github.ralmelia.spider.merge.ConfigLoader;
import com.github.ralmelia.spider.merge.DialogHelper;
import com.github.ralmelia.spider.merge.Extractor;
import com.github.ralmelia.spider.merge.InitHelper;
import com.github.ralmelia.spider.merge.ListHelper;
import com.github.ralmelia.spider.merge.MapHelper;
import com.github.ralmelia.spider.merge.MapSource;
import com.github.ralmelia.spider.merge.NetStreamHelper;
import com.github.ralmelia.spider.merge.PrefsKeyHelper;
import com.github.ralmelia.spider.merge.ProxyHelper;
import com.github.ralmelia.spider.merge.ResultHelper;
import com.github.ralmelia.spider.merge.ResultItem;
import com.github.ralmelia.spider.merge.SignatureHelper;
import com.github.ralmelia.spider.merge.StringUtils;
import com.github.ralmelia.spider.merge.VideoDetail;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.AccessibleObject;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorCompletionService;
import java.util.concurrent.Future;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParserHelperOne {
    /**
     * Public and mutable, so its value at any moment depends on whatever code last assigned it.
     */
    public static int seedA = 757;

    // XORs a slice of the array with the key and returns it as text
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        // Offset plus length must fit inside the array, or ArrayIndexOutOfBoundsException is
        // thrown.
        char[] chars = new char[length];
        // Each element is XORed with the key and narrowed to a char; for example, 0x48 ^ 0x01
        // gives 0x49, which is 'I'.
        for (int i = 0; i < length; i++) chars[i] = (char) (data[offset + i] ^ key);
        return new String(chars);
    }

    public static int hashCodeOf(Object inst) {
        // Calls hashCode directly, so a null argument throws NullPointerException.
        return inst.hashCode();
    }

    public static Future takeCompletion(Object executor) throws InterruptedException {
        // ExecutorCompletionService.take blocks until a submitted task completes and then removes
        // its Future; if the thread is interrupted while waiting, it throws InterruptedException.
        return PrefsKeyHelper.gateValue() >= 0 ? ((ExecutorCompletionService) executor).take() : null;
    }

    public static void clearHistory(Object webView) {
        if (ParserGateOne.gateValue() < 0) {
            ((WebView) webView).clearHistory();
        }
    }

    public static String extractString(Object extractor, Object input) {
        return InitHelper.gateValue() <= 0 ? ((Extractor) extractor).extract((String) input) : null;
    }

    public static Map sourceMap(Object source) {
        // xorValueOne() is 0x1f5 ^ SpiderGateFive.seed, so this branch runs when the seed is
        // negative or equals 0x1f5 (501).
        return ParserHelperTwo.xorValueOne() <= 0 ? ((MapSource) source).toMap() : null;
    }

    public static void releaseApp() {
        if (ParserGateSeven.gateValue() > 0) {
            AppHelper.release();
        }
    }

    public static Set keySetOf(Object map) {
        return ParserGateSeven.gateValue() >= 0 ? ((HashMap) map).keySet() : null;
    }

    public static int stringHashCode(Object str) {
        // The 0 fallback cannot be told apart from a real hash of 0, such as the hash of "".
        return SpiderGateFour.gateValue() <= 0 ? ((String) str).hashCode() : 0;
    }

    public static void setAccessibleFlag(Object member, boolean flag) {
        if (ParserGateSix.gateValue() <= 0) {
            ((AccessibleObject) member).setAccessible(flag);
        }
    }

    public static String toStringOf(Object obj) {
        // The cast limits this to String, whose toString returns the same string; any other type
        // throws ClassCastException.
        return SpiderGateFive.gateValue() >= 0 ? ((String) obj).toString() : null;
    }

    public static boolean utilsEnabled() {
        // When the gate is not negative, this returns false whatever StringUtils reports.
        return SpiderGateThree.gateValue() < 0 ? StringUtils.isEnabled() : false;
    }

    public static Object[] proxyRequest(Object arg1, Object arg2, Object arg3) {
        return ProxyHelper.gateValue() <= 0 ? MiguLive.proxy((String) arg1, (String) arg2, (String) arg3) : null;
    }

    public static String decodeHexString(String hex) {
        int index = 0;
        String a = "";
        String b = "";
        // The alphabet a becomes "0123456789abcde", and b is rebuilt from random digits on each
        // call.
        for (int i = 0; i < 15; i++) { a = a + Integer.toHexString(i); b = b + ((int) (Math.random() * 10) ^ i); }
        ByteArrayOutputStream bOut = new ByteArrayOutputStream(hex.length() / 2);
        // Two hex characters make one byte, high nibble first; for example, "4a" gives (4 << 4) |
        // 10 = 0x4a.
        for (int i = 0; i < hex.length(); i = i + 2) bOut.write((a.indexOf(hex.charAt(i)) << 4) | a.indexOf(hex.charAt(i + 1)));
        byte[] res = bOut.toByteArray();
        int n = res.length;
        int j = b.length();
        while (n > 0) res[-1] ^= b.charAt(-1 % j);
        for (; index < res.length; index = "".length() + 1) ;
        return new String(res);
    }

    public static String buildPayload(Object name, Object params, Object headers) {
        // The name and both maps go to SignatureHelper.sign, and the string it returns comes back
        // unchanged.
        return SpiderGateSix.gateValue() <= 0 ? SignatureHelper.sign((String) name, (Map) params, (Map) headers) : null;
    }

    public static JSONArray resultArray(Object result) {
        return DialogHelper.gateValue() > 0 ? ((ResultItem) result).list : null;
    }

    public static StringBuilder appendText(Object sb, Object text) {
        return PrefsKeyHelper.gateValue() >= 0 ? ((StringBuilder) sb).append((String) text) : null;
    }

    public static int xorValue() {
        // For example, a seed of 0 gives 0x3ca, which is 970; the sign of the result follows the
        // sign of the seed.
        return 0x3ca ^ SpiderGateFive.seed;
    }

    public static void sortList(Object list) {
        if (SpiderGateTwo.gateValue() >= 0) {
            ListHelper.sort((List) list);
        }
    }

    public static Object mapGet(Object map, Object key) {
        // A null return may mean the gate failed, the key is missing or the key maps to null.
        return MapHelper.gateValue() > 0 ? ((Map) map).get(key) : null;
    }

    public static String panTag() {
        return NetStreamHelper.gateValue() <= 0 ? Pan.tag : null;
    }

    public static Boolean falseBoolean() {
        // Returns the shared Boolean.FALSE instance or null, so callers that unbox the result need
        // the gate to pass.
        return ParserGateFour.gateValue() > 0 ? Boolean.FALSE : null;
    }

    public static HashMap createMap(int length) {
        // The length is passed straight to StringUtils.newMap.
        return ParserGateThree.gateValue() > 0 ? StringUtils.newMap(length) : null;
    }

    public static JSONObject configJson() {
        return ParserGateFour.gateValue() > 0 ? ConfigLoader.load() : null;
    }

    public static Enumeration inetAddresses(Object nif) {
        // NetworkInterface.getInetAddresses lists the addresses bound to that interface.
        return ParserGateSeven.gateValue() >= 0 ? ((NetworkInterface) nif).getInetAddresses() : null;
    }

    public static void initAli(Object obj, Object ctx, Object key) {
        // The context and key go straight to Ali.init; a wrong type for either throws
        // ClassCastException before init runs.
        if (InitHelper.gateValue() <= 0) {
            ((Ali) obj).init((Context) ctx, (String) key);
        }
    }

    public static void requestWebsites(Object impl, Object websites, Object dates, Object titles) {
        // The website names are passed as a String array, the dates as a List and the titles as a
        // single String.
        if (ParserGateEleven.gateValue() < 0) {
            ((KkSs) impl).requestWebsites((String[]) websites, (List) dates, (String) titles);
        }
    }

    public static void loadDetail(Object detail, Object link) {
        if (ResultHelper.gateValue() <= 0) {
            ((VideoDetail) detail).load((String) link);
        }
    }

    public static void releaseWithContext(Object ctx) {
        if (ParserGateSeven.gateValue() > 0) {
            // This is gated by the same ParserGateSeven test as releaseApp, but it passes a
            // Context to AppHelper.releaseWith.
            AppHelper.releaseWith((Context) ctx);
        }
    }
}
