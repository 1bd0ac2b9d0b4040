/*
 * Node subclass marking the destination of a Transition; it adds nothing to Node.
 */
package com.github.ralmelia.spider.merge;

/**
 * A node that a Transition leads to.
 */
public class TargetState extends Node {

    public TargetState(int name, int index) {
        super(name, index);
    }
}
