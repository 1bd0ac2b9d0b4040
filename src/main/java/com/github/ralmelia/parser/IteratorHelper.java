/*
 * Forwards to an iterator; next throws NoSuchElementException once hasNext is false.
 */
package com.github.ralmelia.parser;

import java.util.Iterator;

public final class IteratorHelper {

    public static boolean hasNext(Iterator iterator) {
        return iterator.hasNext();
    }

    public static Object next(Iterator iterator) {
        return iterator.next();
    }
}
