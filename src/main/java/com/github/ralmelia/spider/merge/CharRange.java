/*
 * Transition that accepts any symbol in the inclusive range from..to. getStore returns just the
 * two bounds, getKind returns 2, and toString prints both ends as characters.
 */
package com.github.ralmelia.spider.merge;

public final class CharRange extends Transition {
    public final int from;
    public final int to;

    public CharRange(TargetState input, int from, int to) {
        super(input);
        this.from = from;
        this.to = to;
    }

    @Override
    public final IntSet getStore() {
        return IntSet.of(this.from, this.to);
    }

    @Override
    public final boolean isConflicting(int i, int i2) {
        // Both ends are inclusive: for 'a'..'z' (97..122), 97 and 122 match and 123 does not. The
        // second argument is ignored.
        if (i < this.from || i > this.to) {
            return false;
        }
        return true;
    }

    public final String toString() {
        return new StringBuilder("'").appendCodePoint(this.from).append("'..'").appendCodePoint(this.to).append("'").toString();
    }

    @Override
    public final int getKind() {
        return 2;
    }
}
