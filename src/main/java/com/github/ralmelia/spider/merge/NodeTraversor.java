/*
 * An iterative walk over TreeNode: visit is called on the way down, and visitEnd on the way back
 * up.
 */
package com.github.ralmelia.spider.merge;

public final class NodeTraversor {

    /** Depth-first walk of root's subtree, without recursion; depth counts from root at 0. */
    public static void traverse(TreeWalkVisitor visitor, TreeNode root) {
        TreeNode node = root;
        int depth = 0;
        while (node != null) {
            visitor.visit(node, depth);
            if (node.childCount() > 0) {
                node = node.child(0);
                depth++;
                continue;
            }
            // Climbs while a node has no next sibling, ending each node on the way; depth > 0
            // keeps the climb from going past root.
            while (node.nextSibling() == null && depth > 0) {
                visitor.visitEnd(node, depth);
                node = node.parent();
                depth--;
            }
            visitor.visitEnd(node, depth);
            // Stops at root, so root's own siblings are never walked.
            if (node == root) {
                break;
            }
            node = node.nextSibling();
        }
    }
}
