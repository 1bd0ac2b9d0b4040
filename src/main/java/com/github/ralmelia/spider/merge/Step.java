/*
 * Declares a lexer action applied to a LexerState, plus whether it reads the position.
 */
package com.github.ralmelia.spider.merge;

/**
 * A lexer action run on a LexerState.
 */
public interface Step {
    void execute(LexerState lexer);

    /** Whether the action reads the input position. */
    boolean isPositionDependent();
}
