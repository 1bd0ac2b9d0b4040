/*
 * A one-shot Future. The first of setValue, setFailure or cancel wins a compareAndSet on outcome,
 * releases the latch that get() waits on and calls afterDone once; later attempts return false.
 * Subclasses supply cancelTask and afterDone.
 */
package com.github.ralmelia.spider.merge;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A future completed once, by a value, a failure or a cancellation; later attempts are ignored.
 */
abstract class Completer<V> implements Future<V> {
    /**
     * NULL stores a null value, because a null outcome means not yet done. CANCELLED marks a
     * cancel.
     */
    private static final Object NULL = new Object();
    private static final Object CANCELLED = new Object();

    private final AtomicReference<Object> outcome = new AtomicReference<>();
    private final CountDownLatch done = new CountDownLatch(1);

    /**
     * Wraps the throwable, so that a failure is told apart from a value that is itself a
     * Throwable.
     */
    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }

    final boolean setValue(Object value) {
        return complete(value == null ? NULL : value, false);
    }

    final boolean setFailure(Throwable t) {
        return complete(new Failure(t), false);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return complete(CANCELLED, mayInterruptIfRunning);
    }

    private boolean complete(Object result, boolean interrupt) {
        // Only one caller can swap null for a result. The others see a non-null outcome and return
        // false, so a cancel after completion neither interrupts nor reports success.
        if (!outcome.compareAndSet(null, result)) {
            return false;
        }
        // cancelTask runs before the latch opens, so waiters wake only after the interrupt has
        // been sent.
        if (interrupt) {
            cancelTask();
        }
        // The latch opens after the CAS, so isDone can be true briefly before a waiting get()
        // returns.
        done.countDown();
        // afterDone runs on the completing thread, after the waiters have been released.
        afterDone();
        return true;
    }

    /** Interrupts the running task; called when a cancel may interrupt it. */
    protected abstract void cancelTask();

    /** Called once, right after the future is completed. */
    abstract void afterDone();

    @Override
    public final boolean isDone() {
        // True as soon as the CAS succeeds, for a value, a failure or a cancel alike.
        return outcome.get() != null;
    }

    @Override
    public final boolean isCancelled() {
        return outcome.get() == CANCELLED;
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        // Blocks until the future completes. An interrupt while waiting throws
        // InterruptedException.
        done.await();
        return result();
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // await returns false when the time runs out first. A zero timeout only checks whether the
        // future is done.
        if (!done.await(timeout, unit)) {
            throw new TimeoutException();
        }
        return result();
    }

    private V result() throws ExecutionException {
        Object result = outcome.get();
        if (result == CANCELLED) {
            throw new CancellationException();
        }
        if (result instanceof Failure) {
            throw new ExecutionException(((Failure) result).cause);
        }
        // The cast is unchecked, so a value of the wrong type fails only where the caller uses it.
        return result == NULL ? null : (V) result;
    }
}
