/*
 * Holds exactly one element: size is always 1, and contains asks element.equals. Iteration goes
 * through Collections.singleton, whose iterator rejects remove with UnsupportedOperationException.
 */
package com.github.ralmelia.spider.merge;

import java.util.Collections;
import java.util.Iterator;

/**
 * An immutable set of one element.
 */
final class SingletonImmutableSet<E> extends ImmutableSet<E> {
    private final E element;

    SingletonImmutableSet(E element) {
        this.element = element;
    }

    @Override
    public boolean contains(Object o) {
        return element.equals(o);
    }

    @Override
    public Iterator<E> iterator() {
        return Collections.singleton(element).iterator();
    }

    @Override
    public int size() {
        return 1;
    }
}
