package com.github.ralmelia.spider.merge;

/**
 * The symbol a ResolveException was raised at.
 */
public interface OffendingSymbol {
}
