/*
 * Two public mutable fields. parent stays null and invokingState stays 0 until they are set.
 */
package com.github.ralmelia.spider.merge;

/**
 * A rule's place in the parse: the context of the rule that called it and the graph node the
 * call was made from.
 */
public class ContextNode {
    public ContextNode parent;
    public int invokingState;
}
