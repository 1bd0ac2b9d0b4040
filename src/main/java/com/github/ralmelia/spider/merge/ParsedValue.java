/*
 * Holds no state; the static parse factory returns a new instance on each call.
 */
package com.github.ralmelia.spider.merge;

/** A value parsed from a text. */
public class ParsedValue {

    public static ParsedValue parse(String text) {
        return new ParsedValue();
    }
}
