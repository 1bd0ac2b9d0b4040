/*
 * Provides gated cast wrappers for WebView settings, maps, sets, lists, JSON and project types
 * such as request and extraction helpers. Each wrapper casts its Object arguments and runs one
 * call only when a state value from another class passes a sign test. When the test fails it
 * returns null, false or 0, or does nothing. Callers cannot learn from the return value whether
 * the action happened, because these defaults match legitimate results such as a missing key or an
 * existing set member.
 */
package com.github.ralmelia.parser;

import android.content.Context;
import android.webkit.WebSettings;

import com.github.ralmelia.spider.Init;
import com.github.ralmelia.spider.Proxy;
import com.github.ralmelia.spider.SpiderGateThree;
import com.github.ralmelia.spider.SpiderGateEight;
import com.github.ralmelia.spider.merge.VideoDetail;
import com.github.ralmelia.spider.merge.RequestHelper;
import com.github.ralmelia.spider.merge.ResultItem;
import com.github.ralmelia.spider.merge.ListCheckHelper;
import com.github.ralmelia.spider.merge.WebSettingsHelper;
import com.github.ralmelia.spider.merge.Extractor;
import com.github.ralmelia.spider.merge.ListMapHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// Static cast wrappers, each guarded by a state value read from another class.
public class SpiderCastHelper {

    public static int offsetC = 43;

    public static void setAllowFileAccess(Object settings, boolean allow) {
        if (WebSettingsHelper.settingsState() <= 0) {
            ((WebSettings) settings).setAllowFileAccess(allow);
        }
    }

    public static void drivePortProxy() {
        if (ListCheckHelper.listState() >= 0) {
            Proxy.drivePort();
        }
    }

    public static Object mapPut(Object map, Object key, Object value) {
        // Returns the previous value for the key or null. The gate passes only when gateEightState
        // is strictly negative.
        return SpiderGateEight.gateEightState() < 0 ? ((Map) map).put(key, value) : null;
    }

    public static boolean setContains(Object set, Object value) {
        // False means either the value is absent or setState was positive.
        return SetHelper.setState() <= 0 ? ((HashSet) set).contains(value) : false;
    }

    public static void setDetailId(Object detail, Object id) {
        // Runs only when ReflectiveCastHelper.maskedValue is positive, so whether the id is set
        // depends on a seed in another class. No return value reports which case happened.
        if (ReflectiveCastHelper.maskedValue() > 0) {
            ((VideoDetail) detail).setId((String) id);
        }
    }

    public static boolean setAdd(Object set, Object value) {
        // False means either the value was already in the set or parserEightState was negative and
        // the add was skipped.
        return ParserGateEight.parserEightState() >= 0 ? ((HashSet) set).add(value) : false;
    }

    public static String requestString(Object text, Object other, Object map, Object otherMap) {
        return SpiderGateThree.gateThreeState() < 0 ? RequestHelper.request((String) text, (String) other, (Map) map, (Map) otherMap) : null;
    }

    public static int constantValue() {
        // XOR with 0x4c changes only low bits, so the result keeps the sign of gateEightSeed.
        return 0x4c ^ SpiderGateEight.gateEightSeed;
    }

    public static int listSize(Object list) {
        // Zero comes back both for an empty list and when appState is negative.
        return AppUtils.appState() >= 0 ? ((ArrayList) list).size() : 0;
    }

    public static void showMessage(Object message) {
        if (SpiderCallHelper.callState() < 0) {
            Init.show((String) message);
        }
    }

    public static boolean jsonIsNull(Object json, Object key) {
        // JSONObject.isNull is true for a missing key or an explicit JSON null. False is also the
        // default when parserThreeState is zero or positive.
        return ParserGateThree.parserThreeState() < 0 ? ((JSONObject) json).isNull((String) key) : false;
    }

    public static void clearMap(Object map) {
        if (AppUtils.appState() >= 0) {
            ((HashMap) map).clear();
        }
    }

    // XORs each short of the slice with the key.
    public static String decode(short[] data, int start, int length, int key) {
        // Requires start + length <= data.length and a non-negative length, or an array exception
        // is thrown.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (data[start + index] ^ key);
        }
        return new String(chars);
    }

    public static HashMap resultMap(Object item) {
        // Returns the item's data map itself, so changes made through the result affect the item.
        return ParserGateEight.parserEightState() >= 0 ? ((ResultItem) item).data : null;
    }

    public static int hashOf(Object value) {
        // Throws NullPointerException for a null value.
        return value.hashCode();
    }

    public static void attachContext(Object extractor, Object context) {
        if (SpiderCallHelper.callState() < 0) {
            ((Extractor) extractor).attach((Context) context);
        }
    }

    public static List mapToList(Object map) {
        return StreamUtils.streamState() >= 0 ? ListMapHelper.toList((Map) map) : null;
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
        // Reads two characters per byte, high nibble first: "1b" gives (1 << 4) | 11 = 27. An
        // odd-length input throws on the unpaired last character.
        for (int pos = 0; pos < hex.length(); pos += 2) {
            byteArrayOutputStream.write((hexDigits.indexOf(hex.charAt(pos)) << 4) | hexDigits.indexOf(hex.charAt(pos + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        int length = byteArray.length;
        int noiseLength = noise.length();
        for (int index = 0; index < length; index++) {
            byteArray[index] = (byte) (byteArray[index] ^ noise.charAt(index % noiseLength));
        }
        for (; i < byteArray.length; i = "".length() + 1) {
        }
        return new String(byteArray);
    }

    public static String extractWithArgs(Object extractor, Object args) {
        return SpiderGateThree.gateThreeState() < 0 ? ((Extractor) extractor).extract((String[]) args) : null;
    }
}
