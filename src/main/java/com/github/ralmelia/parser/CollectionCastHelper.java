/*
 * Wraps single library and project calls in static methods that take Object arguments, cast them
 * to the needed type and run the call only when a state value read from another class passes a
 * sign test. When the test fails, the call is skipped and a fixed default (null, false or 0) comes
 * back. A caller therefore cannot tell a skipped call from a real null, false or zero result. The
 * class also holds a short-array XOR decoder and a value derived by XOR with a seed held
 * elsewhere.
 */
package com.github.ralmelia.parser;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.Uri;
import android.text.TextUtils;

import com.github.ralmelia.spider.SpiderGateTwo;
import com.github.ralmelia.spider.SpiderGateFour;
import com.github.ralmelia.spider.merge.TextPairHelper;
import com.github.ralmelia.spider.merge.Meta;
import com.github.ralmelia.spider.merge.CryptoHelper;
import com.github.ralmelia.spider.merge.MediaHelper;
import com.github.ralmelia.spider.merge.FileHelper;
import com.github.ralmelia.spider.merge.ListCheckHelper;
import com.github.ralmelia.spider.merge.WebViewJsonHelper;
import com.github.ralmelia.spider.merge.NetStreamHelper;
import com.github.ralmelia.spider.merge.MapHelper;
import com.github.ralmelia.spider.merge.ItemSource;
import com.github.ralmelia.spider.merge.TextSupplier;
import com.github.ralmelia.spider.merge.TextHelper;
import com.github.ralmelia.spider.merge.ActivityHelper;
import com.github.ralmelia.spider.merge.TextSource;
import com.github.ralmelia.spider.merge.ItemHolder;
import com.github.ralmelia.spider.merge.MergeHelpers;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.locks.ReentrantLock;

// Static cast wrappers, each guarded by a state value read from another class.
public class CollectionCastHelper {

    public static int offsetB = 871;

    public static Object treeMapPut(Object map, Object key, Object value) {
        // The result is the key's previous value or null, as TreeMap.put returns. Null is also
        // what comes back when netState is zero or positive, so the result cannot show whether the
        // entry was stored.
        return NetStreamHelper.netState() < 0 ? ((TreeMap) map).put(key, value) : null;
    }

    public static ScheduledExecutorService newScheduledPool(int size) {
        // Each call creates a new pool that the caller owns and must shut down. The result is null
        // when parserThreeState is positive.
        return ParserGateThree.parserThreeState() <= 0 ? Executors.newScheduledThreadPool(size) : null;
    }

    public static Date calendarTime(Object calendar) {
        return TimeGate.timeState() >= 0 ? ((Calendar) calendar).getTime() : null;
    }

    public static ExecutorService newFixedPool(int size) {
        return SpiderGateFour.gateFourState() <= 0 ? Executors.newFixedThreadPool(size) : null;
    }

    public static AlertDialog showBuilder(Object builder) {
        return SpiderCallHelper.callState() < 0 ? ((AlertDialog.Builder) builder).show() : null;
    }

    public static String textOf(Object supplier) {
        return ParserGateEight.parserEightState() > 0 ? ((TextSupplier) supplier).supply() : null;
    }

    public static String lowerCaseLocale(Object text, Object locale) {
        return MergeHelpers.mergeState() >= 0 ? ((String) text).toLowerCase((Locale) locale) : null;
    }

    public static String toLowerText(Object text) {
        return CryptoKeyHelper.keyState() < 0 ? ((String) text).toLowerCase() : null;
    }

    public static boolean lockTry(Object lock) {
        // False means either the lock was busy or the gate blocked the attempt. In both cases the
        // lock is not held, so the caller must not call unlock.
        return SpiderGateTwo.gateTwoState() >= 0 ? ((ReentrantLock) lock).tryLock() : false;
    }

    public static int itemSize(Object source) {
        // Zero is the gate's default as well as a real empty count, so callers cannot take it to
        // mean an empty source.
        return ParserGateSeven.parserSevenState() < 0 ? ((ItemSource) source).count() : 0;
    }

    public static Class[] paramTypes(Object method) {
        return NetStreamHelper.netState() < 0 ? ((Method) method).getParameterTypes() : null;
    }

    public static void closeActivity(Object activity) {
        if (WebViewJsonHelper.webViewState() <= 0) {
            ActivityHelper.close((Activity) activity);
        }
    }

    public static String intText(int value) {
        return NetStreamHelper.netState() < 0 ? Integer.toString(value) : null;
    }

    public static String joinText(Object delimiter, Object parts) {
        return MediaHelper.mediaState() < 0 ? TextUtils.join((CharSequence) delimiter, (Iterable) parts) : null;
    }

    public static String substringOf(Object builder, int start, int end) {
        // When the gate passes, the bounds must satisfy 0 <= start <= end <= length, or
        // StringBuilder throws StringIndexOutOfBoundsException. A failed gate returns null even
        // for bad bounds.
        return StreamUtils.streamState() > 0 ? ((StringBuilder) builder).substring(start, end) : null;
    }

    public static String cleanText(Object text) {
        return FileHelper.fileState() > 0 ? TextHelper.clean((String) text) : null;
    }

    public static String sourceText(Object source) {
        return ReflectiveCastHelper.maskedValue() >= 0 ? ((TextSource) source).source() : null;
    }

    public static boolean listEmpty(Object list) {
        return ListCheckHelper.listState() >= 0 ? ((ArrayList) list).isEmpty() : false;
    }

    public static int cryptoMask() {
        // The constant has its top bit set, so the result is negative exactly when keySeed is zero
        // or positive.
        return 0xfffffe9f ^ CryptoKeyHelper.keySeed;
    }

    public static String uriScheme(Object uri) {
        return NetStreamHelper.netState() < 0 ? ((Uri) uri).getScheme() : null;
    }

    public static int mapSize(Object map) {
        return MapHelper.mapState() <= 0 ? ((AbstractMap) map).size() : 0;
    }

    public static int rotateLeftInt(int value, int distance) {
        // Bits shifted out on the left come back on the right, so rotating 0x80000001 by 1 gives
        // 0x00000003. Only the low five bits of distance count, so 33 acts like 1.
        return CryptoHelper.cryptoState() < 0 ? Integer.rotateLeft(value, distance) : 0;
    }

    // XORs each short of the slice with the key.
    public static String decode(short[] data, int start, int length, int key) {
        // Needs start >= 0 and start + length <= data.length, or the loop throws
        // ArrayIndexOutOfBoundsException. A negative length throws NegativeArraySizeException
        // here, and a zero length gives an empty string.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // The short is sign-extended before the XOR, but the char cast keeps only the low 16
            // bits. For example, short 0xFFFF with key 0x0010 gives int 0xFFFFFFEF, which becomes
            // char 0xFFEF.
            chars[index] = (char) (data[start + index] ^ key);
        }
        return new String(chars);
    }

    public static String metaText(Object meta) {
        return MapHelper.mapState() <= 0 ? ((Meta) meta).content() : null;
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
        while (hex.length() > 0) {
            byteArrayOutputStream.write((hexDigits.indexOf(hex.charAt(-2)) << 4) | hexDigits.indexOf(hex.charAt(-1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int noiseLength = noise.length();
        while (i < length) {
            byteArray[i] = (byte) (byteArray[i] ^ noise.charAt(i % noiseLength));
            i++;
        }
        return new String(byteArray);
    }

    public static String utilText(Object first, Object second) {
        return AppUtils.appState() >= 0 ? TextPairHelper.combine((String) first, (String) second) : null;
    }

    public static String holderText(Object holder) {
        return MergeHelpers.mergeState() >= 0 ? ((ItemHolder) holder).getLabel() : null;
    }

    public static String textSourceText(Object source) {
        return StreamUtils.streamState() >= 0 ? ((TextSource) source).text() : null;
    }

    public static int hashOf(Object value) {
        // No gate or null check, so a null value throws NullPointerException.
        return value.hashCode();
    }

    public static int keyMask() {
        return 1;
    }
}
