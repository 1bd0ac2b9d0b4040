/*
 * A single-method interface; resolve returns an ItemWrapper, so resolutions can be chained.
 */
package com.github.ralmelia.spider.merge;

/** An item that resolves to another. */
public interface ItemWrapper {

    ItemWrapper resolve();
}
