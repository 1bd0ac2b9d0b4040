package com.github.ralmelia.spider.merge;

/** A node that filters can select, as against plain content nodes. */
public class Element2 extends Node2 {

    public Element2(Node2 parent) {
        super(parent);
    }
}
