// Stand-in for Pangolin/CSJ's TTAdSdk (com.bytedance.sdk.openadsdk, not served): an ad service. It starts (the app's
// start callback gets success on the main thread) but its loaders never fill an ad: see TTAdManager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    private static TTAdConfig sConfig;
    private static final TTAdManager sManager = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config) {
        sConfig = config;
    }

    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (sConfig == null) {
                callback.fail(-1, "TTAdSdk.init was not called");
                return;
            }
            callback.success();
        });
    }

    public static TTAdManager getAdManager() {
        return sManager;
    }
}
