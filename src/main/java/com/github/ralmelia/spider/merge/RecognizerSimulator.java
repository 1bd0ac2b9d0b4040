/*
 * Implementations decide what reset clears; the interface has no other members.
 */
package com.github.ralmelia.spider.merge;

/**
 * A simulator a recognizer runs on; reset drops what it cached.
 */
public interface RecognizerSimulator {
    void reset();
}
