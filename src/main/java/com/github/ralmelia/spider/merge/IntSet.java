/*
 * A TreeSet of Integer, so iteration is ascending and duplicates are dropped. of builds ranges and
 * merge subtracts one set from another.
 */
package com.github.ralmelia.spider.merge;

import java.util.Collection;
import java.util.TreeSet;

/**
 * A sorted set of ints: a lookahead set, or the values an edge is taken on.
 */
public class IntSet extends TreeSet<Integer> {

    /** The values from..to, both included; empty when to is below from. */
    public static IntSet of(int from, int to) {
        IntSet store = new IntSet();
        for (int i = from; i <= to; i++) {
            store.add(i);
        }
        return store;
    }

    /** Adds every value of values; null adds nothing, as a negated set with no range gives. */
    @Override
    public boolean addAll(Collection<? extends Integer> values) {
        // Short-circuits on null, so merge can be given a null range; the call then returns false.
        return values != null && super.addAll(values);
    }

    /** Merges a range with a negated set: the values of all that excluded does not hold. */
    public static IntSet merge(IntSet all, IntSet excluded) {
        IntSet store = new IntSet();
        // Works on a new set, so neither argument is changed: of(1, 5) merged with {2, 4} gives
        // {1, 3, 5}.
        store.addAll(all);
        store.removeAll(excluded);
        return store;
    }
}
