/*
 * A single-method interface that returns a raw List of items.
 */
package com.github.ralmelia.spider.merge;

import java.util.List;

/** Provides a list of items. */
public interface ListProvider {

    List getItems();
}
