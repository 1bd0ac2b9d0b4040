/*
 * An interface with two text accessors, content and info, neither of which takes arguments.
 */
package com.github.ralmelia.spider.merge;

/** Content and info of an entry. */
public interface Meta {

    String content();

    String info();
}
