package com.calvotix.vip.app.utils;

import android.content.Context;

/**
 * Sizes for ad views: the screen in pixels and dp to pixel conversion.
 */
public class UIUtils {

    private UIUtils() {
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
