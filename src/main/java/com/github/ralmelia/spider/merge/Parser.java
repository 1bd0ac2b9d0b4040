/*
 * An abstract base that tracks the current graph node number. It leaves the graph, the error
 * listener and the precedence check to subclasses.
 */
package com.github.ralmelia.spider.merge;

/**
 * A recognizer over symbols of type T run by simulator S: the graph node it is at, the graph
 * it resolves expected values against and the listener its syntax errors go to.
 */
public abstract class Parser<T, S extends RecognizerSimulator> {
    /**
     * Protected and not set here; subclasses assign the simulator.
     */
    protected S interpreter;
    /**
     * Stays -1 until setStateNumber is first called; getIndex reads it.
     */
    private int stateNumber = -1;

    public final int getIndex() {
        return this.stateNumber;
    }

    public final void setStateNumber(int stateNumber) {
        this.stateNumber = stateNumber;
    }

    public abstract Graph getResolver();

    public abstract ErrorListener getErrorListener();

    /** Whether a rule alternative of the given precedence may apply here. */
    public abstract boolean checkPrecedence(int precedence);
}
