/*
 * A single-method interface that exposes a label's text through getText.
 */
package com.github.ralmelia.spider.merge;

/** A label's text. */
public interface Label {

    String getText();
}
