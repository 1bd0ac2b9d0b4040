/*
 * Stores a set of several elements twice: elements in order for iteration, and table as an
 * open-addressing hash table that contains probes. size and hashCode arrive precomputed from the
 * builder. EMPTY's single null slot with mask 0 makes every lookup answer false.
 */
package com.github.ralmelia.spider.merge;

import java.util.Arrays;
import java.util.Iterator;

/**
 * An immutable set of several elements: they are kept in order in an array and found through an
 * open-addressing hash table built by ImmutableSet.
 */
final class RegularImmutableSet<E> extends ImmutableSet<E> {
    static final RegularImmutableSet<Object> EMPTY = new RegularImmutableSet<>(new Object[0], 0, new Object[1], 0, 0);

    private final Object[] elements;
    private final int hashCode;
    private final Object[] table;
    private final int mask;
    private final int size;

    RegularImmutableSet(Object[] elements, int hashCode, Object[] table, int mask, int size) {
        this.elements = elements;
        this.hashCode = hashCode;
        this.table = table;
        this.mask = mask;
        this.size = size;
    }

    @Override
    public boolean contains(Object o) {
        // The same probing as the table was filled with.
        for (int slot = CollectionChecks.smear(o.hashCode()); ; slot++) {
            // slot & mask wraps the index: with mask 7, a start of 13 probes 5, 6, 7, 0 and so on.
            // The loop stops only at a null slot or a match, so the table must always keep one
            // null slot.
            Object candidate = table[slot & mask];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(o)) {
                return true;
            }
        }
    }

    @Override
    public Iterator<E> iterator() {
        return (Iterator<E>) Arrays.asList(elements).subList(0, size).iterator();
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public int hashCode() {
        return hashCode;
    }
}
