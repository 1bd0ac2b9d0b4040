/*
 * START is one shared, mutable instance, so adding elements to it changes the start marker for
 * every walk.
 */
package com.github.ralmelia.spider.merge;

import java.util.ArrayList;

/**
 * A list of elements in the order they were found. START is the empty marker that a walk begins
 * with.
 */
public class Marker extends ArrayList<ElementNode> {

    public static final Marker START = new Marker();
}
