/*
 * Returns a StringBuilder's current contents as a new String.
 */
package com.github.ralmelia.spider.merge;

public final class BuilderUtil {

    public static String asString(StringBuilder builder) {
        return builder.toString();
    }
}
