/*
 * Extends Spider and adds a static proxy method that returns null for any parameter map.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.crawler.Spider;

import java.util.Map;

// Stands in for another spider whose code is not here; init and playerContent are Spider's own.
public class Uc extends Spider {

    public static Object[] proxy(Map params) {
        return null;
    }
}
