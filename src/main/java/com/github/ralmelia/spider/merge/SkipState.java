/*
 * Stateless singleton Step that, when executed, sets the lexer's state field to -3.
 */
package com.github.ralmelia.spider.merge;

public final class SkipState implements Step {

    public static final SkipState INSTANCE = new SkipState();

    private SkipState() {}

    @Override
    public final void execute(LexerState lexer) {
        lexer.state = -3;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality by identity fits a single instance.
        return other == this;
    }

    @Override
    public final int hashCode() {
        // A constant built from fixed inputs, consistent with identity equality.
        return AliyunShare.finish(AliyunShare.update(0, 6), 1);
    }

    @Override
    public final String toString() {
        return "skip";
    }

    @Override
    public final boolean isPositionDependent() {
        return false;
    }
}
