/*
 * Combines the three hash codes in order through Objects.hash. A null argument counts as 0, and a
 * map hashes by its entries, not by their order.
 */
package com.github.ralmelia.spider.merge;

import java.util.Map;
import java.util.Objects;

/** Signs a request. */
public class SignatureHelper {

    /** The hash of the name, parameters and headers in hex. */
    public static String sign(String name, Map params, Map headers) {
        return Integer.toHexString(Objects.hash(name, params, headers));
    }
}
