/*
 * A single-method interface that returns the implementer's content as a raw Map.
 */
package com.github.ralmelia.spider.merge;

import java.util.Map;

/** Gives its content as a map. */
public interface MapSource {

    Map toMap();
}
