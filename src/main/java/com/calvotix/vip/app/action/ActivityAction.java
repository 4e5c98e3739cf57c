/*
 * Helpers for anything that has a Context: getActivity unwraps ContextWrapper layers until it
 * reaches an Activity, and startActivity launches a page from that context.
 */
package com.calvotix.vip.app.action;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

/**
 * Reaches the Activity behind a context and starts pages from it.
 */
public interface ActivityAction {

    Context getContext();

    default Activity getActivity() {
        Context context = getContext();
        // Returns null when it reaches a context that is not a wrapper, or a null base context.
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    default void startActivity(Class<? extends Activity> clazz) {
        Intent intent = new Intent(getContext(), clazz);
        if (!(getContext() instanceof Activity)) {
            // Outside an Activity a new task is needed.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }
}
