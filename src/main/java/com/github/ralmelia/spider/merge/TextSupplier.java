/*
 * Declares supply, which hands back a text on demand.
 */
package com.github.ralmelia.spider.merge;

/** Supplies a text. */
public interface TextSupplier {

    String supply();
}
