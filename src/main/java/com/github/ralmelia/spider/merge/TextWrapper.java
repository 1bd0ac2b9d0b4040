/*
 * Declares getText for a type that wraps a text.
 */
package com.github.ralmelia.spider.merge;

/** Wraps a text. */
public interface TextWrapper {

    String getText();
}
