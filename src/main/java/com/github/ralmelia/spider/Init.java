/*
 * One static instance keeps the application context; Spider.init stores it there, and show uses it
 * for a short toast.
 */
package com.github.ralmelia.spider;

import android.app.Application;
import android.content.Context;
import android.widget.Toast;

/**
 * Holds the application context that the host hands to Spider.init.
 */
public class Init {

    private static final Init INSTANCE = new Init();

    private Application application;

    public static Init get() {
        return INSTANCE;
    }

    public static Application context() {
        return get().application;
    }

    /**
     * The application context outlives any Activity; the cast throws ClassCastException if it is
     * not an Application.
     */
    public static void init(Context context) {
        get().application = (Application) context.getApplicationContext();
    }

    /**
     * Call only after init, on a thread with a Looper such as the main thread, because Toast needs
     * both.
     */
    public static void show(String message) {
        Toast.makeText(context(), message, Toast.LENGTH_SHORT).show();
    }
}
