package com.github.ralmelia.spider.merge;

/**
 * Visits a tree of Node3.
 */
public interface Visitor {
    void begin();

    void end();

    Object visitChildren(Node3 node);
}
