/*
 * Provides more gate-guarded wrappers: each tests a value from another class, then casts its
 * untyped arguments and calls key generation, Android views, collections, regex, JSON or a spider
 * class, or returns null, false or nothing. xorValueOne combines a constant with
 * SpiderGateFive.seed, and both detailContentOf here and wrappers in other classes use it as their
 * gate. A short-array XOR decoder and a hex-pair decoder turn stored data back into text.
 */
package com.github.ralmelia.parser;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.Editable;
import android.widget.EditText;

import com.github.ralmelia.spider.Quark;
import com.github.ralmelia.spider.SpiderGateEleven;
import com.github.ralmelia.spider.SpiderGateFive;
import com.github.ralmelia.spider.SpiderGateFour;
import com.github.ralmelia.spider.SpiderGateNine;
import com.github.ralmelia.spider.SpiderGateSix;
import com.github.ralmelia.spider.merge.DialogHelper;
import com.github.ralmelia.spider.merge.EqualsHelper;
import com.github.ralmelia.spider.merge.Extractor;
import com.github.ralmelia.spider.merge.FileHelper;
import com.github.ralmelia.spider.merge.MapStringHelper;
import com.github.ralmelia.spider.merge.MediaHelper;
import com.github.ralmelia.spider.merge.NetStreamHelper;
import com.github.ralmelia.spider.merge.ProxyHelper;
import com.github.ralmelia.spider.merge.RequestSpec;
import com.github.ralmelia.spider.merge.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLConnection;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONObject;

public class ParserHelperTwo {
    /**
     * Public and mutable static state that any class can reassign.
     */
    public static int offsetB = -50;

    // XORs a slice of the array with the key and returns it as text
    public static String decodeShorts(short[] data, int offset, int length, int key) {
        // Offset plus length must lie inside the array; a negative length throws
        // NegativeArraySizeException.
        char[] chars = new char[length];
        // Each short is XORed with the key, for example 0x72 ^ 0x01 gives 0x73, which is 's'.
        for (int i = 0; i < length; i++) chars[i] = (char) (data[offset + i] ^ key);
        return new String(chars);
    }

    public static PrivateKey generatePrivateKey(Object keyFactory, Object keySpec) throws InvalidKeySpecException {
        // KeyFactory.generatePrivate throws InvalidKeySpecException when the spec does not suit
        // that factory's algorithm.
        return SpiderGateSix.gateValue() <= 0 ? ((KeyFactory) keyFactory).generatePrivate((KeySpec) keySpec) : null;
    }

    public static HashMap getRequestSpecMap(Object spec) {
        return ParserGateTwo.gateValue() > 0 ? ((RequestSpec) spec).params : null;
    }

    public static Editable getEditableText(Object textView) {
        return ParserGateFive.gateValue() <= 0 ? ((EditText) textView).getText() : null;
    }

    public static int xorValueOne() {
        // Because 0x1f5 is positive, the result is negative exactly when the seed is negative, and
        // it is 0 only when the seed is 501.
        return 0x1f5 ^ SpiderGateFive.seed;
    }

    public static Long boxLong(long value) {
        // A null result makes an unboxing caller throw NullPointerException.
        return SpiderGateNine.gateValue() < 0 ? Long.valueOf(value) : null;
    }

    public static String emptyString() {
        // The empty string and null are distinct fallbacks, so callers can tell a failed gate from
        // real empty text.
        return DialogHelper.gateValue() > 0 ? "" : null;
    }

    public static Iterator iteratorOf(Object collection) {
        return NetStreamHelper.gateValue() <= 0 ? ((Collection) collection).iterator() : null;
    }

    public static Object[] copyRange(Object arr, int from, int to) {
        // copyOfRange throws when from is greater than to or from is out of bounds; a to past the
        // end pads the copy with nulls.
        return FileHelper.gateValue() > 0 ? Arrays.copyOfRange((Object[]) arr, from, to) : null;
    }

    public static Context getBaseContext(Object wrapper) {
        return SpiderGateFive.gateValue() > 0 ? ((ContextWrapper) wrapper).getBaseContext() : null;
    }

    public static File extractorFile(Object extractor) {
        return SpiderGateEleven.gateValue() <= 0 ? ((Extractor) extractor).getFile() : null;
    }

    public static String decodeHex(String hex) {
        int index = 0;
        String a = "";
        String b = "";
        // After this loop, a is "0123456789abcde", and b holds random digits that differ on every
        // call.
        for (int i = 0; i < 15; i++) { a = a + Integer.toHexString(i); b = b + ((int) (Math.random() * 10) ^ i); }
        ByteArrayOutputStream bOut = new ByteArrayOutputStream(hex.length() / 2);
        // Each pair of characters is read as high and low nibble by position in a; for example,
        // "1b" gives 0x1b.
        for (int i = 0; i < hex.length(); i = i + 2) bOut.write((a.indexOf(hex.charAt(i)) << 4) | a.indexOf(hex.charAt(i + 1)));
        byte[] res = bOut.toByteArray();
        int n = res.length;
        int j = b.length();
        while (n > 0) res[-1] ^= b.charAt(-1 % j);
        for (; index < res.length; index = "".length() + 1) ;
        return new String(res);
    }

    public static String stripChineseText(Object text) {
        return DialogHelper.gateValue() > 0 ? StringUtils.stripChinese((String) text) : null;
    }

    public static Thread currentThread() {
        // The current thread is returned only when the ProxyHelper gate is negative.
        return ProxyHelper.gateValue() < 0 ? Thread.currentThread() : null;
    }

    public static void setDoInputFlag(Object conn, boolean flag) {
        if (MediaHelper.gateValue() <= 0) {
            ((URLConnection) conn).setDoInput(flag);
        }
    }

    public static String mapToString(Object map) {
        // The map's text form is whatever MapStringHelper.format builds.
        return ParserGateEleven.gateValue() < 0 ? MapStringHelper.format((Map) map) : null;
    }

    public static JSONArray optJsonArray(Object json, Object key) {
        // org.json's optJSONArray returns null when the key is missing or its value is not an
        // array.
        return SpiderGateFour.gateValue() < 0 ? ((JSONObject) json).optJSONArray((String) key) : null;
    }

    public static int hashCodeOf(Object inst) {
        return inst.hashCode();
    }

    public static boolean objectsEqual(Object obj1, Object obj2) {
        // obj1 must be non-null when the gate passes; the false fallback looks the same as a real
        // inequality.
        return EqualsHelper.gateValue() < 0 ? obj1.equals(obj2) : false;
    }

    public static String detailContentOf(Object spider, Object ids) {
        // Same gate as ParserGateEight.detailContentOf, the seed being negative, but the call goes
        // to Quark.
        return xorValueOne() < 0 ? ((Quark) spider).detailContent((List) ids) : null;
    }

    public static List asList(Object arr) {
        // Arrays.asList returns a fixed-size list backed by the array, so writes go through to it
        // and add or remove throws.
        return ParserGateFive.gateValue() < 0 ? Arrays.asList((Object[]) arr) : null;
    }

    public static boolean matcherFind(Object matcher) {
        // Each successful find moves the matcher past the last match, so repeated calls walk
        // through the successive matches.
        return ParserGateTen.gateValue() <= 0 ? ((Matcher) matcher).find() : false;
    }
}
