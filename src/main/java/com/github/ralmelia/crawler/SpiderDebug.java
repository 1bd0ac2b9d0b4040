/*
 * Prints a throwable's stack trace and ignores a null throwable.
 */
package com.github.ralmelia.crawler;

/**
 * The spiders' error log.
 */
public class SpiderDebug {

    public static void log(Throwable th) {
        if (th != null) {
            th.printStackTrace();
        }
    }
}
