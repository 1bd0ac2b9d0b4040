/*
 * Lexer step that writes its fixed type into LexerState.tokenType. It reports itself as
 * position-independent. Two markers are equal exactly when their types match, and hashCode mixes
 * the constant 7 with the type, so equal markers hash alike.
 */
package com.github.ralmelia.spider.merge;

/**
 * A step that only sets the lexer's token type.
 */
public final class TypeMarker implements Step {
    private final int type;

    public TypeMarker(int type) {
        this.type = type;
    }

    @Override
    public final void execute(LexerState lexer) {
        lexer.tokenType = this.type;
    }

    @Override
    public final boolean isPositionDependent() {
        return false;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TypeMarker)) {
            return false;
        }
        if (this.type != ((TypeMarker) obj).type) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return AliyunShare.finish(AliyunShare.update(AliyunShare.update(0, 7), this.type), 2);
    }

    public final String toString() {
        return String.format("type(%d)", new Object[]{Integer.valueOf(this.type)});
    }
}
