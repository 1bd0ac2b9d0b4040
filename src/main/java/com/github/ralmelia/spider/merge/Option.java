/*
 * A single-method interface that reports whether something is on or off.
 */
package com.github.ralmelia.spider.merge;

/** An option that is on or off. */
public interface Option {

    boolean isEnabled();
}
