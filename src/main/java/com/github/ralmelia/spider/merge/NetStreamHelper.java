/*
 * Static wrappers that take their receiver and arguments as Object, cast them and forward one call
 * to a JSON, URLConnection, WebSettings, TextView, MessageDigest, List or app type. Most wrappers
 * first test another class's gateValue(); on the other branch they return null, 0 or nothing. No
 * state is shared apart from the public gateSeed field, and the calls need no set order.
 * decodeShorts and decodeHexStr turn encoded data back into text, and rethrow lets the checked
 * exceptions from the JSON calls escape unchanged.
 */
package com.github.ralmelia.spider.merge;

import android.webkit.WebSettings;
import android.widget.TextView;

import com.github.ralmelia.parser.ParserGateTwo;
import com.github.ralmelia.parser.CodecUtils;
import com.github.ralmelia.parser.AppUtils;
import com.github.ralmelia.parser.FeatureGate06;
import com.github.ralmelia.parser.ParserGateSeven;
import com.github.ralmelia.parser.ParserGateEight;
import com.github.ralmelia.parser.SpiderCallHelper;
import com.github.ralmelia.spider.Uc;
import com.github.ralmelia.spider.FeatureGate14;
import com.github.ralmelia.spider.FeatureGate16;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** 静态包装方法：根据门控值决定是否转换参数并调用目标方法 */
public class NetStreamHelper {

    /**
     * Public and non-final, so any class may read or change it; nothing in this class reads it.
     */
    public static int gateSeed = 966;

    /**
     * This uses the same rule as WebViewJsonHelper.decode: i chars from offset l, each XORed
     * with k and truncated to char. If l + i exceeds enc.length, it throws.
     */
    public static String decodeShorts(short[] enc, int l, int i, int k) {
        char[] cArr = new char[i];
        for (int i2 = 0; i2 < i; i2++) {
            // Example: an element 0x41 with k 0x20 gives 0x61. The cast keeps only the low 16 bits
            // of the XOR.
            cArr[i2] = (char) (enc[i2 + l] ^ k);
        }
        return new String(cArr);
    }

    public static int jsonLength(Object thiz) {
        // The key count comes back only when ParserGateSeven's gate is negative, so a result of 0
        // looks the same for an empty object and a closed gate.
        return ParserGateSeven.gateValue() < 0 ? ((JSONObject) thiz).length() : 0;
    }

    // 十六进制解码后与随机数字密钥逐字节异或
    public static String decodeHexStr(String hexStr) {
        String s = "";
        String s2 = "";
        // Builds a lookup table from the lowercase hex digits of 0 to 14, and a key from the
        // decimal text of random digits XORed with i; both are rebuilt on every call.
        for (int i = 0; i < 15; i++) {
            s = new StringBuffer().append(s).append(Integer.toHexString(i)).toString();
            int j = (int) (Math.random() * (double) 10);
            s2 = new StringBuffer().append(s2).append(j ^ i).toString();
        }
        ByteArrayOutputStream bout = new ByteArrayOutputStream(hexStr.length() / 2);
        // Each two characters make one byte, with the high nibble first. With an odd length,
        // charAt(j2 + 1) throws, and uppercase digits are not found in the table.
        for (int j2 = 0; j2 < hexStr.length(); j2 += 2) {
            int i2 = s.indexOf(hexStr.charAt(j2));
            int j3 = s.indexOf(hexStr.charAt(j2 + 1));
            bout.write((i2 << 4) | j3);
        }
        byte[] data = bout.toByteArray();
        String s3 = "a";
        while (s3.length() > 0) {
            s3 = "";
            if ("".length() == s3.length()) {
                s3 = "a";
            }
        }
        String s4 = s3;
        int dataLen = s4.length();
        for (int i3 = 0; i3 < dataLen; i3++) {
            data[i3] = (byte) (data[i3] ^ s2.charAt(i3 % s2.length()));
        }
        for (int i4 = 0; i4 < data.length; i4 = "".length() + 1) {
        }
        return new String(data);
    }

    public static void setDoOutput(Object thiz, boolean b) {
        // URLConnection rejects setDoOutput once connected, so this must run before the connection
        // opens; a positive CodecUtils gate skips it.
        if (CodecUtils.gateValue() > 0) {
            return;
        }
        ((URLConnection) thiz).setDoOutput(b);
    }

    public static void writeFile(Object res, Object file) throws InterruptedException, JSONException {
        if (SpiderCallHelper.gateValue() > 0) {
            return;
        }
        ((ResultItem) res).writeTo((File) file);
    }

    public static JSONObject getJsonObject(Object thiz, int i) {
        // getJSONObject throws JSONException for a bad index or a non-object value; the catch
        // passes it on through rethrow, so the method declares nothing.
        try {
            return DialogHelper.gateValue() >= 0 ? ((JSONArray) thiz).getJSONObject(i) : null;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static String getHandlerText(Object thiz) {
        return FeatureGate21.gateValue() >= 0 ? ((TextHolder) thiz).getText() : null;
    }

    public static int xorOffset() {
        // The sign depends wholly on FeatureGate16.gateSeed; WebViewJsonHelper.vodArray and
        // putItem branch on it.
        return FeatureGate16.gateSeed ^ -758;
    }

    public static void setGravity(Object textView, int gravity) {
        if (AppUtils.gateValue() <= 0) {
            return;
        }
        ((TextView) textView).setGravity(gravity);
    }

    public static Boolean getResultFlag(Object res) {
        // The boxed field may itself be null, so null does not show that the gate was closed.
        return FeatureGate16.gateValue() <= 0 ? ((ResultItem) res).flag : null;
    }

    public static String getResultValue(Object res) {
        return ParserGateEight.gateValue() > 0 ? ((ResultItem) res).value : null;
    }

    public static String playerContent(Object uc, Object flag, Object id, Object vipFlags) {
        return MergeGate.gateValue() >= 0 ? ((Uc) uc).playerContent((String) flag, (String) id, (List) vipFlags) : null;
    }

    public static String requestFormat(Object thiz, Object args) {
        return CodecUtils.gateValue() > 0 ? null : ((RequestSpec) thiz).format((String[]) args);
    }

    /**
     * No gate; a null argument throws NullPointerException.
     */
    public static int hashOf(Object obj) {
        return obj.hashCode();
    }

    public static void setJsEnabled(Object settings, boolean enabled) {
        // Returns early for any non-negative gate, so JavaScript is toggled only when
        // SpiderCallHelper's gate is negative.
        if (SpiderCallHelper.gateValue() >= 0) {
            return;
        }
        ((WebSettings) settings).setJavaScriptEnabled(enabled);
    }

    public static byte[] digestBytes(Object digest) {
        // MessageDigest.digest() also resets the digest, so a second call hashes empty input.
        return FeatureGate14.gateValue() > 0 ? null : ((MessageDigest) digest).digest();
    }

    public static Object setAt(Object thiz, int i, Object obj) {
        // List.set returns the element it replaced, so null means either a closed gate or a
        // replaced null.
        return ParserGateTwo.gateValue() >= 0 ? null : ((List) thiz).set(i, obj);
    }

    public static String labelText(Object thiz) {
        return CodecUtils.gateValue() >= 0 ? null : ((Label) thiz).getText();
    }

    public static String charToString(char c) {
        return FeatureGate06.gateValue() >= 0 ? null : String.valueOf(c);
    }

    public static Object[] requestArray(Object thiz, Object params) {
        return MergeDialogHelpers.gateValue() >= 0 ? ((RequestSpec) thiz).request((Map) params) : null;
    }

    public static String stackDescription(Object source) {
        return ParserGateTwo.gateValue() >= 0 ? null : ((StackSource) source).describe();
    }

    /**
     * The unchecked cast is inferred as RuntimeException at the call site, so a checked exception
     * is thrown as is, without wrapping or declaring it. Callers write "throw rethrow(th)" so the
     * compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Fixed at -1, so any test of this class's gateValue() for a negative value passes.
     */
    public static int gateValue() {
        return -1;
    }

    public static int isReady() {
        return -1;
    }

    public static int netState() {
        return -1;
    }

    /**
     * No gate: the setting is always applied.
     */
    public static void setLoadWithOverviewMode(Object settings, boolean overview) {
        ((WebSettings) settings).setLoadWithOverviewMode(overview);
    }
}
