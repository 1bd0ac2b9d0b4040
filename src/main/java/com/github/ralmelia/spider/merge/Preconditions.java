/*
 * Static checks that throw on bad arguments, state or indices, formatting messages through
 * CheckMessages.format. Element indices must lie in [0, size), position indices in [0, size], and
 * a range needs 0 <= start <= end <= size. A negative size is reported as IllegalArgumentException
 * instead of an index error.
 */
package com.github.ralmelia.spider.merge;

/**
 * 参数、状态与索引校验工具
 */
public class Preconditions {
    /**
     * Index 3 with size 3 fails with the must-be-less-than-size message; size 0 rejects every
     * index.
     */
    public static int checkElementIndex(int index, int size) {
        if (index < 0 || index >= size) {
            String badIndex = null;
            if (index < 0) {
                badIndex = "%s (%s) must not be negative";
                throw new IndexOutOfBoundsException(CheckMessages.format(badIndex, "index", index));
            }
            // A negative size is only reported when the index is non-negative, since the
            // negative-index check fires first.
            if (size < 0) {
                throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
            }
            badIndex = "%s (%s) must be less than size (%s)";
            throw new IndexOutOfBoundsException(CheckMessages.format(badIndex, "index", index, size));
        }
        return index;
    }

    /**
     * Reports the first bad bound found: start outside [0, size], then end, else an inverted
     * range; start 2, end 1, size 5 gives the end-less-than-start message.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String result = null;
            if (start < 0 || start > size) {
                result = badPositionIndex(start, size, "start index");
                throw new IndexOutOfBoundsException(result);
            }
            if (end < 0 || end > size) {
                result = badPositionIndex(end, size, "end index");
                throw new IndexOutOfBoundsException(result);
            }
            result = "end index (%s) must not be less than start index (%s)";
            throw new IndexOutOfBoundsException(CheckMessages.format(result, end, start));
        }
    }

    /**
     * The message goes through String.valueOf, so a null message becomes "null".
     */
    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }

    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }

    public static int checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
        return index;
    }

    /**
     * Builds, rather than throws, the message for an index outside [0, size]; a negative size is
     * thrown here instead.
     */
    private static String badPositionIndex(int index, int size, String desc) {
        String result = null;
        if (index < 0) {
            result = "%s (%s) must not be negative";
            return CheckMessages.format(result, desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException(new StringBuilder(26).append("negative size: ").append(size).toString());
        }
        result = "%s (%s) must not be greater than size (%s)";
        return CheckMessages.format(result, desc, index, size);
    }
}
