package com.github.ralmelia.spider.merge;

/**
 * An edge taken on any value outside its set.
 */
public final class Negation extends Constraint {
    private final ArrayStore set;

    public Negation(Node node, ArrayStore set) {
        super(node);
        this.set = set;
    }

    @Override
    public ArrayStore getStore() {
        return this.set;
    }

    @Override
    public int getKind() {
        return 8;
    }
}
