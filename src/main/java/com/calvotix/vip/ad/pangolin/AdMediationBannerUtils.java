/*
 * Loads one mediation banner ad for a code ID read from preferences and forwards its events to one
 * AdBannerClickListener. Callers run init with an Activity, then loadBannerAd, which creates a
 * fresh TTAdNative, rebuilds the three listeners and sends the request. After onLoadSuccess,
 * showBannerAd attaches the interaction and dislike listeners and puts the ad's express view into
 * the container. onDestroy releases the last loaded ad.
 */
package com.calvotix.vip.ad.pangolin;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.calvotix.vip.ad.AdBannerClickListener;
import com.calvotix.vip.app.utils.LogUtils;
import com.calvotix.vip.ext.SPUtils;

import java.util.List;

/**
 * desc   : 穿山甲聚合Banner
 */
public class AdMediationBannerUtils {

    private static volatile AdMediationBannerUtils sInstance;
    private Activity mActivity;
    private AdBannerClickListener mAdBannerClickListener;
    private TTNativeExpressAd mBannerAd;
    private FrameLayout mExpressContainer;
    private int mExpressViewWidth;
    private int mExpressViewHeight;

    /**
     * Read once, when the singleton is created; later preference changes reach this field only if
     * it is reassigned.
     */
    public String mMediaId = SPUtils.INSTANCE.getAggregationBannerValue();
    private TTNativeExpressAd.ExpressAdInteractionListener mBannerInteractionListener;
    private TTAdNative.NativeExpressAdListener mBannerListener;
    private TTAdDislike.DislikeInteractionCallback mDislikeCallback;

    public static AdMediationBannerUtils getInstance() {
        if (sInstance == null) {
            synchronized (AdMediationBannerUtils.class) {
                if (sInstance == null) {
                    sInstance = new AdMediationBannerUtils();
                }
            }
        }
        return sInstance;
    }

    public void init(Activity activity){
        // Must run before loadBannerAd, which creates the TTAdNative and sets the dislike callback
        // with this Activity.
        mActivity = activity;
    }

    public void setAdBannerClickListener(AdBannerClickListener adBannerClickListener) {
        mAdBannerClickListener = adBannerClickListener;
    }

    /**
     * Each call overwrites the container and size, and the latest container is the one
     * showBannerAd fills.
     */
    public void loadBannerAd(FrameLayout contaner, int width, int height){
        mExpressContainer = contaner;
        mExpressViewWidth = width;
        mExpressViewHeight = height;

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mMediaId)
                .setImageAcceptedSize(mExpressViewWidth, mExpressViewHeight)
                .build();

        // A new TTAdNative is created for each load and is not kept.
        TTAdNative ttAdNative = TTAdSdk.getAdManager().createAdNative(mActivity);

        // Listeners are rebuilt on each load, and showBannerAd attaches whichever set was built
        // last.
        initListeners();
        if (ttAdNative != null) {
            ttAdNative.loadBannerExpressAd(adSlot, mBannerListener);
        }
    }

    /**
     * 展示广告
     */
    public void showBannerAd(){
        if (mBannerAd != null) {
            // Interaction and dislike listeners are attached only at show time, so the ad's events
            // are forwarded only after showBannerAd.
            mBannerAd.setExpressInteractionListener(mBannerInteractionListener);
            //设置dislike弹窗
            mBannerAd.setDislikeCallback(mActivity, mDislikeCallback);
            mBannerAd.uploadDislikeEvent("mediation_dislike_event");
            View expressView = mBannerAd.getExpressAdView();
            // Clearing first leaves only this ad's view in the container, even after repeated
            // shows.
            if (expressView != null && mExpressContainer != null) {
                mExpressContainer.removeAllViews();
                mExpressContainer.addView(expressView);
            }
        }
    }

    private void initListeners() {
        mBannerListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // The SDK's code and message are only logged; the listener gets -1 and a fixed
                // message.
                LogUtils.debugError("代码位ID：" + mMediaId + " 加载Banner广告失败：" + code + " " + message);
                if(mAdBannerClickListener != null){
                    mAdBannerClickListener.onError(-1, "没有可用的广告位");
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                LogUtils.debugError("代码位ID：" + mMediaId + " 加载Banner广告成功");

                // A null or empty list leaves mBannerAd as it was and does not notify the
                // listener.
                if (list != null && list.size() > 0) {
                    mBannerAd = list.get(0);
                    if(mAdBannerClickListener != null){
                        mAdBannerClickListener.onLoadSuccess();
                    }
                }
            }
        };
        mBannerInteractionListener = new TTNativeExpressAd.ExpressAdInteractionListener() {

            @Override
            public void onAdClicked(View view, int type) {
                if (mAdBannerClickListener != null) {
                    mAdBannerClickListener.onAdClicked(view, type);
                }

            }

            @Override
            public void onAdShow(View view, int type) {
                if (mAdBannerClickListener != null) {
                    mAdBannerClickListener.onAdShow();
                }
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                if(mAdBannerClickListener != null){
                    mAdBannerClickListener.onRenderFail(view, msg, code);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if(mAdBannerClickListener != null){
                    mAdBannerClickListener.onRenderSuccess(view);
                }
            }
        };
        // Choosing a dislike reason empties the container; the null check covers a missing
        // container.
        mDislikeCallback = new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                if (mExpressContainer != null) {
                    mExpressContainer.removeAllViews();
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        };
    }

    /**
     * Destroys the last loaded ad through the SDK; the reference and listener stay set.
     */
    public void onDestroy(){
        if(mBannerAd != null){
            mBannerAd.destroy();
        }
    }
}
