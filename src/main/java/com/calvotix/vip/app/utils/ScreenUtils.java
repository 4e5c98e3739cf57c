/*
 * Reads the display metrics of the context's resources for the screen's pixel width and height,
 * and converts dp to pixels by the density factor.
 */
package com.calvotix.vip.app.utils;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels and dp to pixel conversion.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Rounds to the nearest pixel. For example, at density 2.75, 3dp is 8.25 and becomes 8.
        return Math.round(dp * metrics.density);
    }
}
