package com.github.ralmelia.spider.merge;

/**
 * The parse tree's error node: a token read or made up while recovering from a syntax error.
 */
public final class ShutdownRunnable extends TerminalNode {

    public ShutdownRunnable(Token token) {
        super(token);
    }
}
