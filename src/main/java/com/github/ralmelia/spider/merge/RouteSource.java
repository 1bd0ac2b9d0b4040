/*
 * Builds a route fluently: name and path each return a RouteSource, so calls chain.
 */
package com.github.ralmelia.spider.merge;

/** A route built by name and path. */
public interface RouteSource {

    RouteSource name(String name);

    RouteSource path(String path);
}
