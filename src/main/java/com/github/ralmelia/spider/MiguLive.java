/*
 * proxy always returns null, whatever strings it is given.
 */
package com.github.ralmelia.spider;

// Stands in for another spider whose code is not here.
public class MiguLive {

    public static Object[] proxy(String first, String second, String third) {
        return null;
    }
}
