/*
 * Slots at or past length are ignored, so one array can back a shorter list; EMPTY is the shared
 * zero-length instance.
 */
package com.github.ralmelia.spider.merge;

/**
 * An immutable list over the first length slots of an array.
 */
final class RegularImmutableList<E> extends ImmutableListView<E> {
    static final RegularImmutableList<Object> EMPTY = new RegularImmutableList<>(new Object[0], 0);

    private final Object[] array;
    private final int length;

    RegularImmutableList(Object[] array, int length) {
        this.array = array;
        this.length = length;
    }

    @Override
    public E get(int index) {
        // The index is checked against length, not against the array's size, before the slot is
        // read and cast to E.
        return (E) array[Preconditions.checkElementIndex(index, length)];
    }

    @Override
    public int size() {
        return length;
    }
}
