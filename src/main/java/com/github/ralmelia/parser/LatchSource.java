/*
 * Returns the session's latch field, so callers can wait on it or count it down.
 */
package com.github.ralmelia.parser;

import com.github.ralmelia.spider.merge.SpiderSession;

import java.util.concurrent.CountDownLatch;

public final class LatchSource {

    public static CountDownLatch latchOf(SpiderSession session) {
        return session.latch;
    }
}
