// Stand-in for Pangolin/CSJ's TTAdManager (com.bytedance.sdk.openadsdk, not served): hands out ad loaders that never
// fill: every load answers through its listener's error callback, on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    /** The error code and message every load answers with. */
    public static final int NO_AD = 1;
    public static final String NO_AD_MESSAGE = "no ad: the ad service is a stand-in and never fills";
    /** The slot ids of the interstitial (full-screen video) loads asked for, as the ad service would see them. */
    public static final java.util.List<String> FULL_SCREEN_LOADS = new java.util.concurrent.CopyOnWriteArrayList<>();

    public TTAdNative createAdNative(Context context) {
        return new NoFillAdNative();
    }

    private static class NoFillAdNative implements TTAdNative {
        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            mainHandler.post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
        }

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            mainHandler.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, NO_AD_MESSAGE)));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            FULL_SCREEN_LOADS.add(adSlot.getCodeId());
            mainHandler.post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            mainHandler.post(() -> listener.onError(NO_AD, NO_AD_MESSAGE));
        }
    }
}
