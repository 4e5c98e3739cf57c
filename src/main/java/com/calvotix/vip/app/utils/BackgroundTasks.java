package com.calvotix.vip.app.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread, at once or after a delay.
 */
public class BackgroundTasks {
    private static BackgroundTasks instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private BackgroundTasks() {
    }

    public static synchronized void initInstance() {
        if (instance == null) {
            instance = new BackgroundTasks();
        }
    }

    public static BackgroundTasks getInstance() {
        initInstance();
        return instance;
    }

    /**
     * Runs the task right away when called on the main thread, else posts it there.
     */
    public void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Runs the task on the main thread after delayMillis milliseconds.
     */
    public boolean postDelayed(Runnable runnable, int delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }

    public boolean postDelayed(Runnable runnable, long delayMillis) {
        return handler.postDelayed(runnable, delayMillis);
    }
}
