/*
 * A static factory that builds a new CallStack with returnTo on top of below.
 */
package com.github.ralmelia.spider.merge;

/**
 * Pushes a return node onto a walk's call stack.
 */
public final class Link {

    public static CallStack of(CallStack below, int returnTo) {
        return new CallStack(below, returnTo);
    }
}
