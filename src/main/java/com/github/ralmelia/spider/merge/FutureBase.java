/*
 * A Runnable template for a future's task. run skips a completed future and records its own thread
 * so interruptTask can reach it. It then calls runCallable and passes the value to setResult, or
 * the throwable to fail.
 */
package com.github.ralmelia.spider.merge;

/**
 * A task that runs at most once, completes its future with the outcome, and can be interrupted
 * while it runs.
 */
abstract class FutureBase<T> implements Runnable {
    private volatile Thread runner;

    @Override
    public final void run() {
        // A future already done (e.g. cancelled) does not run its task.
        if (isCompleted()) {
            return;
        }
        // Recorded so that interruptTask, called from another thread, can interrupt this thread
        // while runCallable runs.
        runner = Thread.currentThread();
        T result = null;
        Throwable error = null;
        try {
            result = runCallable();
        } catch (Throwable t) {
            error = t;
        } finally {
            // Cleared in finally, before the future completes, so interruptTask finds no thread
            // once the task has returned or thrown.
            runner = null;
        }
        // Completion happens outside the try, so an exception thrown by setResult or fail is not
        // caught and passed to fail.
        if (error == null) {
            setResult(result);
        } else {
            fail(error);
        }
    }

    final void interruptTask() {
        // Read once into a local, because run may set the volatile field to null between the check
        // and the interrupt.
        Thread thread = runner;
        if (thread != null) {
            thread.interrupt();
        }
    }

    abstract boolean isCompleted();

    abstract T runCallable() throws Exception;

    abstract void setResult(T value);

    abstract void fail(Throwable t);

    abstract String describeTask();

    @Override
    public String toString() {
        return describeTask();
    }
}
