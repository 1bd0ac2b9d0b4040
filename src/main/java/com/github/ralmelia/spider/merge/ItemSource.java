/*
 * A single-method interface that returns how many items the source holds.
 */
package com.github.ralmelia.spider.merge;

/** A source that counts its items. */
public interface ItemSource {

    int count();
}
