/*
 * Holds two shared mutable static fields, a factory for a dismiss listener and a nested
 * KeyValueData type. The listener and KeyValueData both ignore what they are given.
 */
package com.github.ralmelia.spider;

import android.content.DialogInterface;

// Stands in for another spider whose code is not here.
public class Pan {

    public static boolean enabled;
    public static String tag;

    /** A listener that does nothing on dismiss. */
    public static DialogInterface.OnDismissListener dismissInputQRCode() {
        return dialog -> {
        };
    }

    public static class KeyValueData {

        public static KeyValueData keyValueData(String text) {
            // The text argument is ignored, and every call returns a new empty instance.
            return new KeyValueData();
        }
    }
}
