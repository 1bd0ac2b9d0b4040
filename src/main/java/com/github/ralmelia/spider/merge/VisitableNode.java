/*
 * Tree node exposing indexed children and double dispatch to a Visitor through accept.
 */
package com.github.ralmelia.spider.merge;

/**
 * A node of a tree that a Visitor walks.
 */
public interface VisitableNode {
    VisitableNode child(int i);

    int childCount();

    Object accept(Visitor visitor);
}
