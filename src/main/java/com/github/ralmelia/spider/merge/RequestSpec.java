/*
 * Holds a request's public fields and declares, without bodies, the operations on it: downloading
 * to a file, formatting arguments, signing a URL, building headers and sending. A subclass
 * supplies them, while setUrl only stores the address.
 */
package com.github.ralmelia.spider.merge;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** A request's address, name, parameters and value; the ways to send it belong to a subclass. */
public abstract class RequestSpec {

    public boolean flag;
    public String name;
    public HashMap params;
    public String url;
    public String value;

    public void setUrl(String url) {
        this.url = url;
    }

    public abstract void downloadTo(File file);

    public abstract String format(String[] args);

    public abstract File getFile();

    public abstract HashMap getHeaders(String key);

    public abstract Object[] request(Map params);

    public abstract String signUrl(String url, String secret);
}
