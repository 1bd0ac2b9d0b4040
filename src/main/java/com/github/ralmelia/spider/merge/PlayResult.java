/*
 * Plain mutable fields: parse defaults to 0, and url and header stay null until set.
 */
package com.github.ralmelia.spider.merge;

/**
 * A play result: the url, the headers to send with it, and 1 in parse when the host must parse
 * the url before it can play it.
 */
public class PlayResult {

    public int parse;
    public String url;
    public String header;
}
