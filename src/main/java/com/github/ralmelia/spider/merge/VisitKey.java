/*
 * Value key for visited walk states. equals and hashCode both come from the list of node, boxed
 * alternative, stack and marker. Two keys therefore match when all four parts are equal by their
 * own equals.
 */
package com.github.ralmelia.spider.merge;

import java.util.Arrays;
import java.util.List;

/**
 * A node as a walk reached it, with the alternative, call stack and marker; an equal key means
 * the walk was here before.
 */
public final class VisitKey {
    private final List<Object> parts;

    public VisitKey(Node node, int alternative, CallStack stack, Marker marker) {
        this.parts = Arrays.asList(node, alternative, stack, marker);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof VisitKey && this.parts.equals(((VisitKey) other).parts);
    }

    @Override
    public int hashCode() {
        return this.parts.hashCode();
    }
}
