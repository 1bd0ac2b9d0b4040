/*
 * Adds push, clear and an emptiness check to IntList. clear keeps the array and only resets size
 * to zero.
 */
package com.github.ralmelia.spider.merge;

import java.util.Arrays;

/**
 * An IntList used as a stack: push adds on top, the top is the last element.
 */
public class IntStack extends IntList {

    public final void push(int value) {
        // A full array doubles in length, so four slots grow to 8, then to 16.
        if (this.size == this.data.length) {
            this.data = Arrays.copyOf(this.data, this.size * 2);
        }
        this.data[this.size++] = value;
    }

    public final void clear() {
        this.size = 0;
    }

    public final boolean isEmpty() {
        return this.size == 0;
    }
}
