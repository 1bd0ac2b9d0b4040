/*
 * Calls finish on the given activity, and the system then closes it.
 */
package com.github.ralmelia.spider.merge;

import android.app.Activity;

/** Closes an activity. */
public class ActivityHelper {

    public static void close(Activity activity) {
        activity.finish();
    }
}
