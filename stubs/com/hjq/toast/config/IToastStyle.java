// Stand-in for Toaster's IToastStyle (com.hjq.toast): makes the view a custom toast shows.
package com.hjq.toast.config;

import android.content.Context;
import android.view.View;

public interface IToastStyle {
    View createView(Context context);
}
