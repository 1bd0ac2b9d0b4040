package com.github.ralmelia.spider.merge;

/** Parses a fetched page. */
public class JsonParser {

    public static ParseResult parse(String html) {
        return new ParseResult(html);
    }
}
