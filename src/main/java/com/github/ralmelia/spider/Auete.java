/*
 * Lets other packages read the package-private json field, which is null unless something sets it.
 */
package com.github.ralmelia.spider;

import org.json.JSONObject;

/** Stands in for the Auete spider: only the JSON that JsonKeyComparator reads. */
public class Auete {

    JSONObject json;

    public static JSONObject toJson(Auete auete) {
        return auete.json;
    }
}
