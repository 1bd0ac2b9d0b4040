package com.github.ralmelia.spider.merge;

/** A visitor of a tree walk: visit on the way down to a node, visitEnd on the way back up. */
public interface TreeWalkVisitor {
    void visit(Node2 node, int depth);

    void visitEnd(Node2 node, int depth);
}
