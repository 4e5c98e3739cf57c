// Stand-in for XXPermissions (com.hjq.permissions): asks and answers through Android's own
// permission state. Runtime permissions: checkSelfPermission, asked with Activity.requestPermissions.
// SYSTEM_ALERT_WINDOW: Settings.canDrawOverlays (or a granted permission, as a test may set);
// REQUEST_INSTALL_PACKAGES: PackageManager.canRequestPackageInstalls; both asked on their settings
// page. The callback answers from the real state once the asking activity is resumed again.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... names) {
        for (String name : names) if (!permissions.contains(name)) permissions.add(name);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        List<String> missing = denied(context, permissions);
        if (missing.isEmpty()) {
            if (callback != null) callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            answer(null, callback);
            return;
        }
        List<String> runtime = new ArrayList<>();
        String special = null;
        for (String name : missing) {
            if (isSpecial(name)) { if (special == null) special = name; } else runtime.add(name);
        }
        whenResumed(activity, () -> answer(activity, callback));
        // Each call asks for one kind only: the missing runtime permissions, or, when none are
        // missing, the settings page of the first missing special permission. The library's
        // request asks for every missing permission, special ones included.
        if (!runtime.isEmpty()) {
            activity.requestPermissions(runtime.toArray(new String[0]), 1025);
        } else {
            activity.startActivity(settingsIntent(activity, special));
        }
    }

    private void answer(Activity activity, OnPermissionCallback callback) {
        if (callback == null) return;
        List<String> denied = denied(context, permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            boolean never = false;
            for (String name : denied) {
                if (activity != null && !isSpecial(name) && !activity.shouldShowRequestPermissionRationale(name)) never = true;
            }
            callback.onDenied(denied, never);
        }
    }

    public static boolean isGranted(Context context, String... names) {
        return denied(context, Arrays.asList(names)).isEmpty();
    }

    public static void startPermissionActivity(Context context, String... names) {
        startPermissionActivity(context, Arrays.asList(names));
    }

    public static void startPermissionActivity(Context context, List<String> names) {
        String target = null;
        for (String name : denied(context, names)) if (isSpecial(name)) { target = name; break; }
        Intent intent = settingsIntent(context, target);
        if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Activity activity, List<String> names, OnPermissionPageCallback callback) {
        whenResumed(activity, () -> {
            if (callback == null) return;
            if (isGranted(activity, names.toArray(new String[0]))) callback.onGranted();
            else callback.onDenied();
        });
        startPermissionActivity(activity, names);
    }

    private static boolean isSpecial(String name) {
        return Permission.SYSTEM_ALERT_WINDOW.equals(name) || Permission.REQUEST_INSTALL_PACKAGES.equals(name);
    }

    private static List<String> denied(Context context, List<String> names) {
        List<String> denied = new ArrayList<>();
        for (String name : names) {
            boolean granted = context.checkSelfPermission(name) == PackageManager.PERMISSION_GRANTED;
            if (!granted && Permission.SYSTEM_ALERT_WINDOW.equals(name)) {
                granted = Settings.canDrawOverlays(context);
            } else if (!granted && Permission.REQUEST_INSTALL_PACKAGES.equals(name)) {
                granted = context.getPackageManager().canRequestPackageInstalls();
            }
            if (!granted) denied.add(name);
        }
        return denied;
    }

    /** The settings page for a special permission, else the app's details page. */
    private static Intent settingsIntent(Context context, String special) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        if (Permission.SYSTEM_ALERT_WINDOW.equals(special)) return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
        if (Permission.REQUEST_INSTALL_PACKAGES.equals(special)) return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Runs the action once, the next time the activity resumes after it has paused. */
    private static void whenResumed(Activity activity, Runnable action) {
        Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            private boolean paused;

            @Override public void onActivityPaused(Activity a) { if (a == activity) paused = true; }

            @Override public void onActivityResumed(Activity a) {
                if (a != activity || !paused) return;
                application.unregisterActivityLifecycleCallbacks(this);
                action.run();
            }

            @Override public void onActivityDestroyed(Activity a) {
                if (a == activity) application.unregisterActivityLifecycleCallbacks(this);
            }

            @Override public void onActivityCreated(Activity a, Bundle b) { }
            @Override public void onActivityStarted(Activity a) { }
            @Override public void onActivityStopped(Activity a) { }
            @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        });
    }
}
