/*
 * Offers a static fetch method that returns null for any url.
 */
package com.github.ralmelia.spider;

// Stands in for another spider whose code is not here.
public class Youtube {

    public static String fetch(String url) {
        return null;
    }
}
