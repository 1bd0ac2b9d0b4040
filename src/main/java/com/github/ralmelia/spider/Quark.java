/*
 * Extends Spider and exposes one static Pattern field, which is null until it is assigned.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.crawler.Spider;

import java.util.regex.Pattern;

// Stands in for another spider whose code is not here; detailContent is Spider's own.
public class Quark extends Spider {

    public static Pattern pattern;
}
