/*
 * Callback pair for a depth-first walk; each is told the node and its depth.
 */
package com.github.ralmelia.spider.merge;

/** A visitor of a tree walk: visit on the way down to a node, visitEnd on the way back up. */
public interface TreeWalkVisitor {
    void visit(TreeNode node, int depth);

    void visitEnd(TreeNode node, int depth);
}
