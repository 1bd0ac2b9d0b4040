/*
 * Declares release, the single call that gives back whatever an implementation holds.
 */
package com.github.ralmelia.spider.merge;

/**
 * Something held that is given back by release().
 */
public interface Resource {
    void release();
}
