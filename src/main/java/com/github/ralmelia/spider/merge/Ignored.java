package com.github.ralmelia.spider.merge;

/**
 * An edge taken on any value.
 */
public final class Ignored extends Constraint {

    public Ignored(Node node) {
        super(node);
    }

    @Override
    public int getKind() {
        return 9;
    }
}
