/*
 * A singleton Executor. Nothing catches what a command throws, so its exceptions reach the caller
 * of execute.
 */
package com.github.ralmelia.spider.merge;

import java.util.concurrent.Executor;

/**
 * Runs each command at once on the calling thread.
 */
enum ImmediateExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
