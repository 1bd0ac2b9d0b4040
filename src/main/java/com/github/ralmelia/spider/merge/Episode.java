/*
 * An immutable value object: the episode name is set once in the constructor and read back through
 * getName.
 */
package com.github.ralmelia.spider.merge;

/**
 * One episode of a play source, known by its name.
 */
public final class Episode {
    private final String name;

    public Episode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
