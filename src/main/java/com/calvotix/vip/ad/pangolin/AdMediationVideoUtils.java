/*
 * Loads a rewarded video for a code id read from SPUtils at construction and shows it as soon as
 * the SDK delivers it, then turns the SDK's playback callbacks into AdVideoClickListener calls.
 * init must supply the Activity and setAdVideoClickListener must be called before
 * loadRewardVideoAd, because the error, close and completion paths call the listener without a
 * null check. Each load resets the isValid and isClosed flags and rebuilds both SDK listeners. The
 * flags are shared by the reward, skip and close callbacks so that a skip without a valid reward
 * reaches the caller as a single close.
 */
package com.calvotix.vip.ad.pangolin;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.calvotix.vip.ad.AdVideoClickListener;
import com.calvotix.vip.app.utils.LogUtils;
import com.calvotix.vip.ext.SPUtils;

public class AdMediationVideoUtils {
    /**
     * Public and first set in the constructor; whatever it holds when loadRewardVideoAd runs is
     * the code id requested.
     */
    public String mMediaId;
    private Activity mActivity;
    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;
    private TTRewardVideoAd mTTRewardVideoAd;
    private AdVideoClickListener mAdVideoClickListener;

    /**
     * Carries the reward result from onRewardArrived to onSkippedVideo. It is reset on every load
     * and after every skip.
     */
    private boolean isValid = false;

    /**
     * Set once the caller has been told of a close, so a later onAdClose for the same load is not
     * reported again; each load resets it.
     */
    private boolean isClosed = false;

    public void setAdVideoClickListener(AdVideoClickListener adVideoClickListener) {
        this.mAdVideoClickListener = adVideoClickListener;
    }

    private static volatile AdMediationVideoUtils sInstance;

    /**
     * Double-checked locking on the volatile field builds one shared instance lazily.
     */
    public static AdMediationVideoUtils getInstance() {
        if (sInstance == null) {
            synchronized (AdMediationVideoUtils.class) {
                if (sInstance == null) {
                    sInstance = new AdMediationVideoUtils();
                }
            }
        }
        return sInstance;
    }

    public AdMediationVideoUtils() {
        mMediaId = SPUtils.INSTANCE.getAggregationVideoValue();
    }


    /**
     * @param activity
     */
    public void init(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * 获取激励视频广告
     */
    public void loadRewardVideoAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mMediaId) // 广告代码位
                .setOrientation(1) // 设置视频广告的方向
                .build();
        // The loader is created from mActivity, so init must have run and onDestroy must not have
        // cleared it since.
        TTAdNative adNativeLoader = TTAdSdk.getAdManager().createAdNative(mActivity);
        // Resetting before the request keeps a previous ad's reward or close from marking this
        // one.
        isValid = false;
        isClosed = false;
        // The listeners are rebuilt before loadRewardVideoAd, which receives mRewardVideoListener.
        initListeners();
        if (adNativeLoader != null) {
            adNativeLoader.loadRewardVideoAd(adSlot, mRewardVideoListener);
        }
    }

    private void showRewardVideoAd() {
        // Returns quietly when no ad is held, as when the cached callback delivered null.
        if (mTTRewardVideoAd == null) {
            return;
        }
        // The interaction listener is attached before showing so playback callbacks are caught
        // from the start.
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(mActivity);
    }
    private void initListeners() {
        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.debugError("广告位ID：" + mMediaId + "，" +
                       "Callback --> onError: " + code + ", " + message);
                // Any load error reaches the caller as onAdFailed with no code; the code and
                // message are only logged.
                mAdVideoClickListener.onAdFailed();
            }

            // Both this and the cached callback store the ad and start showing it at once; the
            // cached callback skips an ad that is already held.
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mTTRewardVideoAd = ad;
                showRewardVideoAd();
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                // Example: onRewardVideoAdLoad stores ad A and shows it; when the cached callback
                // then brings A, the identity check returns, while a different ad B would replace
                // A and be shown. A null argument passes the check, is stored and makes
                // showRewardVideoAd return.
                if (ttRewardVideoAd != null && ttRewardVideoAd == mTTRewardVideoAd) {
                    return;
                }
                mTTRewardVideoAd = ttRewardVideoAd;
                showRewardVideoAd();
            }
        };
        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                LogUtils.debugError("Callback --> rewardVideoAd show");

            }

            @Override
            public void onAdVideoBarClick() {
                LogUtils.debugError("Callback --> rewardVideoAd bar click");
            }

            @Override
            public void onAdClose() {
                LogUtils.debugError("Callback --> rewardVideoAd close");
                // Example: a skip without a valid reward already set isClosed and called
                // onAdClose, so this call only sets the flag again.
                if (!isClosed) mAdVideoClickListener.onAdClose();
                isClosed = true;
            }
            /**
             * 视频播放完成回调
             */
            @Override
            public void onVideoComplete() {
                LogUtils.debugError("Callback --> rewardVideoAd complete");
                // A video played to the end and a skip after a valid reward both reach the caller
                // as onVideoComplete.
                mAdVideoClickListener.onVideoComplete();

            }

            @Override
            public void onVideoError() {
                LogUtils.debugError("Callback --> rewardVideoAd error");

            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // Only logs; the reward decision used by onSkippedVideo comes from onRewardArrived
                // alone.
                LogUtils.debugError("Callback --> onRewardVerify " +
                        "rewardVerify=" + rewardVerify +
                        "amount=" + rewardAmount +
                        "name=" + rewardName
                );
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                LogUtils.debugError("Callback --> onRewardArrived " +
                        "isRewardValid=" + isRewardValid +
                        "type=" + rewardType +
                        "extra=" + extraInfo
                );
                // Only the last value before a skip counts.
                isValid = isRewardValid;
            }

            @Override
            public void onSkippedVideo() {
                LogUtils.debugError("Callback --> rewardVideoAd skipped");
                // With a valid reward the skip counts as a completion; without one it is reported
                // as a close, and isClosed keeps a later onAdClose silent.
                if (isValid) {
                    mAdVideoClickListener.onVideoComplete();
                } else {
                    isClosed = true;
                    mAdVideoClickListener.onAdClose();
                }
                isValid = false;
            }
        };
    }
    /**
     * The mediation manager is released and the activity reference is dropped; init must be
     * called again before the next load.
     */
    public void onDestroy() {
        mActivity = null;
        if (mTTRewardVideoAd != null && mTTRewardVideoAd.getMediationManager() != null) {
            mTTRewardVideoAd.getMediationManager().destroy();
        }
    }
}
