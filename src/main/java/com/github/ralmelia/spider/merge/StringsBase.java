package com.github.ralmelia.spider.merge;

/**
 * Base of the string extension functions; it holds nothing of its own.
 */
public abstract class StringsBase {
}
