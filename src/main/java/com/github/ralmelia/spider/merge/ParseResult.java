package com.github.ralmelia.spider.merge;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;

/**
 * A parsed HTML page.
 */
public class ParseResult extends JsonItem {

    public ParseResult(String html) {
        super(Jsoup.parse(html));
    }

    public String getUrl() {
        return ((Document) element).location();
    }
}
