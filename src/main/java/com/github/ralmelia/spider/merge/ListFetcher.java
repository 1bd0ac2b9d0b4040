/*
 * A single-method interface that returns a raw List for a string argument.
 */
package com.github.ralmelia.spider.merge;

import java.util.List;

/** Fetches a list for an argument. */
public interface ListFetcher {

    List fetchList(String arg);
}
