/*
 * Runs a Callable once as the task behind a future built from a collection of inputs. The
 * constructor stores a CallableTask in the shared task field and then calls init(). executeTask
 * hands that task to its executor. The task's setResult and fail hooks first clear the field and
 * then complete this future with a value, a failure or a cancellation. Because the field is also
 * cleared on OUTPUT_FUTURE_DONE, later calls to executeTask and cancelTask find null and do
 * nothing.
 */
package com.github.ralmelia.spider.merge;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

final class CallableFuture<V> extends AbstractFuture<Object, V> {

    /**
     * Holds a task only while it can still run or be interrupted. It is set in the constructor and
     * cleared by setResult, by fail and by the OUTPUT_FUTURE_DONE state.
     */
    private TaskBase<?> task;

    private abstract class TaskBase<T> extends FutureBase<T> {
        private final Executor executor = ImmediateExecutor.INSTANCE;

        TaskBase() {
        }

        @Override
        final boolean isCompleted() {
            return CallableFuture.this.isDone();
        }

        @Override
        final void setResult(T value) {
            CallableFuture.this.task = null;
            CallableFuture.this.setValue(value);
        }

        @Override
        final void fail(Throwable t) {
            Completer completer;
            CallableFuture.this.task = null;
            // An ExecutionException is unwrapped, so this future fails with its cause. A
            // CancellationException cancels this future without interrupting and records no
            // failure. Any other throwable becomes the failure as it is.
            if (t instanceof ExecutionException) {
                completer = CallableFuture.this;
                t = ((ExecutionException) t).getCause();
            } else {
                if (t instanceof CancellationException) {
                    CallableFuture.this.cancel(false);
                    return;
                }
                completer = CallableFuture.this;
            }
            completer.setFailure(t);
        }

        /**
         * If the executor throws RejectedExecutionException, that exception becomes this future's
         * failure, so the future does not stay pending.
         */
        final void submit() {
            try {
                this.executor.execute(this);
            } catch (RejectedExecutionException e) {
                CallableFuture.this.setFailure(e);
            }
        }
    }

    private final class CallableTask extends TaskBase<V> {
        private final Callable<V> callable;

        CallableTask(Callable callable) {
            super();
            this.callable = callable;
        }

        @Override
        final String describeTask() {
            return this.callable.toString();
        }

        @Override
        final V runCallable() throws Exception {
            return this.callable.call();
        }
    }

    CallableFuture(ImmutableCollection inputs, Callable callable) {
        super(inputs);
        this.task = new CallableTask(callable);
        // The task is assigned before init() so that anything init reaches, such as executeTask,
        // finds a non-null task.
        init();
    }

    @Override
    final void onStateChange(AbstractFuture.State state) {
        super.onStateChange(state);
        if (state == AbstractFuture.State.OUTPUT_FUTURE_DONE) {
            this.task = null;
        }
    }

    @Override
    final void onCancelled() {
    }

    @Override
    final void executeTask() {
        // The field is read once into a local, so if it is cleared concurrently between the null
        // check and the call, the call still has an object.
        TaskBase<?> taskBase = this.task;
        if (taskBase != null) {
            taskBase.submit();
        }
    }

    @Override
    protected final void cancelTask() {
        // Reads the field once into a local, as executeTask does; a task that has already finished
        // has left null here, so nothing is interrupted.
        FutureBase<?> futureBase = this.task;
        if (futureBase != null) {
            futureBase.interruptTask();
        }
    }
}
