/*
 * Holds a short-array XOR decoder, a hex-pair reader, a hash passthrough and a few integer
 * helpers, with no gated wrappers. One helper mixes a fixed constant with a seed read from
 * ConstantsHelper.
 */
package com.github.ralmelia.parser;

import com.github.ralmelia.spider.merge.ConstantsHelper;

import java.io.ByteArrayOutputStream;

public class StringDecodeHelper {

    public static int mixedConstant() {
        // 0x333 uses only low bits, so the result has the sign of constantSeed.
        return 0x333 ^ ConstantsHelper.constantSeed;
    }

    public static int seed = -485;

    public static int hashOf(Object value) {
        // Throws NullPointerException for a null value.
        return value.hashCode();
    }

    // XORs each short of the slice with the key.
    public static String decode(short[] data, int start, int length, int key) {
        // Requires start + length <= data.length. A negative length throws
        // NegativeArraySizeException.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            // Each char is the low 16 bits of the short XOR key, so the short's sign extension has
            // no effect.
            chars[index] = (char) (data[start + index] ^ key);
        }
        return new String(chars);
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
        for (int pos = 0; pos < hex.length(); pos += 2) {
            // Reads the input two characters at a time, high nibble first: "2c" gives (2 << 4) |
            // 12 = 44.
            byteArrayOutputStream.write((hexDigits.indexOf(hex.charAt(pos)) << 4) | hexDigits.indexOf(hex.charAt(pos + 1)));
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        String marker = "a";
        while (marker.length() > 0) {
            marker = "";
            if ("".length() == 0) {
                marker = "a";
            }
        }
        for (int index = 0; index < marker.length(); index++) {
            byteArray[index] = (byte) (byteArray[index] ^ noise.charAt(index % noise.length()));
        }
        for (; i < byteArray.length; i = "".length() + 1) {
        }
        return new String(byteArray);
    }

    public static int gateValue() {
        return 1;
    }

    public static int keyMask() {
        return 1;
    }
}
