/*
 * Declares begin and end hooks and a visitChildren call over a VisitableNode.
 */
package com.github.ralmelia.spider.merge;

/**
 * Visits a tree of VisitableNode.
 */
public interface Visitor {
    void begin();

    void end();

    Object visitChildren(VisitableNode node);
}
