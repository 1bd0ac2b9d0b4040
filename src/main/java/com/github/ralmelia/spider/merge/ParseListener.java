/*
 * Every method has an empty default body, so implementers override only the callbacks they use;
 * visitErrorNode is passed no node.
 */
package com.github.ralmelia.spider.merge;

/**
 * Hears a parse as BaseParser builds the tree; each method does nothing unless overridden.
 */
public interface ParseListener {
    default void enterEveryRule(ParserContext context) {
    }

    default void exitEveryRule(ParserContext context) {
    }

    default void visitTerminal(TerminalNode node) {
    }

    default void visitErrorNode() {
    }
}
