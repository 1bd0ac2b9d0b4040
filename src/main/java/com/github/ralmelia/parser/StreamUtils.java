/*
 * Wraps list, string, JSON, WebView and spider-model calls behind sign tests on values from other
 * classes, and adds string decoders. Most methods cast their Object arguments and forward the call
 * only when the gate passes. Otherwise they return null, false or 0, or skip the call. maskValue()
 * combines SpiderGateTen.mask with a constant, and AppUtils.formatText reads it as its gate.
 * removeAllItems here depends on CodecUtils.maskValue().
 */
package com.github.ralmelia.parser;

import android.webkit.WebView;

import com.github.ralmelia.spider.SpiderGateFour;
import com.github.ralmelia.spider.SpiderGateEight;
import com.github.ralmelia.spider.SpiderGateTen;
import com.github.ralmelia.spider.SpiderGateNine;
import com.github.ralmelia.spider.merge.ResultItem;
import com.github.ralmelia.spider.merge.IntHelper;
import com.github.ralmelia.spider.merge.ResultFileHelper;
import com.github.ralmelia.spider.merge.NetStreamHelper;
import com.github.ralmelia.spider.merge.PrefsKeyHelper;
import com.github.ralmelia.spider.merge.CharHelper;
import com.github.ralmelia.spider.merge.ProxyHelper;
import com.github.ralmelia.spider.merge.ListProvider;
import com.github.ralmelia.spider.merge.Sender;
import com.github.ralmelia.spider.merge.Extractor;
import com.github.ralmelia.spider.merge.ViewHelper;
import com.github.ralmelia.spider.merge.RequestSpec;
import com.github.ralmelia.spider.merge.Checker;
import com.github.ralmelia.spider.merge.ListFetcher;
import com.github.ralmelia.spider.merge.TextUtils;
import com.github.ralmelia.spider.merge.ParamHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StreamUtils {
    public static int seedC = -353;

    public static int lengthOf(Object obj) {
        if (ReflectiveCastHelper.checkFlag() > 0) {
            // A failing flag returns 0, the same as for an empty string.
            return ((String) obj).length();
        }
        return 0;
    }

    public static boolean matches(Object checker, Object text) {
        if (SpiderGateFour.isReady() >= 0) {
            return ((Checker) checker).matches((String) text);
        }
        return false;
    }

    public static File getFile(Object result) {
        if (ResultFileHelper.isReady() <= 0) {
            return ((ResultItem) result).getFile();
        }
        return null;
    }

    public static boolean isEmptyList(Object list) {
        // When the gate fails the result is false, so the collection is reported as non-empty.
        if (IntHelper.isReady() > 0) {
            return ((AbstractCollection) list).isEmpty();
        }
        return false;
    }

    public static String getUrl(Object spec) {
        if (CharHelper.isReady() <= 0) {
            // Reads the public url field directly rather than through a getter.
            return ((RequestSpec) spec).url;
        }
        return null;
    }

    public static boolean checkList(Object list) {
        if (CharHelper.isReady() < 0) {
            return ViewHelper.checkList((List) list);
        }
        return false;
    }

    // Hex-decodes the input and XORs it with a random digit key.
    public static String decodeHexString(final String s) {
        String s3 = "";
        String s4 = "";
        // s3 holds the hex digits 0 to e, used as a nibble table. s4 holds i XOR a random digit
        // for each i, so it differs between calls.
        for (int i = 0; i < 15; ++i) {
            s3 = s3 + Integer.toHexString(i);
            s4 = s4 + (i ^ (int) (Math.random() * 10.0));
        }
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(s.length() / 2);
        for (int j = 0; j < s.length(); j += 2) {
            // Two characters make one byte, high nibble first; for example, "2b" gives (2 << 4) |
            // 11 = 43. Odd lengths throw on charAt(j + 1).
            byteArrayOutputStream.write((s3.indexOf(s.charAt(j)) << 4) | s3.indexOf(s.charAt(j + 1)));
        }
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int l = s4.length();
        // Indexes out of range and throws for any non-empty input.
        while (length > 0) {
            byteArray[-1] ^= s4.charAt(-1 % l);
        }
        // The counter sticks at 1, so this spins forever for more than one byte.
        for (int n = 0; n < byteArray.length; n = "".length() + 1) {}
        return new String(byteArray);
    }

    public static boolean removeAllItems(final Object o, final Object o2) {
        // The gate is the sign of CodecUtils.maskValue(), which is negative exactly when
        // ParserGateThree.levelOffset is non-negative.
        if (CodecUtils.maskValue() < 0) {
            return ((ArrayList) o).removeAll((Collection) o2);
        }
        return false;
    }

    public static void setUrl(Object spec, Object url) {
        if (SpiderGateNine.isReady() <= 0) {
            ((RequestSpec) spec).setUrl((String) url);
        }
    }

    public static List getItems(Object provider) {
        if (SpiderGateEight.isReady() <= 0) {
            return ((ListProvider) provider).getItems();
        }
        return null;
    }

    public static int maskValue() {
        // 0x1e9 is 489, so the result is positive exactly when mask is non-negative and not 489; a
        // mask of 489 gives 0.
        return 0x1e9 ^ SpiderGateTen.mask;
    }

    public static String getValue(Object holder) {
        if (ParserGateFive.isReady() <= 0) {
            return ((ParamHolder) holder).value;
        }
        return null;
    }

    public static HashMap getHeaders(Object obj) {
        if (NetStreamHelper.isReady() <= 0) {
            return ((Extractor) obj).getHeaders();
        }
        return null;
    }

    public static void sendJson(int num, Object array, Object obj, Object str) {
        if (SpiderGateNine.isReady() < 0) {
            // Type mismatches in any argument throw ClassCastException before sending; a failing
            // gate sends nothing.
            Sender.sendJson(num, (JSONArray) array, (JSONObject) obj, (String) str);
        }
    }

    // XORs a slice of the array with the given key to build a string.
    public static String decode(final short[] array, final int n, final int n2, final int n4) {
        final char[] value = new char[n2];
        for (int i = 0; i < n2; ++i) {
            // n + n2 must not exceed array.length. Each value is XORed with n4 and the char cast
            // keeps 16 bits, so 0x62 with key 0x01 gives 0x63.
            value[i] = (char) (array[n + i] ^ n4);
        }
        return new String(value);
    }

    public static String intToString(int val) {
        if (IntHelper.isReady() > 0) {
            return String.valueOf(val);
        }
        return null;
    }

    public static List fetchList(Object obj, Object arg) {
        if (ProxyHelper.isReady() < 0) {
            return ((ListFetcher) obj).fetchList((String) arg);
        }
        return null;
    }

    public static int hashOf(Object obj) {
        // Has no gate; null throws NullPointerException.
        return obj.hashCode();
    }

    public static void loadUrl(Object webView, Object str) {
        // Uses >= 0, so a zero PrefsKeyHelper value still loads the page.
        if (PrefsKeyHelper.isReady() >= 0) {
            ((WebView) webView).loadUrl((String) str);
        }
    }

    public static String joinText(Object text, Object suffix) {
        if (ParserGateFive.isReady() < 0) {
            return TextUtils.joinText((String) text, (String) suffix);
        }
        return null;
    }

    public static int gateValue() {
        return 1;
    }

    public static int keyMask() {
        return 1;
    }

    public static int streamState() {
        return 1;
    }

    /**
     * True for a null or empty list.
     */
    public static boolean isEmpty(Object list) {
        // The null check short-circuits before the cast; a non-null argument that is not a List
        // throws ClassCastException.
        return list == null || ((List) list).isEmpty();
    }
}
