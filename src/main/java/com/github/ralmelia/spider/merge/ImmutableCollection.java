package com.github.ralmelia.spider.merge;

import java.util.AbstractCollection;

/**
 * Base of the immutable collections: they only give size and iterator, and the changing methods
 * of AbstractCollection throw UnsupportedOperationException.
 */
public abstract class ImmutableCollection<E> extends AbstractCollection<E> {
}
