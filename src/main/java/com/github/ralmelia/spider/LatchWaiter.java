/*
 * Waits on a latch until its count reaches zero, and returns at once if it is already zero.
 */
package com.github.ralmelia.spider;

import java.util.concurrent.CountDownLatch;

public final class LatchWaiter {

    /** Blocks until the latch reaches zero; an interrupt ends the wait with InterruptedException. */
    public static void await(CountDownLatch latch) throws InterruptedException {
        latch.await();
    }
}
