/*
 * Adds no state or behaviour to TerminalNode; only the node's type marks its token as an error.
 */
package com.github.ralmelia.spider.merge;

/**
 * The parse tree's error node: a token read or made up while recovering from a syntax error.
 */
public final class ErrorNode extends TerminalNode {

    public ErrorNode(Token token) {
        super(token);
    }
}
