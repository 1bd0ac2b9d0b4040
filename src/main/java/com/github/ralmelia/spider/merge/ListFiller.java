/*
 * Appends post, key, shiguang and header, in that order, to the end of the list passed in.
 */
package com.github.ralmelia.spider.merge;

import java.util.ArrayList;
import java.util.Collections;

/** Fills a list with texts. */
public class ListFiller {

    public static void fill(String post, String key, String shiguang, String header, ArrayList list) {
        Collections.addAll(list, post, key, shiguang, header);
    }
}
