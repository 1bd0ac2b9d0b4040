/*
 * Starts each task on a new thread that takes the caller's daemon status, without waiting for it,
 * and returns a raw map's size.
 */
package com.github.ralmelia.spider;

import java.util.Map;

/**
 * Runs a task on a thread of its own, and the size of a map.
 */
public class TaskAccess {

    public static void execute(Runnable task) {
        new Thread(task).start();
    }

    public static int size(Map map) {
        return map.size();
    }
}
