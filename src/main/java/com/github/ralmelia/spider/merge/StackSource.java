/*
 * Declares describe, which returns a text describing a stack.
 */
package com.github.ralmelia.spider.merge;

/** Describes a stack. */
public interface StackSource {

    String describe();
}
