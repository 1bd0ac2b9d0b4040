/*
 * Node subclass marking a rule's end; it adds nothing to Node's name and index.
 */
package com.github.ralmelia.spider.merge;

/**
 * The end node of a rule: a walk returns from here to the node on top of its call stack.
 */
public class RuleStopNode extends Node {

    public RuleStopNode(int name, int index) {
        super(name, index);
    }
}
