/*
 * Loads and shows one mediation full-screen video ad for a code ID read from preferences. Callers
 * run init with a Context, then loadAd with the Activity the ad will play on; loadAd resets the
 * notify flag, rebuilds the listeners and sends the request. When the ad arrives, whether by the
 * load or the cached callback, it is stored and onAdScreenShow fires once for that load. The
 * caller then runs showAd, and closing the ad is forwarded as onAdClose.
 */
package com.calvotix.vip.ad.pangolin;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.calvotix.vip.ad.AdScreenClickListener;
import com.calvotix.vip.app.utils.LogUtils;
import com.calvotix.vip.ext.SPUtils;

/**
 * desc   : 穿山甲聚合插屏
 */
public class AdMediationScreenUtils {

    private static volatile AdMediationScreenUtils sInstance;
    private Context mApplication;
    private Activity mActivity;
    private AdScreenClickListener mAdScreenClickListener;
    private TTFullScreenVideoAd mTTFullScreenVideoAd;
    /**
     * Ensures one onAdScreenShow per loadAd, since both the load and the cached callbacks deliver
     * the ad; loadAd resets it.
     */
    private boolean mAdNotified;

    /**
     * Read once, when the singleton is created, like the banner mediation code ID.
     */
    public String mMediaId = SPUtils.INSTANCE.getAggregationScreenValue();
    private TTAdNative.FullScreenVideoAdListener mFullScreenVideoListener;
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener mFullScreenVideoAdInteractionListener;

    public void setAdScreenClickListener(AdScreenClickListener adScreenClickListener){
        mAdScreenClickListener = adScreenClickListener;
    }

    public static AdMediationScreenUtils getInstance() {
        if (sInstance == null) {
            synchronized (AdMediationScreenUtils.class) {
                if (sInstance == null) {
                    sInstance = new AdMediationScreenUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Must run before loadAd, because this Context is what createAdNative receives.
     */
    public void init(Context application) {
        mApplication = application;
    }

    public void loadAd(Activity activity) {
        mActivity = activity;
        // Reset before the request so the new load can notify again.
        mAdNotified = false;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mMediaId)
                // 竖屏
                .setOrientation(1)
                .build();
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(mApplication);

        // Listeners are rebuilt on each load, so showAd attaches the set from the latest loadAd.
        initListeners();
        if (ttAdNative != null) {
            ttAdNative.loadFullScreenVideoAd(adSlot, mFullScreenVideoListener);
        }
    }

    public void showAd() {
        // Does nothing until a load callback has stored an ad.
        if (mTTFullScreenVideoAd == null) {
            return;
        }
        //该方法直接展示广告
        mTTFullScreenVideoAd.setFullScreenVideoAdInteractionListener(mFullScreenVideoAdInteractionListener);
        // Plays on the Activity saved by the latest loadAd, not the Context given to init.
        mTTFullScreenVideoAd.showFullScreenVideoAd(mActivity);
    }

    private void initListeners() {
        mFullScreenVideoListener = new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Load errors are only logged; the listener gets no callback, so a caller waiting
                // for onAdScreenShow hears nothing.
                LogUtils.debugError("代码位ID：" + mMediaId + " 加载插屏广告失败：" + code + " " + message);
                LogUtils.debugError("Callback --> onError: " + code + ", " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                LogUtils.debugError("代码位ID：" + mMediaId + " 加载插屏广告成功");
                // The ad is stored before the listener is notified, so showAd called inside
                // onAdScreenShow finds it.
                mTTFullScreenVideoAd = ad;
                if(mAdScreenClickListener != null && !mAdNotified){
                    mAdNotified = true;
                    mAdScreenClickListener.onAdScreenShow();
                }

            }

            @Override
            public void onFullScreenVideoCached() {
            }

            //视频缓存完成回调
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                LogUtils.debugError("代码位ID：" + mMediaId + " 加载插屏广告成功");
                // May store the same ad a second time; the flag skips a second notification.
                mTTFullScreenVideoAd = ad;
                if(mAdScreenClickListener != null && !mAdNotified){
                    mAdNotified = true;
                    mAdScreenClickListener.onAdScreenShow();
                }
            }
        };

        mFullScreenVideoAdInteractionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {

            }
            @Override
            public void onAdVideoBarClick() {
            }
            @Override
            public void onAdClose() {
                // onAdClose is the only interaction event forwarded; the others are ignored.
                if(mAdScreenClickListener != null){
                    mAdScreenClickListener.onAdClose();
                }
            }
            @Override
            public void onVideoComplete() {
            }
            //视频播放跳过回调
            @Override
            public void onSkippedVideo() {
            }
        };
    }

    public void onDestroy(){
        // Destroys through the SDK's mediation manager when one is returned; mTTFullScreenVideoAd
        // stays set.
        if(mTTFullScreenVideoAd != null && mTTFullScreenVideoAd.getMediationManager() != null){
            mTTFullScreenVideoAd.getMediationManager().destroy();
        }
    }
}
