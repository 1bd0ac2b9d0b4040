/*
 * Shares one session through the static field current, created when the class loads. Chunks store
 * their request arguments in pending, a ConcurrentHashMap, so several threads may write it at
 * once. The latch starts at 1, so one countDown releases every waiter. A CountDownLatch never
 * resets, so waiting anew needs a fresh latch in this public field.
 */
package com.github.ralmelia.spider.merge;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

/**
 * A download session: its config file, the arguments each chunk left for the request, the latch
 * the chunks wait on, the start offset, the limit and whether it is enabled.
 */
public final class SpiderSession {
    static int initState;
    static SpiderSession current = new SpiderSession();

    final Config config = new Config();
    final Map<Long, Object[]> pending = new ConcurrentHashMap<>();
    public CountDownLatch latch = new CountDownLatch(1);
    long startBytes;
    long limit;
    boolean enabled;

    static long accessStartBytes(SpiderSession session) {
        return session.startBytes;
    }

    static long accessLimit(SpiderSession session) {
        return session.limit;
    }

    static final class Config {
        /** Under the app's files dir, so Init.context() must be set when it is read. */
        File getFile() {
            return SpiderUtils.filesFile("config.json");
        }
    }
}
