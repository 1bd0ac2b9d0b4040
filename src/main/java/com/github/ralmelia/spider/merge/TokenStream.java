/*
 * Reads a token list through one cursor: advance moves it forward, and peek looks either side of
 * it.
 */
package com.github.ralmelia.spider.merge;

import java.util.List;

/**
 * The tokens a parser reads, the last one the end of input, with a cursor on the next one.
 */
public class TokenStream implements Owner {
    private final List<Token> tokens;
    private int position;

    public TokenStream(List<Token> tokens) {
        this.tokens = tokens;
    }

    /** k = 1 is the next token, k = -1 the last one read (null before any); the end repeats. */
    public Token peek(int k) {
        // With position 2, k = 1 reads index 2 and k = -1 reads index 1. Past the end, the last
        // token is read again.
        int i = k > 0 ? this.position + k - 1 : this.position + k;
        return i < 0 ? null : this.tokens.get(Math.min(i, this.tokens.size() - 1));
    }

    public void advance() {
        this.position++;
    }
}
