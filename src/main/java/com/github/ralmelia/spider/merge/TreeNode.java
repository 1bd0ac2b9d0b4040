/*
 * Keeps a mutable tree linked both ways: children are held in order and each child knows its
 * parent. A node joins its parent at construction and leaves it through remove.
 */
package com.github.ralmelia.spider.merge;

import java.util.ArrayList;
import java.util.List;

/** A node of a tree; a node made with a parent is appended as its last child. */
public class TreeNode {
    private TreeNode parent;
    private final List<TreeNode> children = new ArrayList<>();

    public TreeNode(TreeNode parent) {
        if (parent != null) {
            parent.children.add(this);
            this.parent = parent;
        }
    }

    public final TreeNode parent() {
        return parent;
    }

    public final int childCount() {
        return children.size();
    }

    public final TreeNode child(int index) {
        return children.get(index);
    }

    /** The next child of the same parent, or null for the last child and for a root. */
    public final TreeNode nextSibling() {
        if (parent == null) {
            return null;
        }
        // indexOf searches by equals; with children [a, b, c], b gets c and c gets null.
        int next = parent.children.indexOf(this) + 1;
        return next < parent.children.size() ? parent.children.get(next) : null;
    }

    /** Detaches this node, with its subtree, from its parent. */
    public final void remove() {
        if (parent != null) {
            parent.children.remove(this);
            // The subtree stays attached below this node, which now becomes a root.
            parent = null;
        }
    }
}
