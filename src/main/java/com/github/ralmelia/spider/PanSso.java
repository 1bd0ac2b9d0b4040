/*
 * Offers searchContent, which returns null for any key, flag and share info.
 */
package com.github.ralmelia.spider;

// Stands in for another spider whose code is not here.
public class PanSso {

    public String searchContent(String key, boolean quick, String shareInfo) {
        return null;
    }
}
