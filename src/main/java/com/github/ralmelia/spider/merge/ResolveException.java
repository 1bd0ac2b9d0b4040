/*
 * Runtime exception carrying the parser, owner and context where resolution failed. Position
 * starts at -1 and takes the parser's index when a parser is given. resolve asks that parser's
 * resolver to look up the set for this position and context, or returns null without a parser.
 */
package com.github.ralmelia.spider.merge;

public class ResolveException extends RuntimeException {
    private final ExecContext context;
    /**
     * Stays null until a subclass calls setState.
     */
    private OffendingSymbol state;
    private final Owner owner;
    private int position = -1;
    private final Parser<?, ?> source;

    public final OffendingSymbol getState() {
        return this.state;
    }

    public final Owner getOwner() {
        return this.owner;
    }

    protected final void setPosition(int position) {
        this.position = position;
    }

    public final IntSet resolve() {
        Parser<?, ?> parser = this.source;
        if (parser != null) {
            return parser.getResolver().lookup(this.position, this.context);
        }
        return null;
    }

    protected final void setState(OffendingSymbol state) {
        this.state = state;
    }

    public ResolveException(Parser<?, ?> parser, Owner owner, ExecContext context) {
        this.source = parser;
        this.owner = owner;
        this.context = context;
        if (parser != null) {
            this.position = parser.getIndex();
        }
    }
}
