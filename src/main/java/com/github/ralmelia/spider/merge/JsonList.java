package com.github.ralmelia.spider.merge;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.util.ArrayList;

/**
 * The elements a CSS query selected, in document order.
 */
public class JsonList extends ArrayList<JsonItem> {

    public final Elements elements;

    public JsonList(Elements elements) {
        this.elements = elements;
        for (Element element : elements) {
            add(new JsonItem(element));
        }
    }
}
