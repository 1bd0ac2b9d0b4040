/*
 * Immutable set base that builds hashed sets from arrays with duplicates removed, caches a list
 * view of its elements, and compares with any Set by size and containment. createFromArray picks
 * an empty, singleton or open-addressed table form, and chooseTableSize keeps that table at most
 * 70% full. hashCode sums element hashes, matching the Set contract that equals relies on for its
 * fast reject.
 */
package com.github.ralmelia.spider.merge;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Set;

public abstract class ImmutableSet<E> extends ImmutableCollection<E> implements Set<E> {
    private transient ImmutableListView<E> asListCache;

    /**
     * Precondition: elements holds at least count entries; the array is rewritten in place, unique
     * elements compacted to the front and the tail nulled.
     */
    private static <E> ImmutableSet<E> createFromArray(int count, Object... elements) {
        if (count == 0) {
            return (ImmutableSet<E>) RegularImmutableSet.EMPTY;
        }
        if (count == 1) {
            Object element = elements[0];
            element.getClass();
            return new SingletonImmutableSet(element);
        }
        // Linear probing: each element starts at its smeared hash bucket and steps forward,
        // wrapping through the mask, until an empty slot (insert) or an equal element (dropped).
        // For count 4, the table has 8 slots and mask 7.
        int tableSize = chooseTableSize(count);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int hashCodeSum = 0;
        int uniqueCount = 0;
        for (int index = 0; index < count; index++) {
            Object element = elements[index];
            CollectionChecks.checkElement(element, index);
            int hash = element.hashCode();
            int slot = CollectionChecks.smear(hash);
            while (true) {
                int bucket = slot & mask;
                Object existing = table[bucket];
                if (existing == null) {
                    // 去重后的元素前移到数组头部
                    elements[uniqueCount] = element;
                    table[bucket] = element;
                    hashCodeSum += hash;
                    uniqueCount++;
                    break;
                }
                if (existing.equals(element)) {
                    break;
                }
                slot++;
            }
        }
        // Clears the slots left behind by dropped duplicates so only the unique prefix remains.
        Arrays.fill(elements, uniqueCount, count, (Object) null);
        if (uniqueCount == 1) {
            Object element = elements[0];
            element.getClass();
            return new SingletonImmutableSet(element);
        }
        // If duplicates shrank the set so far that a table under half the size would do, rebuild
        // from the compacted prefix rather than keep a sparse table.
        if (chooseTableSize(uniqueCount) < tableSize / 2) {
            return createFromArray(uniqueCount, elements);
        }
        // The element array is trimmed only when less than three quarters full: for length 8 the
        // limit is 4 + 2 = 6, so 5 unique elements are copied and 6 or more keep the array.
        return new RegularImmutableSet(uniqueCount < (elements.length >> 1) + (elements.length >> 2) ? Arrays.copyOf(elements, uniqueCount) : elements, hashCodeSum, table, mask, uniqueCount);
    }

    ImmutableListView<E> createAsList() {
        Object[] array = toArray();
        int flags = ImmutableListView.FLAGS;
        int length = array.length;
        return length == 0 ? (ImmutableListView<E>) RegularImmutableList.EMPTY : new RegularImmutableList(array, length);
    }

    @Override // java.util.Collection, java.util.Set
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // When both sides are RegularImmutableSet, differing hash codes prove inequality without a
        // containment scan.
        if ((obj instanceof ImmutableSet) && (this instanceof RegularImmutableSet)) {
            ImmutableSet immutableSet = (ImmutableSet) obj;
            immutableSet.getClass();
            if ((immutableSet instanceof RegularImmutableSet) && hashCode() != obj.hashCode()) {
                return false;
            }
        }
        if (this != obj) {
            if (obj instanceof Set) {
                Set set = (Set) obj;
                // A set that throws ClassCastException or NullPointerException during the size or
                // containment check is treated as unequal.
                try {
                    if (size() == set.size() && containsAll(set)) {
                        return true;
                    }
                } catch (ClassCastException | NullPointerException ignored) {
                }
            }
            return false;
        }
        return true;
    }

    ImmutableSet() {}

    /**
     * Builds a set of four HTTP content-coding names; four unique elements give an 8-slot table.
     */
    public static ImmutableSet acceptEncodings() {
        return createFromArray(4, "br", "deflate", "gzip", "x-gzip");
    }

    /**
     * Returns the smallest power of two, at least 2, whose 70% load covers size; size 2 starts at
     * 2, 1.4 < 2 so it doubles to 4. Above the threshold the result is capped at 2^30, and sizes
     * of 2^30 or more are rejected.
     */
    static int chooseTableSize(int size) {
        int max = Math.max(size, 2);
        if (max < 751619276) {
            int tableSize = Integer.highestOneBit(max - 1) << 1;
            while (true) {
                double d = tableSize;
                Double.isNaN(d);
                if (d * 0.7d >= max) {
                    break;
                }
                tableSize <<= 1;
            }
            return tableSize;
        }
        Preconditions.checkArgument(max < 1073741824, "collection too large");
        return 1073741824;
    }

    @Override // java.util.Set
    public int hashCode() {
        int hash = 0;
        Iterator<E> iterator = iterator();
        while (iterator.hasNext()) {
            E next = iterator.next();
            hash += next != null ? next.hashCode() : 0;
        }
        return ~(~hash);
    }

    /**
     * Builds the list view on the first call and returns the cached one afterwards.
     */
    public final ImmutableListView<E> getSignature() {
        ImmutableListView<E> immutableList = this.asListCache;
        if (immutableList != null) {
            return immutableList;
        }
        ImmutableListView<E> asList = createAsList();
        this.asListCache = asList;
        return asList;
    }
}
