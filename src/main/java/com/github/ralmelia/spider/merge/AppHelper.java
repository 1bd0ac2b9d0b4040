/*
 * Two static release hooks with empty bodies, so calling them has no effect.
 */
package com.github.ralmelia.spider.merge;

import android.content.Context;

// Stands in for the host's release hooks: the plug-in holds nothing to release.
public class AppHelper {

    public static void release() {
    }

    public static void releaseWith(Context context) {
    }
}
