package com.calvotix.vip.app.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's page in the phone's app market.
 */
public class MarketUtil {
    private static final MarketUtil TOOLS = new MarketUtil();

    private MarketUtil() {
    }

    public static MarketUtil getTools() {
        return TOOLS;
    }

    /**
     * Shows the market page of packageName. Returns false when no market app can show it.
     */
    public boolean startMarket(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
