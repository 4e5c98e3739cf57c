/*
 * Loads one splash ad for a code id read from SPUtils when the singleton is created, and reports
 * the outcome to an AdSplashClickListener. The caller sets that listener and calls init with a
 * Context before loadAndShowSplashAd, since both the slot size and the SDK loader come from that
 * Context. startLoad rebuilds both SDK listeners on every call, then requests the ad with a
 * five-second timeout. A rendered ad is handed to the caller rather than shown here, and its close
 * is reported through the same listener; onDestroy releases the mediation manager of the last
 * rendered ad.
 */
package com.calvotix.vip.ad.pangolin;

import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.calvotix.vip.ad.AdSplashClickListener;
import com.calvotix.vip.app.utils.LogUtils;
import com.calvotix.vip.app.utils.UIUtils;
import com.calvotix.vip.ext.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class AdMediationSplashUtils {

    /**
     * Set by init; startLoad reads it for the screen size and to create the loader, so init must
     * come first.
     */
    private Context mApplication;
    /**
     * Read once in the constructor, so getInstance callers keep the first value for the life of
     * the process.
     */
    private String adId;

    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;
    private CSJSplashAd mCsjSplashAd;
    private AdSplashClickListener mAdSplashClickListener;
    private final List<String> ads = new ArrayList<>();

    public void setAdClickListener(AdSplashClickListener adSplashClickListener) {
        this.mAdSplashClickListener = adSplashClickListener;
    }

    private static volatile AdMediationSplashUtils sInstance;

    /**
     * Double-checked locking on the volatile field builds one shared instance lazily.
     */
    public static AdMediationSplashUtils getInstance() {
        if (sInstance == null) {
            synchronized (AdMediationSplashUtils.class) {
                if (sInstance == null) {
                    sInstance = new AdMediationSplashUtils();
                }
            }
        }
        return sInstance;
    }

    public AdMediationSplashUtils() {
        adId = SPUtils.INSTANCE.getAggregationSplashValue();
    }

    public void init(Context application) {
        this.mApplication = application;
    }

    /**
     * 加载广告并展示
     */
    public void loadAndShowSplashAd() {
        startLoad();
    }

    private void startLoad() {
        // The accepted image size is the full screen in pixels, as measured from mApplication.
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(adId)
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(mApplication), UIUtils.getScreenHeightInPx(mApplication))
                .build();
        // 获取 TTAdNative 对象
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(mApplication);
        // The listeners must exist before loadSplashAd, which receives mCSJSplashAdListener; they
        // are recreated on every load.
        initListeners();
        if (adNativeLoader != null) {
            // The last argument gives the load a 5000 ms timeout; if the loader is null nothing is
            // requested and no callback ever reaches the caller.
            adNativeLoader.loadSplashAd(adSlot, mCSJSplashAdListener, 5 * 1000);
        }
    }

    private void initListeners() {
        mCSJSplashAdListener = new TTAdNative.CSJSplashAdListener() {
            // A finished load alone does nothing; the caller hears only when rendering succeeds or
            // when load or render fails.
            @Override
            public void onSplashLoadSuccess(CSJSplashAd splashAd) {

            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                LogUtils.debugError("代码位ID：" + adId + " 渲染开屏广告失败：" + error.getCode() + error.getMsg());
                // Load and render failures both report code -1 with the same message, so the
                // caller cannot tell them apart; the SDK's own code and message go only to the
                // log.
                if (mAdSplashClickListener != null) {
                    mAdSplashClickListener.onAdLoadFailed(-1, "所有广告位加载失败");
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd splashAd) {
                //注册开屏广告交互监听
                splashAd.setSplashAdListener(mCSJSplashInteractionListener);
                // Kept so onDestroy can release its mediation manager; the interaction listener is
                // attached first so the close event reaches the caller.
                mCsjSplashAd = splashAd;
                LogUtils.debugError("代码位ID：" + adId + " 加载开屏广告成功");
                if (mAdSplashClickListener != null) {
                    mAdSplashClickListener.onSplashRenderSuccess(splashAd);
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd splashAd, CSJAdError error) {
                LogUtils.debugError("代码位ID：" + adId + " 渲染开屏广告失败：" + error.getCode() + error.getMsg());
                if (mAdSplashClickListener != null) {
                    mAdSplashClickListener.onAdLoadFailed(-1, "所有广告位加载失败");
                }
            }
        };
        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {


            @Override
            public void onSplashAdShow(CSJSplashAd ad) {
            }

            @Override
            public void onSplashAdClick(CSJSplashAd ad) {
            }

            // closeType 1 is reported as true and any other value as false.
            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                if (mAdSplashClickListener != null) {
                    if (closeType == 1) {
                        mAdSplashClickListener.onAdShowComplete(true);
                    } else {
                        mAdSplashClickListener.onAdShowComplete(false);
                    }
                }
            }

        };

    }

    public void onDestroy() {
        // Does nothing if no ad has rendered yet; mCsjSplashAd is not cleared, so a second call
        // reaches the same manager again.
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
    }

}
