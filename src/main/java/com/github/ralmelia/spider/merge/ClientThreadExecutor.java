/*
 * Uses one thread per connection. Daemon status lets the process exit while clients are still
 * connected.
 */
package com.github.ralmelia.spider.merge;

/** Runs each client connection of an HttpServer on a daemon thread of its own. */
final class ClientThreadExecutor {

    void execute(Runnable connection) {
        Thread thread = new Thread(connection);
        thread.setDaemon(true);
        thread.start();
    }
}
