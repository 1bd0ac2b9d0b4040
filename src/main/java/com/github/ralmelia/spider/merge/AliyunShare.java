/*
 * Two pure static functions with no state, so the same inputs always give the same hash. Integer
 * overflow wraps, and the mixing relies on that.
 */
package com.github.ralmelia.spider.merge;

/**
 * The 32-bit MurmurHash3 steps that hashCode methods build on: update mixes one value into the
 * hash, finish closes it over the number of values mixed.
 */
public final class AliyunShare {

    /**
     * The value is multiplied, rotated by 15 and multiplied again. The result is xored into hash,
     * rotated by 13, times 5, plus a constant.
     */
    public static int update(int hash, int value) {
        int k = Integer.rotateLeft(value * 0xCC9E2D51, 15) * 0x1B873593;
        return Integer.rotateLeft(hash ^ k, 13) * 5 + 0xE6546B64;
    }

    public static int finish(int hash, int count) {
        // count * 4 is the byte length of count ints, the input length that MurmurHash3 mixes in
        // before the final avalanche.
        hash ^= count * 4;
        hash = (hash ^ (hash >>> 16)) * 0x85EBCA6B;
        hash = (hash ^ (hash >>> 13)) * 0xC2B2AE35;
        return hash ^ (hash >>> 16);
    }
}
