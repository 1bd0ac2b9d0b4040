package com.github.ralmelia.spider.merge;

/**
 * The input a ResolveException was raised on.
 */
public interface Owner {
}
