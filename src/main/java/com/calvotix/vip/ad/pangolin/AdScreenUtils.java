/*
 * Loads a full-screen video ad by requesting every code id listed under screen in the saved
 * AdCodeBean at once and keeping the first ad that arrives, then shows it when the caller asks.
 * init must run first: it creates the SDK loader and fills the code-id list, and loadAd reports an
 * empty list straight to the AdScreenClickListener. Each load round shares one success flag and
 * one finished counter across its per-code-id listeners, so the caller gets a ready signal from
 * the first success, or a failure once every request has finished without one. The kept ad carries
 * an AdLifeListener that forwards playback events through weak references, and showAd consumes the
 * ad so each load is shown once.
 */
package com.calvotix.vip.ad.pangolin;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.hjq.toast.Toaster;
import com.calvotix.vip.ad.AdScreenClickListener;
import com.calvotix.vip.app.bean.AdCodeBean;
import com.calvotix.vip.app.utils.GsonUtils;
import com.calvotix.vip.app.utils.LogUtils;
import com.calvotix.vip.ext.SPUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AdScreenUtils {
    /**
     * Built lazily by double-checked locking in getInstance.
     */
    private static volatile AdScreenUtils sInstance;
    /**
     * The ad kept from the latest successful load; showAd clears it after showing.
     */
    private TTFullScreenVideoAd mAd;
    private TTAdNative mTTAdNative;
    private String mCurrentCodeId;
    private AdScreenClickListener mAdScreenClickListener;
    /**
     * Code ids for each round; init refills it, and it stays empty when the parsed bean is null.
     */
    private List<String> ads = new ArrayList<>();

    public static AdScreenUtils getInstance() {
        if (sInstance == null) {
            synchronized (AdScreenUtils.class) {
                if (sInstance == null) {
                    sInstance = new AdScreenUtils();
                }
            }
        }
        return sInstance;
    }

    public void setAdScreenClickListener(AdScreenClickListener adScreenClickListener) {
        this.mAdScreenClickListener = adScreenClickListener;
    }


    public void init(Activity activity) {
        // The loader is bound to this Activity and reused by every later loadAd until init runs
        // again.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        ads.clear();
        AdCodeBean bean = GsonUtils.jsonToBean(SPUtils.INSTANCE.getAdCodeBean(), AdCodeBean.class);
        // A null bean leaves the list empty, so loadAd reports code -1 instead of requesting
        // anything.
        if (bean != null) {
            ads.clear();
            ads.addAll(bean.getScreen());
        }
    }

    public void loadAd(Activity activity) {
        if(ads.isEmpty()){
            if (mAdScreenClickListener != null) {
                mAdScreenClickListener.show(-1, "没有可用的广告位");
            }
            return;
        }
        loadAdParallel(activity);
    }

    private void loadAdParallel(Activity activity) {
        // Created fresh per call, so callbacks from an older round touch only that round's flag
        // and counter.
        AtomicBoolean hasSuccess = new AtomicBoolean(false);
        AtomicInteger finishedCount = new AtomicInteger(0);
        // Fixed at the list size when the round starts; checkAllFailed compares against it.
        int totalCount = ads.size();
        for (int i = 0; i < ads.size(); i++) {
            String codeId = ads.get(i);
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .build();
            // Without init the loader is null, no request goes out and the caller hears nothing.
            if (mTTAdNative != null) {
                TTAdNative.FullScreenVideoAdListener fullScreenListener = new TTAdNative.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        LogUtils.debugError("代码位ID：" + codeId + " 加载插屏广告失败：" + code + " " + message);
                        LogUtils.debugError("Callback --> onError: " + code + ", " + message);
                        // Example with three code ids that all fail: the counter goes 1, 2, 3 and
                        // only the third check reaches totalCount and reports failure.
                        int finished = finishedCount.incrementAndGet();
                        checkAllFailed(hasSuccess, finished, totalCount, activity);
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                        LogUtils.debugError("Callback --> onFullScreenVideoAdLoad");
                        // The success is recorded before counting, so any later error check in
                        // this round sees hasSuccess set and reports no failure.
                        handleAdResult(hasSuccess, ad, codeId, activity);
                        finishedCount.incrementAndGet();
                    }

                    @Override
                    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                        LogUtils.debugError("Callback --> onFullScreenVideoCached");
                        // The same ad may arrive through both callbacks, counting twice; the
                        // second handleAdResult finds the flag already set and does nothing, and
                        // the >= in checkAllFailed tolerates the extra count.
                        handleAdResult(hasSuccess, ad, codeId, activity);
                        finishedCount.incrementAndGet();
                    }

                    @Override
                    public void onFullScreenVideoCached() {
                    }
                };

                mTTAdNative.loadFullScreenVideoAd(adSlot, fullScreenListener);
            }
        }
    }

    private void handleAdResult(
            AtomicBoolean hasSuccess,
            TTFullScreenVideoAd ad,
            String codeId,
            Activity activity
    ) {
        // compareAndSet lets only the first successful callback of the round keep its ad; later
        // successes from other code ids are dropped.
        if (hasSuccess.compareAndSet(false, true)) {
            mCurrentCodeId = codeId;
            mAd = ad;
            // The listener captures the Activity and the caller's listener as they are now;
            // setting a new click listener later does not reach this ad.
            mAd.setFullScreenVideoAdInteractionListener(
                    new AdLifeListener(activity, mAdScreenClickListener)
            );
            if (mAdScreenClickListener != null) {
                // Signals that an ad is ready, not that it is on screen; showAd must still be
                // called.
                mAdScreenClickListener.onAdScreenShow();
            }
            LogUtils.debugError("代码位ID：" + codeId + " 加载插屏广告成功");
        }
    }
    private void checkAllFailed(
            AtomicBoolean hasSuccess,
            int finishedCount,
            int totalCount,
            Activity activity
    ) {
        // Example with two code ids: one loads, the other errors with finished 2 of 2, but
        // hasSuccess is true so no failure is sent.
        if (finishedCount >= totalCount && !hasSuccess.get()) {
            if (mAdScreenClickListener != null) {
                mAdScreenClickListener.show(-1, "所有广告位加载失败");
            }
        }
    }

    public void showAd() {
        if (mAd == null) {
            // With no loaded ad the user only gets a toast and nothing is shown.
            Toaster.show("当前广告未加载好，请先点击加载广告");
            return;
        }
        if (null != mAd) {
            //展示广告，并传入广告展示的场景
            mAd.showFullScreenVideoAd(null, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
            // Cleared after showing so the same ad cannot be shown twice; another loadAd is needed
            // before the next show.
            mAd = null;
        }
    }

    /**
     * Static so it holds no reference to the singleton; the weak references let the caller and the
     * Activity be collected while the SDK still holds this listener.
     */
    private static class AdLifeListener implements
            TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

        private final WeakReference<AdScreenClickListener> mAdScreenClickListener;

        private final WeakReference<Context> mContextRef;

        public AdLifeListener(Context context, AdScreenClickListener adScreenClickListener) {
            mContextRef = new WeakReference<>(context);
            mAdScreenClickListener = new WeakReference<>(adScreenClickListener);
        }

        @Override
        public void onAdShow() {
            LogUtils.debugError("Callback --> FullVideoAd show");
            // Each callback logs, then forwards only if the caller's listener has not been
            // collected; otherwise the event is dropped.
            AdScreenClickListener listener = mAdScreenClickListener.get();
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdVideoBarClick() {
            LogUtils.debugError("Callback --> FullVideoAd bar click");
            AdScreenClickListener listener = mAdScreenClickListener.get();
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        }

        @Override
        public void onAdClose() {
            LogUtils.debugError("Callback --> FullVideoAd close");
            AdScreenClickListener listener = mAdScreenClickListener.get();
            if (listener != null) {
                listener.onAdClose();
            }
        }

        /**
         * 视频播放完成回调
         */
        @Override
        public void onVideoComplete() {
            LogUtils.debugError("Callback --> FullVideoAd complete");
            AdScreenClickListener listener = mAdScreenClickListener.get();
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onSkippedVideo() {
            LogUtils.debugError("Callback --> FullVideoAd skipped");
            AdScreenClickListener listener = mAdScreenClickListener.get();
            if (listener != null) {
                listener.onSkippedVideo();
            }
        }
    }
}
