/*
 * Wraps Base64, file, WebView, jsoup, collection and spider calls behind gate checks, together
 * with string decoders and a mask value that other classes read. Most methods cast Object
 * arguments to a concrete type and forward the call when a value from another class passes a sign
 * test. When the test fails they return null, false or 0.0, or do nothing. maskValue() folds
 * ParserGateThree.levelOffset into a constant. Its sign gates unwrapActivity here and
 * removeAllItems in StreamUtils.
 */
package com.github.ralmelia.parser;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Base64;
import android.webkit.WebView;

import com.github.ralmelia.spider.Pan;
import com.github.ralmelia.spider.SpiderGateTwo;
import com.github.ralmelia.spider.SpiderGateFive;
import com.github.ralmelia.spider.SpiderGateNine;
import com.github.ralmelia.spider.merge.VideoDetail;
import com.github.ralmelia.spider.merge.StringUtils;
import com.github.ralmelia.spider.merge.ItemWrapper;
import com.github.ralmelia.spider.merge.CryptoHelper;
import com.github.ralmelia.spider.merge.DialogHelper;
import com.github.ralmelia.spider.merge.FileHelper;
import com.github.ralmelia.spider.merge.JsonHelper;
import com.github.ralmelia.spider.merge.NetStreamHelper;
import com.github.ralmelia.spider.merge.PrefsKeyHelper;
import com.github.ralmelia.spider.merge.Sender;
import com.github.ralmelia.spider.merge.ValueBox;
import com.github.ralmelia.spider.merge.ViewHelper;
import com.github.ralmelia.spider.merge.RequestSpec;
import com.github.ralmelia.spider.merge.MergeDialogHelpers;
import com.github.ralmelia.spider.merge.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.jsoup.nodes.Document;

public class CodecUtils {
    public static int seedA = 401;

    public static void closeActivity(Object obj) {
        // The method is void, so a failing flag check simply leaves the activity open.
        if (ReflectiveCastHelper.checkFlag() > 0)
            ViewHelper.finishActivity((Activity) obj);
    }

    public static ValueBox withTag(Object obj, Object obj2) {
        if (ParserGateSix.isReady() < 0)
            return ((ValueBox) obj).withTag((String) obj2);
        return null;
    }

    public static byte[] decodeBase64(final Object o, final int n) {
        if (SpiderGateNine.isReady() <= 0) {
            // n is the android.util.Base64 flag set; malformed input throws
            // IllegalArgumentException.
            return Base64.decode((byte[]) o, n);
        }
        return null;
    }

    public static Activity unwrapActivity(final Object o) {
        // Gated on this class's own maskValue(), which passes when levelOffset is non-negative or
        // equals 0xfffffcc0.
        if (maskValue() <= 0) {
            return StringUtils.unwrapActivity((Context) o);
        }
        return null;
    }

    public static int maskValue() {
        // 0xfffffcc0 is -832, so the result is negative for any non-negative levelOffset and
        // exactly 0 when levelOffset is 0xfffffcc0. That zero passes the <= 0 check here but not
        // the < 0 check in StreamUtils.removeAllItems.
        return 0xfffffcc0 ^ ParserGateThree.levelOffset;
    }

    public static void setPic(Object videoDetail, Object str) {
        if (DialogHelper.isReady() < 0) {
            ((VideoDetail) videoDetail).setPic((String) str);
        }
    }

    public static File getFile(Object requestSpec) {
        if (MergeDialogHelpers.isReady() > 0) {
            return ((RequestSpec) requestSpec).getFile();
        }
        return null;
    }

    public static double randomValue() {
        // Starts at 0.0, so a closed gate returns 0.0, which is also a possible Math.random()
        // result in [0, 1).
        double d = 0.0;
        if (ParserGateSeven.isReady() <= 0) {
            d = Math.random();
        }
        return d;
    }

    public static String replaceText(Object text, Object regex, Object replacement) {
        if (JsonHelper.isReady() <= 0) {
            return TextUtils.replaceText((String) text, (String) regex, (String) replacement);
        }
        return null;
    }

    public static void writeFile(Object file, Object s) {
        if (CryptoHelper.isReady() <= 0) {
            // A failing gate writes nothing and reports nothing.
            Sender.writeFile((File) file, (String) s);
        }
    }

    public static void setDesc(Object videoDetail, Object str) {
        if (CryptoHelper.isReady() < 0) {
            ((VideoDetail) videoDetail).setDesc((String) str);
        }
    }

    public static String normalizeText(Object text) {
        if (SpiderGateNine.isReady() <= 0) {
            return StringUtils.normalize((String) text);
        }
        return null;
    }

    public static String readValue(Object holder) {
        if (FileHelper.isReady() >= 0) {
            return ((ValueBox) holder).getValue();
        }
        return null;
    }

    public static List wrapList(Object obj) {
        if (SpiderGateFive.isReady() < 0) {
            // Collections.singletonList is fixed-size, so adding to or removing from it throws
            // UnsupportedOperationException. A null element is allowed.
            return Collections.singletonList(obj);
        }
        return null;
    }

    public static String encodeBase64(final Object o, final int n) {
        if (NetStreamHelper.isReady() <= 0) {
            // n is the android.util.Base64 flag set, for example NO_WRAP to omit line breaks.
            return Base64.encodeToString((byte[]) o, n);
        }
        return null;
    }

    public static String signUrl(Object spec, Object url, Object secret) {
        if (ParserGateSix.isReady() <= 0) {
            return ((RequestSpec) spec).signUrl((String) url, (String) secret);
        }
        return null;
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static ItemWrapper resolveItem(Object item) {
        // Gated on checkLevel() rather than an isReady() value.
        if (ParserGateThree.checkLevel() < 0) {
            return ((ItemWrapper) item).resolve();
        }
        return null;
    }

    public static String parseUrl(Object obj) {
        if (ParserGateSeven.isReady() < 0) {
            // jsoup's Document.location() gives the URL the document was parsed from, or an empty
            // string when none was set.
            return ((Document) obj).location();
        }
        return null;
    }

    // XORs a slice of the array with the given key to build a string.
    public static String decode(final short[] array, final int n, final int n2, final int n4) {
        // Characters come from array[n] to array[n + n2 - 1], so that range must fit the array;
        // each is XORed with n4 and cut to 16 bits.
        final char[] value = new char[n2];
        for (int i = 0; i < n2; ++i) {
            value[i] = (char) (array[n + i] ^ n4);
        }
        return new String(value);
    }

    // Hex-decodes the input and XORs it with a random digit key.
    public static String decodeHexString(final String s) {
        String s3 = "";
        String s4 = "";
        // s3 collects the hex digits 0 to e, used as a nibble table. s4 gets i XOR a random digit
        // for each i, so both its length and its contents vary per call.
        for (int i = 0; i < 15; ++i) {
            s3 = s3 + Integer.toHexString(i);
            s4 = s4 + (i ^ (int) (Math.random() * 10.0));
        }
        // The digit table is never empty, so this never returns.
        while (s3.length() > 0) {}
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(s.length() / 2);
        for (int j = 0; j < s.length(); j += 2) {
            // Pairs of characters form one byte; for example, "a1" gives (10 << 4) | 1 = 161. An
            // odd-length input throws on charAt(j + 1).
            byteArrayOutputStream.write((s3.indexOf(s.charAt(j)) << 4) | s3.indexOf(s.charAt(j + 1)));
        }
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        // The key repeats: byte k uses s4.charAt(k % l).
        for (int length = byteArray.length, k = 0, l = s4.length(); k < length; byteArray[k] ^= s4.charAt(k % l), ++k) {}
        return new String(byteArray);
    }

    public static void destroyWebView(Object webView) {
        // Gated on isOpen() instead of isReady(); destroy() releases the view, so it must not be
        // used afterwards.
        if (SpiderGateTwo.isOpen() > 0) {
            ((WebView) webView).destroy();
        }
    }

    public static DialogInterface.OnDismissListener getDismissListener() {
        // Starts as null, so a failing gate hands the caller no listener.
        DialogInterface.OnDismissListener onDismissListener = null;
        if (ParserGateFive.isReady() < 0) {
            onDismissListener = Pan.dismissInputQRCode();
        }
        return onDismissListener;
    }

    public static boolean addAllItems(final Object o, final Object o2) {
        if (PrefsKeyHelper.isReady() > 0) {
            // false is also what ArrayList.addAll returns when o2 is empty, so a false result does
            // not show whether the gate blocked the call.
            return ((ArrayList) o).addAll((Collection) o2);
        }
        return false;
    }

    public static int gateValue() {
        return 1;
    }

    /**
     * Has no gate: it always casts and calls, so a wrong type throws ClassCastException.
     */
    public static void setVodDirector(Object videoDetail, Object director) {
        ((VideoDetail) videoDetail).setDirector((String) director);
    }
}
