/*
 * Turns a byte count into short text with a binary unit suffix.
 */
package com.github.ralmelia.spider.merge;

import java.text.DecimalFormat;

public final class FormatUtil {

    /** Bytes in the largest unit that keeps the number at 1 or more, e.g. 1536 gives "1.5KB". */
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        double value = size;
        int unit = 0;
        // Division stops at TB, so 2^50 bytes gives "1024TB"; zero, negative sizes and sizes below
        // 1024 stay in B.
        while (value >= 1024 && unit < units.length - 1) {
            value /= 1024;
            unit++;
        }
        return new DecimalFormat("0.##").format(value) + units[unit];
    }
}
