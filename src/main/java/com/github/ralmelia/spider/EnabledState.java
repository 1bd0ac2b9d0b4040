/*
 * current always returns true; nothing here tracks any state.
 */
package com.github.ralmelia.spider;

public final class EnabledState {

    /** A session is enabled while one of its chunks runs. */
    public static boolean current() {
        return true;
    }
}
