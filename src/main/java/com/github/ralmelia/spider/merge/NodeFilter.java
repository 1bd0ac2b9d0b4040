/*
 * A single-method predicate that tests an element against a root element.
 */
package com.github.ralmelia.spider.merge;

public interface NodeFilter {
    boolean matches(ElementNode root, ElementNode element);
}
