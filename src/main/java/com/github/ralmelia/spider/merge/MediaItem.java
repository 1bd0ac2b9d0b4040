/*
 * A single-method interface; select takes a quality text and returns a MediaItem.
 */
package com.github.ralmelia.spider.merge;

/** A media item that selects the variant of a quality. */
public interface MediaItem {

    MediaItem select(String quality);
}
