/*
 * Two mutable public ints that the lexer steps read and write directly.
 */
package com.github.ralmelia.spider.merge;

/**
 * The lexer state that steps act on: the type of the pending token and the lexer's state
 * (-3 skips the token).
 */
public class LexerState {
    public int tokenType;
    public int state;
}
