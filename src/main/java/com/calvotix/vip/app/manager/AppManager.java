package com.calvotix.vip.app.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities, newest last, and tells listeners when the app's first activity
 * is created, when the app comes to the foreground or goes to the background, and when its last
 * activity is destroyed.
 */
public class AppManager implements Application.ActivityLifecycleCallbacks {
    private static final AppManager INSTANCE = new AppManager();

    private final List<Activity> activities = new ArrayList<>();
    private final List<ApplicationLifecycleCallback> callbacks = new ArrayList<>();
    private int startedCount;
    private Application application;

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        if (this.application == application) {
            return;
        }
        activities.clear();
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * The activity created last that is still open, or null when none is.
     */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public boolean isActivityExist(Class<? extends Activity> clazz) {
        for (Activity activity : activities) {
            if (activity.getClass() == clazz) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every open activity of this class.
     */
    public void finishActivity(Class<? extends Activity> clazz) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == clazz && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void registerApplicationLifecycleCallback(ApplicationLifecycleCallback callback) {
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    public void unregisterApplicationLifecycleCallback(ApplicationLifecycleCallback callback) {
        callbacks.remove(callback);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
        if (activities.size() == 1) {
            for (ApplicationLifecycleCallback callback : new ArrayList<>(callbacks)) {
                callback.onApplicationCreate(activity);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1) {
            for (ApplicationLifecycleCallback callback : new ArrayList<>(callbacks)) {
                callback.onApplicationForeground(activity);
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // the newest resumed activity is the top one
        if (activities.remove(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        if (startedCount == 0) {
            for (ApplicationLifecycleCallback callback : new ArrayList<>(callbacks)) {
                callback.onApplicationBackground(activity);
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
        if (activities.isEmpty()) {
            for (ApplicationLifecycleCallback callback : new ArrayList<>(callbacks)) {
                callback.onApplicationDestroy(activity);
            }
        }
    }

    /**
     * Application-wide lifecycle events.
     */
    public interface ApplicationLifecycleCallback {
        void onApplicationCreate(Activity activity);

        void onApplicationDestroy(Activity activity);

        void onApplicationBackground(Activity activity);

        void onApplicationForeground(Activity activity);
    }
}
