/*
 * Builds on Completer a future made from input futures. init() runs the subclass's task. When this
 * future completes, afterDone drops the inputs. If the future was cancelled, it also asks each
 * input to cancel and then calls onCancelled.
 */
package com.github.ralmelia.spider.merge;

import java.util.concurrent.Future;

/**
 * A future whose subclass runs a task for it when init() is called. It holds the input futures it
 * was made from until it is done; a cancel of this future reaches them.
 */
abstract class AbstractFuture<I, V> extends Completer<V> {

    /** Why the future lets go of what it holds. */
    enum State {
        OUTPUT_FUTURE_DONE
    }

    /**
     * Set to null by onStateChange once the future is done, so a finished future no longer keeps
     * its inputs reachable.
     */
    private ImmutableCollection<? extends Future<? extends I>> inputs;

    AbstractFuture(ImmutableCollection<? extends Future<? extends I>> inputs) {
        this.inputs = inputs;
    }

    final void init() {
        executeTask();
    }

    abstract void executeTask();

    /** Called after a cancel of this future has reached the inputs. */
    abstract void onCancelled();

    void onStateChange(State state) {
        inputs = null;
    }

    @Override
    final void afterDone() {
        // Read before onStateChange clears the field, so the cancel loop still reaches the inputs.
        // Swapping these lines would leave held null.
        ImmutableCollection<? extends Future<? extends I>> held = inputs;
        onStateChange(State.OUTPUT_FUTURE_DONE);
        if (isCancelled()) {
            for (Future<?> input : held) {
                // false asks each input to cancel without interrupting its running thread.
                input.cancel(false);
            }
            onCancelled();
        }
    }
}
