/*
 * Sorts in place; the elements must be mutually Comparable, or Collections.sort throws
 * ClassCastException.
 */
package com.github.ralmelia.spider.merge;

import java.util.Collections;
import java.util.List;

/** Sorts a list in natural order. */
public class ListHelper {

    public static void sort(List list) {
        Collections.sort(list);
    }
}
