/*
 * Turns Base64 text into a Bitmap by decoding the text to bytes, then the bytes to an image.
 */
package com.github.ralmelia.spider.merge;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

/** Decodes a Base64 image. */
public class BitmapDecoder {

    /** flags are Base64 flags such as Base64.DEFAULT. */
    public static Bitmap decodeBitmap(String encoded, int flags) {
        byte[] bytes = Base64.decode(encoded, flags);
        // BitmapFactory returns null when the bytes are not a known image format. Bad Base64 makes
        // Base64.decode throw IllegalArgumentException.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
