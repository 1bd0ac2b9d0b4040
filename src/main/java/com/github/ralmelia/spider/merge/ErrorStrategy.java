/*
 * Tracks whether the parser is recovering from an error. recoverInline sets the flag, and onMatch
 * clears it along with the remembered error index and states.
 */
package com.github.ralmelia.spider.merge;

/**
 * A parser's error recovery: a mismatched token is reported and a made-up token stands in for
 * the one expected, after which tokens read are error nodes until the next match.
 */
public class ErrorStrategy {
    public boolean recovering;
    public IntSet lastErrorStates;
    /**
     * -1 means no error index is recorded; onMatch puts it back to -1.
     */
    public int lastErrorIndex = -1;

    public void onMatch() {
        this.recovering = false;
        this.lastErrorStates = null;
        this.lastErrorIndex = -1;
    }

    public Token recoverInline(BaseParser parser) {
        Token token = parser.lookAhead();
        // The exception records the parser's current context, and the lookahead token is set as
        // its state before the report is made.
        ResolveException e = new ResolveException(parser, parser.source, parser.getCurrent());
        e.setState(token);
        this.recovering = true;
        parser.reportError(token, "mismatched input", e);
        // The made-up token has type 0 and takes the mismatched token's line and column, so the
        // error points where the input went wrong.
        return new Token(0, token.getLine(), token.getColumn(), -1);
    }
}
