/*
 * An Edge whose getStore gives the excluded values and whose getKind returns 8.
 */
package com.github.ralmelia.spider.merge;

/**
 * An edge taken on any value outside its set.
 */
public final class Negation extends Edge {
    private final IntSet set;

    public Negation(Node node, IntSet set) {
        super(node);
        this.set = set;
    }

    @Override
    public IntSet getStore() {
        // Returns the held set itself, so a caller that changes it changes this edge.
        return this.set;
    }

    @Override
    public int getKind() {
        return 8;
    }
}
