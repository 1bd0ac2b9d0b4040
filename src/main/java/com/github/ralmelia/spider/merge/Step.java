package com.github.ralmelia.spider.merge;

/**
 * A lexer action run on a Decoder.
 */
public interface Step {
    void execute(Decoder decoder);

    /** Whether the action reads the input position. */
    boolean isPositionDependent();
}
