/*
 * Reads attributes from jsoup selections, builds the home page JSON with Gson and sets a
 * PlayResult's url. gateValue always returns -1.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.spider.merge.PlayResult;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.json.JSONObject;
import org.jsoup.select.Elements;

import java.util.List;

/**
 * Attribute reading, the home page result and the play result's url, with this class's gate.
 */
public class ResultAccess {

    public static int gateValue() {
        return -1;
    }

    /** The attribute of the first selected element that has it, "" when none has. */
    public static String attr(Elements list, String key) {
        return list.attr(key);
    }

    /** The home result: {"class": classes, "list": videos, "filters": filters}. */
    public static String result(List classes, List list, JSONObject filters) {
        // Each call makes a new Gson. It serializes classes and list by reflection over their
        // elements' fields.
        Gson gson = new Gson();
        JsonObject result = new JsonObject();
        result.add("class", gson.toJsonTree(classes));
        result.add("list", gson.toJsonTree(list));
        // The org.json filters go through their string form into a Gson tree. A null filters
        // becomes the text "null", which parses to a JSON null.
        result.add("filters", JsonParser.parseString(String.valueOf(filters)));
        // JsonObject keeps insertion order, so the keys come out as class, list, filters.
        return result.toString();
    }

    public static void setUrl(PlayResult result, String url) {
        result.url = url;
    }
}
