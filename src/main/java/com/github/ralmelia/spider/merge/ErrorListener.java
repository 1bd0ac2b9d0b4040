/*
 * A callback interface: the parser passes the token at fault, its line and column, a message and
 * the exception.
 */
package com.github.ralmelia.spider.merge;

/**
 * Receives the syntax errors a parser reports.
 */
public interface ErrorListener {
    void syntaxError(Parser<?, ?> parser, Token token, int line, int column, String message, ResolveException e);
}
