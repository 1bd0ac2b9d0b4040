/*
 * Wraps exactly one Token as a parse-tree leaf; the token never changes.
 */
package com.github.ralmelia.spider.merge;

/**
 * A leaf of the parse tree holding one token.
 */
public class TerminalNode {
    public final Token token;

    public TerminalNode(Token token) {
        this.token = token;
    }
}
