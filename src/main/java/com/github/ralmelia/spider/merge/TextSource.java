/*
 * Wraps one mutable text: every getter returns the same field, and isFlagged is always false. copy
 * and derive both build a new source holding the same string, so a later setText changes only the
 * source it is called on.
 */
package com.github.ralmelia.spider.merge;

/** Holds one text and hands it out under the names its readers use. */
public class TextSource {

    private String text;

    public static TextSource of(String text) {
        TextSource source = new TextSource();
        source.text = text;
        return source;
    }

    public TextSource copy() {
        return of(text);
    }

    public TextSource derive() {
        return of(text);
    }

    public boolean isFlagged() {
        return false;
    }

    public String read() {
        return text;
    }

    public String source() {
        return text;
    }

    public String text() {
        return text;
    }

    public String value() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
