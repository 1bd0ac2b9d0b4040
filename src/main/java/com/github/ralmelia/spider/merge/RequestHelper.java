/*
 * Fetches a URL's body as text. encode rewrites the address byte by byte, and request opens the
 * connection and copies every header into it. It then reads the whole body through
 * SpiderUtils.readStream and turns any IOException into an empty string.
 */
package com.github.ralmelia.spider.merge;

import com.github.ralmelia.crawler.SpiderDebug;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Fetches a page as text. */
public class RequestHelper {

    /**
     * GETs url with the given request headers and returns the body, or "" when the request fails
     * (the failure is logged). Every caller passes null for tag and params; neither is read. The
     * url is sent as a browser sends it: a character that a URL can't hold as it is (a space,
     * non-ASCII text, ...) goes out percent-encoded as UTF-8, everything else as it is.
     */
    public static String request(String url, String tag, Map params, Map headers) {
        try {
            URLConnection connection = new URL(encode(url)).openConnection();
            for (Object key : headers.keySet()) {
                connection.setRequestProperty((String) key, (String) headers.get(key));
            }
            // An HTTP error status also throws IOException here, so it too yields "".
            return SpiderUtils.readStream(connection.getInputStream());
        } catch (IOException e) {
            SpiderDebug.log(e);
            return "";
        }
    }

    private static String encode(String url) {
        StringBuilder out = new StringBuilder();
        // Works on UTF-8 bytes, so é becomes two escapes, %C3%A9, and a space becomes %20. '%'
        // itself passes unchanged, so an address that is already percent-encoded is not encoded
        // twice.
        for (byte b : url.getBytes(StandardCharsets.UTF_8)) {
            int c = b & 0xff;
            if (c > ' ' && c < 127 && "\"<>\\^`{|}".indexOf(c) < 0) {
                out.append((char) c);
            } else {
                out.append(String.format("%%%02X", c));
            }
        }
        return out.toString();
    }
}
