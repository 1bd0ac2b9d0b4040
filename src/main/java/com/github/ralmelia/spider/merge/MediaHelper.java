/*
 * Gated adapters for WebSettings, JSON reads, PrintStream output, AtomicInteger, TimeUnit,
 * ImageView scale types and the Quark and Zxzj helpers. Each returns null or 0, or skips its call,
 * when another class's keyMask() fails a sign test. The JSON getters rethrow any failure unchanged
 * through sneakyThrow, so checked JSON exceptions reach callers without a throws clause. keyMask()
 * depends on ParserKeySource.gateValue. The class also holds the same XOR and hex decoders as its
 * sibling classes.
 */
package com.github.ralmelia.spider.merge;

import android.webkit.WebSettings;
import android.widget.ImageView;

import com.github.ralmelia.parser.StringDecodeHelper;
import com.github.ralmelia.parser.ParserGateTwo;
import com.github.ralmelia.parser.ParserKeySource;
import com.github.ralmelia.parser.ParserStateGate;
import com.github.ralmelia.spider.Quark;
import com.github.ralmelia.spider.Zxzj;
import com.github.ralmelia.spider.SpiderGateOne;
import com.github.ralmelia.spider.SpiderGateFour;
import com.github.ralmelia.spider.SpiderKeyGate;
import com.github.ralmelia.spider.SpiderTextGate;
import com.github.ralmelia.spider.SpiderGateSeven;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

public class MediaHelper {
    /**
     * gateValue() returns this field unchanged.
     */
    public static int gateValue = -832;

    /**
     * Each output char is data[start + i] XOR key, for example key 1 on {0x62} gives "c".
     */
    public static String decode(short[] data, int start, int count, int key) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            chars[i] = (char) (data[start + i] ^ key);
        }
        return new String(chars);
    }

    /**
     * A null return here passed on to printLine throws NullPointerException if printLine's gate is
     * open.
     */
    public static PrintStream stdoutOrNull() {
        return PrefsKeyHelper.keyMask() > 0 ? System.out : null;
    }

    public static String decodeHexString(String hex) {
        int pos = 0;
        String key1 = "";
        String key2 = "";
        // Builds key1 "0123456789abcde" from Integer.toHexString and key2 from random digits XOR
        // i, so the XOR key differs on each call.
        for (int i = 0; i < 15; i++) {
            key1 += Integer.toHexString(i);
            key2 += (int) (Math.random() * 10) ^ i;
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream(hex.length() / 2);
        // Each pair of characters becomes one byte, for example "2b" gives 2 << 4 | 11 = 43;
        // odd-length input throws at charAt(i + 1).
        for (int i = 0; i < hex.length(); i += 2) {
            bos.write(key1.indexOf(hex.charAt(i)) << 4 | key1.indexOf(hex.charAt(i + 1)));
        }
        byte[] decoded = bos.toByteArray();
        int dataLen = decoded.length;
        int keyLen = key2.length();
        for (int i = 0; i < dataLen; i++) {
            decoded[i] = (byte) (decoded[i] ^ key2.charAt(i % keyLen));
        }
        // Never ends once the result holds two or more bytes.
        for (; pos < decoded.length; pos = "".length() + 1) {}
        return new String(decoded);
    }

    /**
     * Atomically increments and returns the new count, for example 4 becomes 5; a closed gate
     * returns 0 and leaves the counter unchanged.
     */
    public static int incrementCounter(Object counter) {
        return SpiderKeyGate.keyMask() <= 0 ? ((AtomicInteger) counter).incrementAndGet() : 0;
    }

    public static void ensureReady() {
        if (ParserStateGate.keyMask() < 0) {
            Bootstrap.start();
        }
    }

    public static ImageView.ScaleType scaleTypeCenterCrop() {
        return PrefsKeyHelper.keyMask() >= 0 ? ImageView.ScaleType.CENTER_CROP : null;
    }

    public static ParsedValue wrap(Object value) {
        return SpiderGateFour.keyMask() > 0 ? ParsedValue.parse((String) value) : null;
    }

    public static Object getListItem(Object list, int index) {
        return StringDecodeHelper.keyMask() >= 0 ? ((ArrayList) list).get(index) : null;
    }

    /**
     * 0xfffffd72 has its sign bit set, so the mask is non-negative when ParserKeySource.gateValue
     * is negative, and negative otherwise.
     */
    public static int keyMask() {
        return 0xfffffd72 ^ ParserKeySource.gateValue;
    }

    public static Pattern quarkPattern() {
        return ParserGateTwo.keyMask() < 0 ? Quark.pattern : null;
    }

    public static TimeUnit secondsUnit() {
        return MergeTimeGate.keyMask() < 0 ? TimeUnit.SECONDS : null;
    }

    /**
     * JSONException from a missing or non-string index, and ClassCastException, are caught and
     * rethrown as the same object; the throw keyword only satisfies the compiler.
     */
    public static String getJsonString(Object json, int index) {
        try {
            return JsonReadGate.keyMask() > 0 ? ((JSONArray) json).getString(index) : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void setPlaybackGesture(Object settings, boolean enabled) {
        if (SpiderGateOne.keyMask() > 0) {
            ((WebSettings) settings).setMediaPlaybackRequiresUserGesture(enabled);
        }
    }

    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    /**
     * Same rethrow pattern keyed by name; a missing key surfaces as the original JSONException.
     */
    public static String getJsonStringByKey(Object json, Object key) {
        try {
            return DialogHelper.keyMask() >= 0 ? ((JSONObject) json).getString((String) key) : null;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String unicodeToString(Object value) {
        return SpiderTextGate.keyMask() < 0 ? Zxzj.unicode2String((String) value) : null;
    }

    public static void printLine(Object out, Object text) {
        if (SpiderGateSeven.keyMask() >= 0) {
            ((PrintStream) out).println((String) text);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable propagates;
        // the RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }

    public static int gateValue() {
        return gateValue;
    }

    /**
     * Constant -1, with no gate.
     */
    public static int mediaState() {
        return -1;
    }

    /**
     * There is no gate here, so the flag is always applied.
     */
    public static void setDatabaseEnabled(Object settings, boolean enabled) {
        ((WebSettings) settings).setDatabaseEnabled(enabled);
    }
}
