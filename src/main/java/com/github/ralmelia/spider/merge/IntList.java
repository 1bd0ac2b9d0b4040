/*
 * The backing store for IntStack. data starts with four slots, and only the first size of them are
 * in use.
 */
package com.github.ralmelia.spider.merge;

/**
 * A list of ints in an array that grows.
 */
public class IntList {
    protected int[] data = new int[4];
    protected int size;

    public final int get(int i) {
        return this.data[i];
    }

    public final int size() {
        return this.size;
    }
}
