/*
 * Base for graph edges. Each edge holds its target node, and subclasses override the defaults for
 * value sets, pass-through and matching. getKind is the only abstract member.
 */
package com.github.ralmelia.spider.merge;

/**
 * An edge of the graph, leading to node.
 */
public abstract class Edge {
    /**
     * Final, so an edge's target never changes after construction.
     */
    public final Node node;

    protected Edge(Node node) {
        this.node = node;
    }

    /** The values the edge is taken on, or null when it has none. */
    public IntSet getStore() {
        return null;
    }

    /** Whether a walk passes the edge without reading a value. */
    public boolean isPassThrough() {
        return false;
    }

    /** Whether the edge is taken on value (max is the highest value); a plain edge is not. */
    public boolean isConflicting(int value, int max) {
        return false;
    }

    public abstract int getKind();
}
