/*
 * A graph node whose edge list is public and mutable; callers fill it directly, and getConstraint
 * and size read it by position.
 */
package com.github.ralmelia.spider.merge;

import java.util.ArrayList;

/**
 * A node of the graph: its number in the graph (name), the rule it belongs to (index) and its
 * outgoing edges.
 */
public class Node {
    public final int name;
    public final int index;
    public final ArrayList<Edge> edges = new ArrayList<>();

    public Node(int name, int index) {
        this.name = name;
        this.index = index;
    }

    /**
     * Throws IndexOutOfBoundsException unless 0 <= i < size().
     */
    public final Edge getConstraint(int i) {
        return this.edges.get(i);
    }

    public final int size() {
        return this.edges.size();
    }
}
