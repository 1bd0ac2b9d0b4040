/*
 * getUUID returns a new random UUID string on each call.
 */
package com.github.ralmelia.spider;

import java.util.UUID;

// Stands in for another spider whose code is not here.
public class Jpys {

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }
}
