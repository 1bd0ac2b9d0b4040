/*
 * A static start() hook with an empty body, so calling it does nothing.
 */
package com.github.ralmelia.spider.merge;

// Stands in for the host's start-up hook: the plug-in has nothing of its own to start.
public class Bootstrap {

    public static void start() {
    }
}
