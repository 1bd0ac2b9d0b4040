/*
 * Packs a session and its parameters into an argument array, in that order; flag always returns 1.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.spider.merge.SpiderSession;

import java.util.HashMap;

public final class ArgsBuilder {

    /** Gate: positive, so DownloadTask reads its value. */
    public static int flag() {
        return 1;
    }

    /** The arguments a chunk request runs with: its session and its parameters. */
    public static Object[] buildArgs(SpiderSession session, HashMap params) {
        return new Object[]{session, params};
    }
}
