/*
 * Static helpers, with a private constructor so the class is never instantiated.
 */
package com.github.ralmelia.spider.merge;

/**
 * Element checks and hash spreading for the immutable collections.
 */
final class CollectionChecks {

    private CollectionChecks() {
    }

    static void checkElement(Object element, int index) {
        if (element == null) {
            // The index goes into the message so that a caller can tell which element was null.
            throw new NullPointerException("at index " + index);
        }
    }

    /**
     * Spreads the bits of a hash (the MurmurHash3 mixing step), so that hashes differing only in
     * their high bits still land apart in a power-of-two table.
     */
    static int smear(int hashCode) {
        // Multiply, rotate by 15, multiply: the same constants and rotation as the first step of
        // AliyunShare.update.
        return 0x1b873593 * Integer.rotateLeft(hashCode * 0xcc9e2d51, 15);
    }
}
