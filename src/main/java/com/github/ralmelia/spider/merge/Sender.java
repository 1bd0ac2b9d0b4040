/*
 * Sends results outward. sendJson does nothing with its arguments, and toFile wraps a path in a
 * File without touching the disk. writeFile hands the text to SpiderUtils.writeFile.
 */
package com.github.ralmelia.spider.merge;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

/** Files and messages going out of the plug-in. */
public class Sender {

    /** Stands in for the host's message channel, which is not part of the plug-in. */
    public static void sendJson(int code, JSONArray array, JSONObject object, String text) {
    }

    public static File toFile(String path) {
        return new File(path);
    }

    public static void writeFile(File file, String text) {
        SpiderUtils.writeFile(file, text);
    }
}
