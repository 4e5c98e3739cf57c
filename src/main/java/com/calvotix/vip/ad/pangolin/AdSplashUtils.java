/*
 * Requests a full-screen splash ad through TTAdSdk for several code IDs at once and reports a
 * single outcome to one AdSplashClickListener. One shared instance holds the code ID list and the
 * application context used to size each request; init fills the list from the JSON string returned
 * by SPUtils. loadSplashAd starts one request per code ID. The first ad to finish rendering goes
 * to the listener and gets a close listener. A failure callback is sent only once every request
 * has counted as finished with none rendered. init must run before loadSplashAd, because an empty
 * list ends in an immediate failure callback.
 */
package com.calvotix.vip.ad.pangolin;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeToBannerListener;
import com.bytedance.sdk.openadsdk.mediation.ad.IMediationSplashRequestInfo;
import com.calvotix.vip.ad.AdSplashClickListener;
import com.calvotix.vip.app.bean.AdCodeBean;
import com.calvotix.vip.app.utils.GsonUtils;
import com.calvotix.vip.app.utils.LogUtils;
import com.calvotix.vip.app.utils.ScreenUtils;
import com.calvotix.vip.ext.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Requests and their callbacks read the instance fields directly, so the list and listener in
 * place when a callback fires are the ones it uses.
 */
public class AdSplashUtils {
    /**
     * Set by init and read when each AdSlot is built, for the screen width and height; it stays
     * null until init runs.
     */
    private Context mApplication;
    /**
     * volatile so that the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AdSplashUtils sInstance;
    /**
     * Splash code IDs in request order; each load issues one request per entry, and callbacks look
     * entries up again by index when they log, so the list should not be replaced while requests
     * are outstanding.
     */
    private final List<String> ads = new ArrayList<>();
    private AdSplashClickListener mAdSplashClickListener;

    /**
     * Replaces the single listener for every later callback, including those of requests already
     * in flight; passing null silences all reports.
     */
    public void setAdClickListener(AdSplashClickListener adSplashClickListener){
        this.mAdSplashClickListener = adSplashClickListener;
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the instance exists, and the
     * second check inside the lock keeps two racing threads from each creating one.
     */
    public static AdSplashUtils getInstance() {
        if (sInstance == null) {
            synchronized (AdSplashUtils.class) {
                if (sInstance == null) {
                    sInstance = new AdSplashUtils();
                }
            }
        }
        return sInstance;
    }

    public void init(Context application) {
        this.mApplication = application;
        // When jsonToBean yields null, the list keeps whatever it held before, which is empty on
        // the first call.
        AdCodeBean adCodeBean = GsonUtils.jsonToBean(SPUtils.INSTANCE.getAdCodeBean(), AdCodeBean.class);
        if(adCodeBean != null){
            // Clearing first means a repeated init replaces the IDs rather than appending
            // duplicates.
            ads.clear();
            ads.addAll(adCodeBean.getSplash());
        }
    }

    /**
     * 加载Splash广告
     */
    public void loadSplashAd(Activity activity) {
        // With an empty list, no request is made and the listener gets a failure callback.
        if(!ads.isEmpty()) {
            loadSplashAdParallel(activity);
        } else if (mAdSplashClickListener != null) {
            mAdSplashClickListener.onAdLoadFailed(-1, "没有可用的广告位");
        }
    }

    /**
     * 并行加载方案
     */
    private void loadSplashAdParallel(Activity activity) {
        // Both counters are created per call, so two overlapping loads track their own requests
        // separately and can each report a winner or a failure.
        AtomicBoolean hasSuccess = new AtomicBoolean(false);
        AtomicInteger finishedCount = new AtomicInteger(0);
        // Fixed before any request starts; it is the threshold checkAllFailed compares the
        // finished count against.
        final int totalCount = ads.size();

        for (int i = 0; i < totalCount; i++) {
            // Each request gets its own TTAdNative built from the activity, and the loop starts
            // all requests without waiting for any of them.
            final TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
            final int index = i;
            // The trailing 3500 is passed to the SDK as the request timeout. A load success alone
            // is not counted; a request counts as finished only on load failure, render success or
            // render failure.
            mTTAdNative.loadSplashAd(buildSplashAdslotWithCodeId(ads.get(i)), new TTAdNative.CSJSplashAdListener() {
                @Override
                public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {}

                // Load failures never reach the listener one by one; they are only logged and
                // counted toward the all-failed check.
                @Override
                public void onSplashLoadFail(CSJAdError csjAdError) {
                    // 加载失败计数
                    LogUtils.debugError("代码位ID：" + ads.get(index) + " 加载开屏广告失败：" + csjAdError.getMsg());
                    // Example with three IDs: A fails to load, then B and C fail to render. The
                    // third increment returns 3, which equals totalCount with no winner, so
                    // onAdLoadFailed is called exactly once.
                    int current = finishedCount.incrementAndGet();
                    checkAllFailed(hasSuccess, current, totalCount);
                }

                @Override
                public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                    // 仅第一个渲染成功的广告生效
                    if (hasSuccess.compareAndSet(false, true)) {
                        LogUtils.debugError("代码位ID：" + ads.get(index) + " 加载开屏广告成功");
                        if (mAdSplashClickListener != null)
                            mAdSplashClickListener.onSplashRenderSuccess(csjSplashAd);
                        setupAdCloseListener(csjSplashAd);

                    }
                    // No checkAllFailed call is needed here: once any request has rendered,
                    // hasSuccess is true and the failure report can no longer fire.
                    finishedCount.incrementAndGet();
                }

                @Override
                public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                    // 渲染失败计数
                    LogUtils.debugError("代码位ID：" + ads.get(index) + " 渲染开屏广告失败：" + csjAdError.getMsg());
                    int current = finishedCount.incrementAndGet();
                    checkAllFailed(hasSuccess, current, totalCount);
                }
            }, 3500);
        }
    }

    // 全部失败检查方法
    private void checkAllFailed(AtomicBoolean hasSuccess, int current, int total) {
        // Because current comes from incrementAndGet, only the callback that raises the count to
        // total passes the first test. If a request never calls back, the count stays below total
        // and no failure is sent.
        if (current >= total && !hasSuccess.get()) {
            if (mAdSplashClickListener != null) {
                mAdSplashClickListener.onAdLoadFailed(-1, "所有广告位加载失败");
            }
        }
    }

    private void cancelOtherRequests(List<TTAdNative.CSJSplashAdListener> requests, TTAdNative.CSJSplashAdListener successfulRequest) {
    }

    /**
     * 监听广告关闭状态
     */
    private void setupAdCloseListener(CSJSplashAd csjSplashAd) {
        // Only the winning ad gets this listener, so close events come from the same ad that was
        // passed to onSplashRenderSuccess.
        csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                if (mAdSplashClickListener != null) {
                    // Close type 1 is reported as true and any other value as false.
                    if (closeType == 1) { // 主动关闭
                        mAdSplashClickListener.onAdShowComplete(true);
                    } else { // 倒计时结束
                        mAdSplashClickListener.onAdShowComplete(false);
                    }
                }
            }

            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {}

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {}
        });
    }

    /**
     * 构建开屏广告请求参数
     * 1. 开屏广告尺寸为全屏展示
     * 2. 代码位ID
     */
    private AdSlot buildSplashAdslotWithCodeId(String codeId) {
        // Asks for the full screen size read from mApplication, so init must have supplied the
        // context before any load.
        final AdSlot adSlot = new AdSlot.Builder()
                //开屏广告代码位ID，请务必使用正确的ID来请求广告，避免误操作带来的流量无收益问题。
                .setCodeId(codeId)
                //设置开屏广告的大小
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(mApplication), ScreenUtils.getScreenHeight(mApplication))
                //设置聚合广告参数
                .setMediationAdSlot(new IMediationAdSlot() {
                    // Mediation options for this slot: shake button on, close button off, volume
                    // 1.0 and not muted, and splash preloading on. The null and zero getters
                    // supply no value for their options.
                    @Nullable
                    @Override
                    public String getWxAppId() {
                        return null;
                    }

                    @Override
                    public boolean isSplashShakeButton() {
                        return true;
                    }

                    @Nullable
                    @Override
                    public Map<String, Object> getExtraObject() {
                        return null;
                    }

                    @Nullable
                    @Override
                    public IMediationSplashRequestInfo getMediationSplashRequestInfo() {
                        return null;
                    }

                    @Nullable
                    @Override
                    public IMediationNativeToBannerListener getMediationNativeToBannerListener() {
                        return null;
                    }

                    @Override
                    public boolean isAllowShowCloseBtn() {
                        return false;
                    }

                    @Override
                    public boolean isUseSurfaceView() {
                        return false;
                    }

                    @Override
                    public float getVolume() {
                        return 1.0f;  // 这里你可以设置合适的音量值
                    }

                    @Override
                    public boolean isMuted() {
                        return false;
                    }

                    @Override
                    public int getRewardAmount() {
                        return 0;
                    }

                    @Override
                    public String getRewardName() {
                        return null;
                    }

                    @Override
                    public boolean isBidNotify() {
                        return false;
                    }

                    @Override
                    public float getShakeViewWidth() {
                        return 0;
                    }

                    @Override
                    public float getShakeViewHeight() {
                        return 0;
                    }

                    @Override
                    public boolean isSplashPreLoad() {
                        return true;
                    }

                    @Override
                    public String getScenarioId() {
                        return null;
                    }

                }).build();
        return adSlot;
    }

    /**
     * 构建开屏广告请求参数
     * 1. 开屏广告尺寸为全屏展示
     * 2. 使用固定的代码位ID
     */
    private AdSlot buildSplashAdslot() {
        final AdSlot adSlot = new AdSlot.Builder()
                //开屏广告代码位ID，请务必使用正确的ID来请求广告，避免误操作带来的流量无收益问题。
                .setCodeId("YOUR_SPLASH_CODE_ID")
                //设置开屏广告的大小
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(mApplication), ScreenUtils.getScreenHeight(mApplication))
                //设置聚合广告参数
                .setMediationAdSlot(new IMediationAdSlot() {
                    @Nullable
                    @Override
                    public String getWxAppId() {
                        return null;
                    }

                    @Override
                    public boolean isSplashShakeButton() {
                        return true;
                    }

                    @Nullable
                    @Override
                    public Map<String, Object> getExtraObject() {
                        return null;
                    }

                    @Nullable
                    @Override
                    public IMediationSplashRequestInfo getMediationSplashRequestInfo() {
                        return null;
                    }

                    @Nullable
                    @Override
                    public IMediationNativeToBannerListener getMediationNativeToBannerListener() {
                        return null;
                    }

                    public boolean isAllowShowCloseBtn() {
                        return false;
                    }

                    public boolean isUseSurfaceView() {
                        return false;
                    }

                    public float getVolume() {
                        return 1.0f;  // 这里你可以设置合适的音量值
                    }

                    public boolean isMuted() {
                        return false;
                    }

                    @Override
                    public int getRewardAmount() {
                        return 0;
                    }

                    @Override
                    public String getRewardName() {
                        return null;
                    }

                    @Override
                    public boolean isBidNotify() {
                        return false;
                    }

                    @Override
                    public float getShakeViewWidth() {
                        return 0;
                    }

                    @Override
                    public float getShakeViewHeight() {
                        return 0;
                    }

                    @Override
                    public boolean isSplashPreLoad() {
                        return true;
                    }

                    @Override
                    public String getScenarioId() {
                        return null;
                    }

                }).build();
        return adSlot;
    }
}
