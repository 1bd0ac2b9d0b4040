/*
 * Two mutable static ints, mask and seed, both start at 1.
 */
package com.github.ralmelia.spider;

/** Seeds that the gated wrappers read. */
public class SpiderGateTen {

    public static int mask = 1;

    public static int seed = 1;
}
