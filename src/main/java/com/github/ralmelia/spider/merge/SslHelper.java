/*
 * Keeps one shared trust manager in a public, mutable static field.
 */
package com.github.ralmelia.spider.merge;

import javax.net.ssl.X509TrustManager;

/** The trust manager for TLS connections; null keeps the platform's default. */
public class SslHelper {

    public static X509TrustManager trustManager;
}
