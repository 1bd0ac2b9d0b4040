/*
 * Edge that matches any value; getKind always returns 9.
 */
package com.github.ralmelia.spider.merge;

/**
 * An edge taken on any value.
 */
public final class WildcardEdge extends Edge {

    public WildcardEdge(Node node) {
        super(node);
    }

    @Override
    public int getKind() {
        return 9;
    }
}
