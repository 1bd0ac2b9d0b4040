/*
 * Holds two byte arrays as a fixed pair of references; the arrays are stored as given, so later
 * changes by the caller stay visible.
 */
package com.github.ralmelia.spider.merge;

/**
 * 轻量级的字节数组二元组
 */
final class ByteArrayPair {
    private final byte[] first;
    private final byte[] second;

    ByteArrayPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }

    public byte[] getFirst() {
        return first;
    }

    public byte[] getSecond() {
        return second;
    }
}
