package com.github.ralmelia.spider.merge;

import org.jsoup.nodes.Element;

/**
 * One element of a parsed page.
 */
public class JsonItem {

    public final Element element;

    public JsonItem(Element element) {
        this.element = element;
    }
}
