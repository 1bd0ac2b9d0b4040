package com.github.ralmelia.spider.merge;

/**
 * Pushes a return node onto a walk's call stack.
 */
public final class Link {

    public static Assignment of(Assignment below, int returnTo) {
        return new Assignment(below, returnTo);
    }
}
