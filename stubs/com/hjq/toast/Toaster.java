// Stand-in for Toaster (com.hjq.toast): shows messages through Android's own Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

public final class Toaster {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static Toast sToast;

    private Toaster() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(int id) {
        if (sApplication == null) return;
        show(sApplication.getResources().getText(id));
    }

    public static void show(Object object) {
        show(object == null ? null : String.valueOf(object));
    }

    public static void show(CharSequence text) {
        ToastParams params = new ToastParams();
        params.text = text;
        show(params);
    }

    public static void show(ToastParams params) {
        // A call made before init is dropped silently here, while Toaster throws
        // IllegalStateException when it has not been initialized.
        if (sApplication == null || params == null || TextUtils.isEmpty(params.text)) return;
        MAIN.post(() -> {
            cancelNow();
            Toast toast;
            if (params.style != null) {
                View view = params.style.createView(sApplication);
                TextView textView = findText(view);
                if (textView != null) textView.setText(params.text);
                toast = new Toast(sApplication);
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
            } else {
                // Every toast here is LENGTH_SHORT, whatever the text's length, unlike Toaster,
                // which can show a longer text for longer.
                toast = Toast.makeText(sApplication, params.text, Toast.LENGTH_SHORT);
            }
            sToast = toast;
            toast.show();
        });
    }

    public static void cancel() {
        MAIN.post(Toaster::cancelNow);
    }

    private static void cancelNow() {
        if (sToast != null) {
            sToast.cancel();
            sToast = null;
        }
    }

    /** The layout's message view: android:id/message if present, else its first TextView. */
    private static TextView findText(View view) {
        View message = view.findViewById(android.R.id.message);
        if (message instanceof TextView) return (TextView) message;
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
