/*
 * Holds a result's public data fields and declares, without bodies, fetching, proxying, requesting
 * and writing for a subclass to supply. The two fetch overloads are told apart by their parameter
 * lists: six arguments ending in an int step, or five ending in a File.
 */
package com.github.ralmelia.spider.merge;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

/** A result's data, flags, list and texts; fetching and writing belong to a subclass. */
public abstract class ResultItem {

    public HashMap data;
    public boolean enabled;
    public boolean flag;
    public JSONArray list;
    public String text;
    public String value;

    public abstract String fetch(String id, String name, boolean flag, String url, File store, int step);

    public abstract String fetch(String url, String cookie, boolean debug, String encoding, File source);

    public abstract File getFile();

    public abstract Object[] proxy(Map shareResults);

    public abstract String request(String url, String userAgent, Map headers, Boolean web);

    public abstract void writeTo(File file);
}
