/*
 * Abstract Edge whose target must be a TargetState.
 */
package com.github.ralmelia.spider.merge;

/**
 * An edge leading to a TargetState.
 */
public abstract class Transition extends Edge {

    protected Transition(TargetState target) {
        super(target);
    }
}
