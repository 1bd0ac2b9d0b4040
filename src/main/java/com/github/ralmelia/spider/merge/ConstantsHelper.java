/*
 * One mutable static int, constantSeed, which starts at 1.
 */
package com.github.ralmelia.spider.merge;

/** Seeds that the gated wrappers read. */
public class ConstantsHelper {

    public static int constantSeed = 1;
}
