package com.github.ralmelia.spider.merge;

import java.util.ArrayList;
import java.util.List;

/** A node of a tree; a node made with a parent is appended as its last child. */
public class Node2 {
    private Node2 parent;
    private final List<Node2> children = new ArrayList<>();

    public Node2(Node2 parent) {
        if (parent != null) {
            parent.children.add(this);
            this.parent = parent;
        }
    }

    public final Node2 parent() {
        return parent;
    }

    public final int childCount() {
        return children.size();
    }

    public final Node2 child(int index) {
        return children.get(index);
    }

    /** The next child of the same parent, or null for the last child and for a root. */
    public final Node2 nextSibling() {
        if (parent == null) {
            return null;
        }
        int next = parent.children.indexOf(this) + 1;
        return next < parent.children.size() ? parent.children.get(next) : null;
    }

    /** Detaches this node, with its subtree, from its parent. */
    public final void remove() {
        if (parent != null) {
            parent.children.remove(this);
            parent = null;
        }
    }
}
