/*
 * Immutable token record: type, line, column and stream index are fixed at construction. They are
 * read back through final getters that subclasses can't override. It also implements
 * OffendingSymbol.
 */
package com.github.ralmelia.spider.merge;

/**
 * A token: its type (-1 at the end of input), where it stands and its index in the stream (-1
 * for a token that recovery made up).
 */
public class Token implements OffendingSymbol {
    private final int type;
    private final int line;
    private final int column;
    private final int index;

    public Token(int type, int line, int column, int index) {
        this.type = type;
        this.line = line;
        this.column = column;
        this.index = index;
    }

    public final int getType() {
        return this.type;
    }

    public final int getLine() {
        return this.line;
    }

    public final int getColumn() {
        return this.column;
    }

    public final int getTokenIndex() {
        return this.index;
    }
}
