/*
 * Supplies a fixed gate value: settingsState always returns -1.
 */
package com.github.ralmelia.spider.merge;

/** Gate values that the gated wrappers read. */
public class WebSettingsHelper {

    public static int settingsState() {
        return -1;
    }
}
