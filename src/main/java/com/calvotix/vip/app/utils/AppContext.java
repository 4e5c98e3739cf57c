package com.calvotix.vip.app.utils;

import android.content.Context;

/**
 * Holds the application context, set once when the app starts, for code that has no context of
 * its own.
 */
public class AppContext {
    private static Context context;

    private AppContext() {
    }

    public static void setContext(Context context) {
        AppContext.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getContext() {
        return context;
    }
}
