package com.github.ralmelia.spider.merge;

/**
 * A rule context as a ResolveException records it.
 */
public class ExecContext extends ContextNode {
}
