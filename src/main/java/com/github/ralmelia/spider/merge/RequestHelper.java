package com.github.ralmelia.spider.merge;

import com.github.ralmelia.crawler.SpiderDebug;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;

/** Fetches a page as text. */
public class RequestHelper {

    /**
     * GETs url with the given request headers and returns the body, or "" when the request fails
     * (the failure is logged). Every caller passes null for tag and params; neither is read.
     */
    public static String request(String url, String tag, Map params, Map headers) {
        try {
            URLConnection connection = new URL(url).openConnection();
            for (Object key : headers.keySet()) {
                connection.setRequestProperty((String) key, (String) headers.get(key));
            }
            return SpiderUtils.readStream(connection.getInputStream());
        } catch (IOException e) {
            SpiderDebug.log(e);
            return "";
        }
    }
}
