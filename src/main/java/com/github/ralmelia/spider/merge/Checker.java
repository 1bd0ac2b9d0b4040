/*
 * A single-method interface, so a lambda can serve as a Checker.
 */
package com.github.ralmelia.spider.merge;

/** Tells whether a text matches. */
public interface Checker {

    boolean matches(String text);
}
