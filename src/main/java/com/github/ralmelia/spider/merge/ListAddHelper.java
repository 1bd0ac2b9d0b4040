/*
 * Static wrappers: add returns the result of List.add, and printStackTrace writes the throwable's
 * trace to standard error.
 */
package com.github.ralmelia.spider.merge;

import java.util.List;

/**
 * Adding to a list and printing an error.
 */
public class ListAddHelper {

    public static boolean add(List list, Object item) {
        return list.add(item);
    }

    public static void printStackTrace(Throwable error) {
        error.printStackTrace();
    }
}
