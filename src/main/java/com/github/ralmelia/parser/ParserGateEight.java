/*
 * Wraps single platform and app calls behind gate checks: each wrapper takes untyped arguments,
 * tests a value returned by another class's gateValue() or similar method, and only when the
 * comparison holds casts the arguments and makes the call. When the check fails, the wrapper
 * returns null, 0 or does nothing. The casts sit inside the taken branch, so a wrong argument type
 * throws ClassCastException only when the gate lets the call through. The last four methods return
 * fixed constants for other classes to test.
 */
package com.github.ralmelia.parser;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import com.github.ralmelia.spider.Ali;
import com.github.ralmelia.spider.SpiderGateFive;
import com.github.ralmelia.spider.SpiderGateFour;
import com.github.ralmelia.spider.SpiderGateNine;
import com.github.ralmelia.spider.SpiderGateOne;
import com.github.ralmelia.spider.SpiderGateSeven;
import com.github.ralmelia.spider.SpiderGateTen;
import com.github.ralmelia.spider.merge.CryptoHelper;
import com.github.ralmelia.spider.merge.EqualsHelper;
import com.github.ralmelia.spider.merge.FileHelper;
import com.github.ralmelia.spider.merge.MapHelper;
import com.github.ralmelia.spider.merge.RequestSpec;
import com.github.ralmelia.spider.merge.ResultHelper;
import com.github.ralmelia.spider.merge.ResultItem;
import com.github.ralmelia.spider.merge.TextJoiner;
import com.github.ralmelia.spider.merge.TitleSorter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;

public class ParserGateEight {
    /**
     * Public and non-final, so any class can change it at run time.
     */
    public static int offsetC = -916;

    // XORs a slice of the array with the key and returns it as text
    public static String decode(short[] data, int offset, int length, int key) {
        // The length fixes the output size, and offset plus length must stay within the array,
        // otherwise ArrayIndexOutOfBoundsException is thrown; a length of 0 gives an empty string.
        char[] chars = new char[length];
        // Each short is XORed with the key and cut to a 16-bit char, for example 0x64 ^ 0x05 gives
        // 0x61, which is 'a'.
        for (int i = 0; i < length; i++) chars[i] = (char) (data[offset + i] ^ key);
        return new String(chars);
    }

    public static Double boxDouble(double val) {
        // A null result here makes any caller that unboxes it throw NullPointerException.
        return SpiderGateFive.gateValue() >= 0 ? Double.valueOf(val) : null;
    }

    public static void unlockLock(Object lock) {
        // This uses a different gate class than lockLock, so whether a lock taken there is
        // released here depends on both values.
        if (SpiderGateNine.gateValue() < 0) {
            ((ReentrantLock) lock).unlock();
        }
    }

    public static long dateTime(Object date) {
        return SpiderGateFour.gateValue() <= 0 ? ((Date) date).getTime() : 0L;
    }

    public static String decodeHexAlt(String hex) {
        int index = 0;
        String a = "";
        String b = "";
        // After fifteen passes, a holds the digits "0123456789abcde", and b holds fifteen digits
        // that change from call to call because of Math.random.
        for (int i = 0; i < 15; i++) { a = a + Integer.toHexString(i); b = b + ((int) (Math.random() * 10) ^ i); }
        ByteArrayOutputStream bOut = new ByteArrayOutputStream(hex.length() / 2);
        // Each pair of characters becomes one byte, with the first character's position in a as
        // the high nibble and the second as the low nibble; an odd-length input throws
        // StringIndexOutOfBoundsException at charAt(i + 1).
        for (int i = 0; i < hex.length(); i = i + 2) bOut.write((a.indexOf(hex.charAt(i)) << 4) | a.indexOf(hex.charAt(i + 1)));
        byte[] res = bOut.toByteArray();
        String k = "a";
        while (k.length() > 0) {
            k = "";
            if ("".length() == 0) k = "a";
        }
        int n = k.length();int j = b.length();
        for (int i = 0; i < n; i++) res[i] = (byte) (res[i] ^ b.charAt(i % j));
        for (; index < res.length; index = "".length() + 1) ;
        return new String(res);
    }

    public static Field getFieldOf(Object clazz, Object name) throws NoSuchFieldException {
        // Class.getField finds only public fields, including inherited ones, and throws
        // NoSuchFieldException when there is no such field.
        return CryptoHelper.gateValue() <= 0 ? ((Class) clazz).getField((String) name) : null;
    }

    public static void sortTitles(Object list) {
        if (FileHelper.gateValue() > 0) {
            TitleSorter.sort((List) list);
        }
    }

    public static String getRequestName(Object spec) {
        return SpiderGateNine.gateValue() <= 0 ? ((RequestSpec) spec).name : null;
    }

    public static AlertDialog.Builder neutralButton(Object builder, Object label, Object listener) {
        // On success, the builder itself is returned so calls can be chained; a null return breaks
        // such a chain.
        return ParserGateSix.gateValue() <= 0
                ? ((AlertDialog.Builder) builder).setNeutralButton((CharSequence) label, (DialogInterface.OnClickListener) listener)
                : null;
    }

    public static void dismissDialog(Object dialog) {
        if (ParserGateNine.gateValue() > 0) {
            ((Dialog) dialog).dismiss();
        }
    }

    public static int magicConstant() {
        // The result depends only on SpiderGateTen.seed; for example, a seed of 0 gives
        // 0xfffffda8, which is -600.
        return 0xfffffda8 ^ SpiderGateTen.seed;
    }

    public static Iterator setIterator(Object set) {
        return SpiderGateSeven.gateValue() <= 0 ? ((Set) set).iterator() : null;
    }

    public static String fetchResult(Object item, Object id, Object name, boolean flag, Object url, Object store, int step)
            throws InterruptedException, JSONException {
        // Unlike the other wrappers here, this one passes on InterruptedException and
        // JSONException from fetch.
        return ParserGateOne.gateValue() < 0
                ? ((ResultItem) item).fetch((String) id, (String) name, flag, (String) url, (File) store, step) : null;
    }

    public static String getJoinedInfo(Object sb, Object subject, Object suffix) {
        return EqualsHelper.gateValue() <= 0 ? TextJoiner.join((StringBuilder) sb, (String) subject, (String) suffix) : null;
    }

    public static String getResultText(Object result) {
        return ResultHelper.gateValue() <= 0 ? ((ResultItem) result).text : null;
    }

    public static String detailContentOf(Object spider, Object ids) {
        // Because 0x1f5 has no sign bit, xorValueOne() is negative exactly when
        // SpiderGateFive.seed is negative, so only then does the detail request run.
        return ParserHelperTwo.xorValueOne() < 0 ? ((Ali) spider).detailContent((List) ids) : null;
    }

    public static void interruptThread(Object thread) {
        if (SpiderGateOne.gateValue() >= 0) {
            ((Thread) thread).interrupt();
        }
    }

    public static Object linkedMapGet(Object map, Object key) {
        return MapHelper.gateValue() > 0 ? ((LinkedHashMap) map).get(key) : null;
    }

    public static int hashOf(Object item) {
        // There is no gate here, and a null item throws NullPointerException.
        return item.hashCode();
    }

    public static void lockLock(Object lock) {
        if (FileHelper.gateValue() >= 0) {
            ((ReentrantLock) lock).lock();
        }
    }

    public static int gateValue() {
        // Always 1, so any caller testing this value with > 0 or >= 0 always takes its branch.
        return 1;
    }

    public static int isReady() {
        // Always -1, the only negative constant among the four.
        return -1;
    }

    public static int keyMask() {
        return 1;
    }

    public static int parserEightState() {
        return 1;
    }
}
