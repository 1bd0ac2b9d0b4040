package com.github.ralmelia.spider.merge;

import java.util.AbstractList;
import java.util.Spliterator;

/**
 * The immutable list view of an immutable collection; the changing methods of AbstractList throw
 * UnsupportedOperationException.
 */
public abstract class ImmutableListView<E> extends AbstractList<E> {
    /** Spliterator characteristics of an immutable list. */
    static final int FLAGS = Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED;
}
