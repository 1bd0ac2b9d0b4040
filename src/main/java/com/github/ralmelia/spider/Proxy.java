/*
 * Builds loopback URLs from a mutable static port that starts at 8080 and is shared by every
 * caller.
 */
package com.github.ralmelia.spider;

// Stands in for the host's local proxy service; nothing here opens a connection.
public class Proxy {

    public static int port = 8080;

    public static int drivePort() {
        return port;
    }

    /** The proxy's loopback address with the path appended. */
    public static String getOwnProxyUrl(String path) {
        return "http://127.0.0.1:" + port + path;
    }
}
