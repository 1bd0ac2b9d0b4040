package com.github.ralmelia.spider.merge;

public interface NodeFilter {
    boolean matches(Element2 root, Element2 element);
}
