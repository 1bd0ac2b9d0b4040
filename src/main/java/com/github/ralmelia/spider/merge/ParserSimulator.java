package com.github.ralmelia.spider.merge;

/**
 * The simulator a BaseParser runs on.
 */
public interface ParserSimulator extends RecognizerSimulator {
}
