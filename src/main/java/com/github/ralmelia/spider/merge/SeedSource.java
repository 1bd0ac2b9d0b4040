/*
 * nextSeed always returns -1; no state advances between calls.
 */
package com.github.ralmelia.spider.merge;

/**
 * The seed of the main-thread release task.
 */
public class SeedSource {

    public static int nextSeed() {
        return -1;
    }
}
