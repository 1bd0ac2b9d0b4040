/*
 * A parse-tree node: the constructor links it to its parent context and invoking state, and
 * addChild keeps its children in the order they are added.
 */
package com.github.ralmelia.spider.merge;

import java.util.ArrayList;

/**
 * A rule's node in the parse tree: its children and the tokens it starts and stops at.
 */
public class ParserContext extends ExecContext {
    public ArrayList<Object> children;
    public Token start;
    public Token stop;

    public ParserContext(ParserContext parent, int invokingState) {
        this.parent = parent;
        this.invokingState = invokingState;
    }

    public void addChild(Object child) {
        // children stays null until the first addChild, so a context with no children has null,
        // not an empty list.
        if (this.children == null) {
            this.children = new ArrayList<>();
        }
        this.children.add(child);
    }

    /** Calls the listener's own method for this rule; a plain context has none. */
    public void enterRule(ParseListener listener) {
    }

    public void exitRule(ParseListener listener) {
    }
}
