/*
 * Wraps platform, library and spider calls behind gate checks and adds two string decoders. Most
 * wrappers cast their Object arguments to a concrete type and forward the call only when a value
 * read from another class (an isReady(), isActive() or maskValue() result) passes a sign
 * comparison. Otherwise they return null or do nothing. The comparisons differ per method, so a
 * gate value of exactly 0 passes the <= 0 and >= 0 checks but not the < 0 and > 0 checks. The
 * methods keep no state of their own and can be called in any order.
 */
package com.github.ralmelia.parser;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.graphics.Bitmap;

import com.github.ralmelia.spider.Init;
import com.github.ralmelia.spider.Jpys;
import com.github.ralmelia.spider.Proxy;
import com.github.ralmelia.spider.Youtube;
import com.github.ralmelia.spider.SpiderGateThree;
import com.github.ralmelia.spider.SpiderGateSix;
import com.github.ralmelia.spider.SpiderGateSeven;
import com.github.ralmelia.spider.SpiderGateNine;
import com.github.ralmelia.spider.merge.VideoDetail;
import com.github.ralmelia.spider.merge.BitmapDecoder;
import com.github.ralmelia.spider.merge.IntHelper;
import com.github.ralmelia.spider.merge.DialogHelper;
import com.github.ralmelia.spider.merge.FileHelper;
import com.github.ralmelia.spider.merge.WebViewJsonHelper;
import com.github.ralmelia.spider.merge.NetStreamHelper;
import com.github.ralmelia.spider.merge.PrefsKeyHelper;
import com.github.ralmelia.spider.merge.CharHelper;
import com.github.ralmelia.spider.merge.ProxyHelper;
import com.github.ralmelia.spider.merge.Extractor;
import com.github.ralmelia.spider.merge.SignHelper;
import com.github.ralmelia.spider.merge.TextWrapper;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.util.List;
import java.util.Locale;

public class AppUtils {
    public static int seedB = -837;

    /**
     * Returns null whenever DialogHelper.isReady() is positive, so callers must handle null.
     */
    public static Init getInit() {
        if (DialogHelper.isReady() <= 0) {
            return Init.get();
        }
        return null;
    }

    /**
     * The cast needs o to be an AlertDialog.Builder and o2 a DialogInterface.OnDismissListener, or
     * a ClassCastException is thrown; the call returns the same builder so it can be chained.
     */
    public static AlertDialog.Builder setDismissListener(final Object o, final Object o2) {
        if (SpiderGateNine.isReady() < 0) {
            return ((AlertDialog.Builder) o).setOnDismissListener((DialogInterface.OnDismissListener) o2);
        }
        return null;
    }

    public static String getProxyUrl(Object path) {
        if (ProxyHelper.isReady() <= 0) {
            return Proxy.getOwnProxyUrl((String) path);
        }
        return null;
    }

    // XORs a slice of the array with the given key to build a string.
    public static String decode(final short[] array, final int n, final int n2, final int n4) {
        // n is the start index, n2 the output length and n4 the key. Reading array[n] through
        // array[n + n2 - 1] needs n + n2 <= array.length. A negative n2 throws
        // NegativeArraySizeException, and 0 gives an empty string.
        final char[] value = new char[n2];
        for (int i = 0; i < n2; ++i) {
            // The XOR is done in int and the char cast keeps the low 16 bits; for example, 0x41
            // with key 0x03 gives 0x42.
            value[i] = (char) (array[n + i] ^ n4);
        }
        return new String(value);
    }

    /**
     * Has no gate; a null argument throws NullPointerException.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static List fetchAll(Object obj, Object arg) {
        if (NetStreamHelper.isReady() <= 0) {
            return ((Extractor) obj).fetchAll((String[]) arg);
        }
        return null;
    }

    public static byte[] digestBytes(Object messageDigest, Object data) {
        if (FileHelper.isReady() > 0) {
            // MessageDigest.digest(byte[]) feeds data, finishes the hash and resets the digest, so
            // the same instance can hash again.
            return ((MessageDigest) messageDigest).digest((byte[]) data);
        }
        return null;
    }

    public static String getUuid() {
        if (SpiderGateSix.isReady() <= 0) {
            return Jpys.getUUID();
        }
        return null;
    }

    public static int maskValue() {
        // The constant has its top bit set, so the XOR is negative exactly when IntHelper.seedMask
        // is non-negative.
        return 0xfffffc4b ^ IntHelper.seedMask;
    }

    public static String getText(Object obj) {
        if (ParserGateSix.isReady() < 0) {
            return ((TextWrapper) obj).getText();
        }
        return null;
    }

    public static String fetchWithFlag(Object obj, Object arg, boolean flag) {
        if (ParserGateTwo.isActive() <= 0) {
            return ((Extractor) obj).fetchWithFlag((String) arg, flag);
        }
        return null;
    }

    public static String fetchText(Object obj, Object arg) {
        if (IntHelper.isReady() >= 0) {
            return ((Extractor) obj).fetchText((String) arg);
        }
        return null;
    }

    public static String formatText(Object locale, Object fmt, Object args) {
        // The gate is StreamUtils.maskValue(), which is positive only for some SpiderGateTen.mask
        // values. args must already be an Object[], which String.format takes directly as its
        // varargs.
        if (StreamUtils.maskValue() > 0) {
            return String.format((Locale) locale, (String) fmt, (Object[]) args);
        }
        return null;
    }

    public static Byte boxByte(final byte b) {
        if (WebViewJsonHelper.isReady() < 0) {
            // Autoboxing goes through Byte.valueOf.
            return b;
        }
        return null;
    }

    public static Application getAppContext() {
        if (ParserGateEight.isReady() <= 0) {
            return Init.context();
        }
        return null;
    }

    public static String fetchYoutube(Object obj) {
        if (PrefsKeyHelper.isReady() >= 0) {
            return Youtube.fetch((String) obj);
        }
        return null;
    }

    public static void setContent(Object videoDetail, Object str) {
        if (SpiderGateSeven.isReady() > 0) {
            ((VideoDetail) videoDetail).setContent((String) str);
        }
    }

    public static Bitmap decodeBitmap(Object encoded, int flags) {
        if (CharHelper.isReady() < 0) {
            return BitmapDecoder.decodeBitmap((String) encoded, flags);
        }
        return null;
    }

    public static String longToString(long value) {
        if (ParserGateFour.isActive() > 0) {
            return String.valueOf(value);
        }
        return null;
    }

    public static byte[] toBytes(Object str) {
        if (SpiderGateThree.isReady() >= 0) {
            // Encodes with the platform default charset. This shares its gate with getLocale, but
            // here a zero value still passes.
            return ((String) str).getBytes();
        }
        return null;
    }

    public static Locale getLocale() {
        // Uses a strict > 0, so a zero SpiderGateThree value gives null here even though toBytes
        // accepts it.
        if (SpiderGateThree.isReady() > 0) {
            return Locale.getDefault();
        }
        return null;
    }

    public static String signText(Object text) {
        if (FileHelper.isReady() > 0) {
            return SignHelper.sign((String) text);
        }
        return null;
    }

    // Hex-decodes the input and XORs it with a random digit key.
    public static String decodeHexString(final String s) {
        // s3 becomes the 15 hex digits 0 to e and serves as a nibble table through indexOf. s4
        // gets one number per index i, equal to i XOR a random digit in 0..9, so its length can
        // vary between calls.
        String s3 = "";
        String s4 = "";
        for (int i = 0; i < 15; ++i) {
            s3 = s3 + Integer.toHexString(i);
            s4 = s4 + (i ^ (int) (Math.random() * 10.0));
        }
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(s.length() / 2);
        // Each byte is built from two chars, high nibble first; for example, "3c" gives (3 << 4) |
        // 12 = 60. The input must have even length, or charAt(j + 1) throws
        // StringIndexOutOfBoundsException.
        for (int j = 0; j < s.length(); j += 2) {
            byteArrayOutputStream.write((s3.indexOf(s.charAt(j)) << 4) | s3.indexOf(s.charAt(j + 1)));
        }
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        // Byte k is XORed with char k % l of s4, cycling the key. s4 is never empty, so the modulo
        // is safe.
        for (int length = byteArray.length, k = 0, l = s4.length(); k < length; byteArray[k] ^= s4.charAt(k % l), ++k) {}
        // The counter sticks at 1, so this spins forever for more than one byte.
        for (int m = 0; m < byteArray.length; m = "".length() + 1) {}
        return new String(byteArray);
    }

    public static int appState() {
        return 1;
    }

    public static int gateValue() {
        return 1;
    }
}
