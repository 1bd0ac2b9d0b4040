/*
 * Checks whether a list has items, and ends an Activity through Activity.finish.
 */
package com.github.ralmelia.spider.merge;

import android.app.Activity;

import java.util.List;

/** Activity and list checks for views. */
public class ViewHelper {

    /** True when the list holds items. */
    public static boolean checkList(List list) {
        return !list.isEmpty();
    }

    public static void finishActivity(Activity activity) {
        activity.finish();
    }
}
