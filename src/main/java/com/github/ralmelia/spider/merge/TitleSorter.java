/*
 * Sorts the list in place by natural order; equal titles keep their relative order.
 */
package com.github.ralmelia.spider.merge;

import java.util.Collections;
import java.util.List;

/** Sorts titles in natural order. */
public class TitleSorter {

    public static void sort(List titles) {
        Collections.sort(titles);
    }
}
