package com.github.ralmelia.spider.merge;

/**
 * The recognizer a parser extends; all of it is in Parser, the name ResolveException uses.
 */
public abstract class BaseRecognizer<T, S extends RecognizerSimulator> extends Parser<T, S> {
}
