package com.github.ralmelia.spider.merge;

/**
 * A node of a tree that a Visitor walks.
 */
public interface Node3 {
    Node3 child(int i);

    int childCount();

    Object accept(Visitor visitor);
}
