/*
 * Declares a value accessor and withTag, which returns a ValueBox carrying the tag.
 */
package com.github.ralmelia.spider.merge;

/** A value that can carry a tag. */
public interface ValueBox {

    String getValue();

    ValueBox withTag(String tag);
}
