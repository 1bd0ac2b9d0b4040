/*
 * Declares one accessor, getText, for whatever text an implementation holds.
 */
package com.github.ralmelia.spider.merge;

/** Holds a text. */
public interface TextHolder {

    String getText();
}
