/*
 * An immutable linked stack for a graph walk. Each entry links to the entry below, down to the
 * shared ANY sentinel, whose return node is -1.
 */
package com.github.ralmelia.spider.merge;

/**
 * The call stack of a graph walk: the number of the node to return to and the stack below it.
 * ANY is the empty stack.
 */
public class CallStack {
    public static final CallStack ANY = new CallStack(null, -1);
    private final CallStack below;
    private final int returnTo;

    CallStack(CallStack below, int returnTo) {
        this.below = below;
        this.returnTo = returnTo;
    }

    /** True for the empty stack: a walk that ends its rule there reaches the end of input. */
    public final boolean isConflict() {
        // The check compares by identity, so only the ANY instance counts as empty. Another stack
        // built with null and -1 does not.
        return this == ANY;
    }

    /** Each stack entry holds one return node. */
    public final int size() {
        return 1;
    }

    /**
     * i is ignored: each entry has one slot, so every index gives this entry's return node.
     */
    public final int getVar(int i) {
        return this.returnTo;
    }

    public final CallStack getValue(int i) {
        // i is ignored, so every index gives the stack below this entry, which is null for ANY.
        return this.below;
    }
}
