/*
 * A single-method interface; implementations supply the label text through getLabel.
 */
package com.github.ralmelia.spider.merge;

/** An item with a label. */
public interface ItemHolder {

    String getLabel();
}
