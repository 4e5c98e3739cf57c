/*
 * Loads banner express ads from the ad SDK for code IDs read from saved preferences, and forwards
 * their events to one AdBannerClickListener. Callers run init first, which creates the TTAdNative
 * and fills the code ID list. Then loadBannerAd requests either one given code ID or every listed
 * ID at once, and showBanner renders the ad that was kept. All loads share mTTAd: each successful
 * load destroys the previous ad before keeping its own, so at most one ad is held until onDestroy.
 * In parallel mode, an AtomicBoolean and a shrinking pending list shared by the request callbacks
 * pick the first ad returned and decide when to report that all requests failed.
 */
package com.calvotix.vip.ad.pangolin;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.calvotix.vip.ad.AdBannerClickListener;
import com.calvotix.vip.app.bean.AdCodeBean;
import com.calvotix.vip.app.utils.GsonUtils;
import com.calvotix.vip.app.utils.LogUtils;
import com.calvotix.vip.ext.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * desc   : 穿山甲工具类
 */
public class AdBannerUtils {

    /**
     * Code ID of the current ad; single mode sets it when the request is made, and both modes set
     * it again when an ad arrives.
     */
    private String mCurrentCodeId;
    /**
     * Container that is emptied when the user picks a dislike reason; loadBannerAd sets it on
     * every call.
     */
    private FrameLayout mExpressContainer;
    /**
     * Accepted express size for each AdSlot; it is stored before the empty-list check, so it is
     * updated even when nothing is requested.
     */
    private int mExpressViewWidth;
    private int mExpressViewHeight;
    /**
     * Banner code IDs from the saved AdCodeBean, refilled by each init that finds a bean; while
     * the list is empty, loadBannerAd makes no request.
     */
    private List<String> ads = new ArrayList<>();

    /**
     * volatile makes the write in getInstance visible to other threads only after construction,
     * which double-checked locking relies on.
     */
    private static volatile AdBannerUtils sInstance;
    /**
     * Activity given to init; it is used to create the TTAdNative and for the dislike UI.
     */
    private Activity mActivity;
    private TTAdNative mTTAdNative;
    /**
     * The single live ad; it is destroyed before being replaced and is cleared by onDestroy.
     */
    private TTNativeExpressAd mTTAd;
    private AdBannerClickListener mAdBannerClickListener;


    /**
     * Double-checked locking: the lock is taken only while no instance exists, and the second
     * check stops two threads from each creating one.
     */
    public static AdBannerUtils getInstance() {
        if (sInstance == null) {
            synchronized (AdBannerUtils.class) {
                if (sInstance == null) {
                    sInstance = new AdBannerUtils();
                }
            }
        }
        return sInstance;
    }

    /**
     * Must run before loadBannerAd; without it mTTAdNative is null and the load methods return
     * without a request or a callback.
     */
    public void init(Activity activity) {
        mActivity = activity;
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);

        //获取可用广告
        AdCodeBean bean = GsonUtils.jsonToBean(SPUtils.INSTANCE.getAdCodeBean(), AdCodeBean.class);
        if(bean != null){
            // Clearing first stops repeated init calls from adding the same IDs twice; if no bean
            // is stored, the earlier list is kept.
            ads.clear();
            ads.addAll(bean.getBanner());
        }
    }

    public void setAdBannerClickListener(AdBannerClickListener adBannerClickListener) {
        mAdBannerClickListener = adBannerClickListener;
    }

    // 指定代码位时单独加载，否则并行加载全部可用代码位
    public void loadBannerAd(String codeId, FrameLayout container, int width, int height) {
        mExpressContainer = container;
        mExpressViewWidth = width;
        mExpressViewHeight = height;
        // An empty list returns before either path, and the listener is not notified.
        if (ads.isEmpty()) {
            return;
        }

        // TextUtils.isEmpty treats null and "" alike, so both choose parallel mode; a given code
        // ID is not checked against the list.
        if (!TextUtils.isEmpty(codeId)) {
            mCurrentCodeId = codeId;
            loadSingleBannerAd(codeId);
        } else {
            loadBannerAdsParallel();
        }
    }

    /**
     * Each non-blank ID gets its own request. Example with IDs [a, "", b]: "" is dropped at once,
     * leaving pending [a, b]. If a errors, pending becomes [b] and nothing is reported. If b then
     * returns no ad, pending is empty and hasSuccess is false, so the listener gets onError with
     * -1.
     */
    private void loadBannerAdsParallel() {
        if (ads.isEmpty()) {
            if (mAdBannerClickListener != null) {
                mAdBannerClickListener.onError(-1, "没有可用的广告位");
            }
            return;
        }

        AtomicBoolean hasSuccess = new AtomicBoolean(false);
        // A copy, so removals do not touch the loop's list; CopyOnWriteArrayList lets the SDK
        // callbacks remove entries without extra locking.
        CopyOnWriteArrayList<String> pendingRequests = new CopyOnWriteArrayList<>(ads);
        for (String codeId : ads) {
            if (codeId == null || codeId.isEmpty()) {
                // Blank IDs leave the pending list before any request, so they never block the
                // check that all requests have finished.
                pendingRequests.remove(codeId);
                continue;
            }
            loadSingleBannerAdParallel(codeId, hasSuccess, pendingRequests);
        }
        // The list is empty right after the loop when every ID was blank; then no request was sent
        // and no callback will report, so this error covers that case.
        if (pendingRequests.isEmpty()) {
            if (mAdBannerClickListener != null) {
                mAdBannerClickListener.onError(-1, "所有广告位ID为空");
            }
        }
    }

    /**
     * Each callback removes its own code ID first, so an empty pending list means every request
     * has answered.
     */
    private void loadSingleBannerAdParallel(final String codeId, final AtomicBoolean hasSuccess,
                                            final CopyOnWriteArrayList<String> pendingRequests) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(mExpressViewWidth, mExpressViewHeight)
                .build();
        // Without init, no request is made and neither callback ever runs for this ID.
        if (mTTAdNative == null) {
            return;
        }
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                pendingRequests.remove(codeId);
                LogUtils.debugError("代码位ID：" + codeId + " 加载Banner广告失败：" + code + " " + message);
                // The SDK's code and message for each slot are only logged; the listener hears
                // once, with -1, and only when the last outstanding request fails and no ad has
                // won.
                if (pendingRequests.isEmpty() && !hasSuccess.get()) {
                    if (mAdBannerClickListener != null) {
                        mAdBannerClickListener.onError(-1, "所有广告位加载失败");
                    }
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                pendingRequests.remove(codeId);
                if (ads == null || ads.size() == 0) {
                    if (pendingRequests.isEmpty() && !hasSuccess.get()) {
                        if (mAdBannerClickListener != null) {
                            mAdBannerClickListener.onError(-1, "所有广告位加载无广告返回");
                        }
                    }
                    return;
                }
                // Only the first load callback with an ad passes; later ones destroy their ads and
                // return here after leaving the pending list.
                if (!hasSuccess.compareAndSet(false, true)) {
                    for (TTNativeExpressAd ad : ads) {
                        ad.destroy();
                    }
                    return;
                }

                // An ad from an earlier loadBannerAd call is destroyed so only one live ad is
                // held.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }

                mTTAd = ads.get(0);
                mCurrentCodeId = codeId;
                // Rotation interval in milliseconds: 30 * 1000 = 30000, i.e. 30 seconds.
                mTTAd.setSlideIntervalTime(30 * 1000);
                // Listeners are bound before onLoadSuccess, so render results from a showBanner
                // call made in that callback reach the listener.
                bindAdListener(mTTAd);
                if (mAdBannerClickListener != null) {
                    mAdBannerClickListener.onLoadSuccess();
                }
                LogUtils.debugError("代码位ID：" + codeId + " 加载Banner广告成功");
            }
        });
    }

    /**
     * Single-code mode: SDK errors go to the listener with their own code and message, unlike
     * parallel mode, which reports -1.
     */
    private void loadSingleBannerAd(String codeId) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(mExpressViewWidth, mExpressViewHeight)
                .build();
        if (mTTAdNative == null) {
            return;
        }
        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (mAdBannerClickListener != null) {
                    mAdBannerClickListener.onError(code, message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0) {
                    if (mAdBannerClickListener != null) {
                        mAdBannerClickListener.onError(-1, "广告加载成功但无广告返回");
                    }
                    return;
                }

                // Replacing the held ad destroys the old one first, as in parallel mode.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }

                mTTAd = ads.get(0);
                mCurrentCodeId = codeId;
                mTTAd.setSlideIntervalTime(30 * 1000);
                bindAdListener(mTTAd);
                if (mAdBannerClickListener != null) {
                    mAdBannerClickListener.onLoadSuccess();
                }
                LogUtils.debugError("代码位ID：" + codeId + " 加载Banner广告成功");
            }
        });
    }

    /**
     * render only starts rendering; the result comes back through onRenderSuccess or onRenderFail
     * from bindAdListener. It does nothing before a successful load or after onDestroy.
     */
    public void showBanner() {
        if (mTTAd != null) {
            mTTAd.render();
        }
    }

    /**
     * Maps the SDK's interaction callbacks onto AdBannerClickListener; onAdShow drops the view and
     * type, and onRenderSuccess drops the size.
     */
    private void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {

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
                if (mAdBannerClickListener != null) {
                    mAdBannerClickListener.onRenderFail(view, msg, code);
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (mAdBannerClickListener != null) {
                    mAdBannerClickListener.onRenderSuccess(view);
                }
            }
        });
        // Passing false selects the SDK's own dislike UI rather than the custom DislikeDialog.
        bindDislike(ad, false);
        ad.getInteractionType();
    }

    /**
     * With customStyle, the app's DislikeDialog is built from the ad's filter words, and no dialog
     * is set when there are none. Otherwise the SDK dislike callback is attached. In both cases
     * choosing a reason empties the container.
     */
    private void bindDislike(TTNativeExpressAd ad, boolean customStyle) {
        if (customStyle) {
            DislikeInfo dislikeInfo = ad.getDislikeInfo();
            if (dislikeInfo == null || dislikeInfo.getFilterWords() == null || dislikeInfo.getFilterWords().isEmpty()) {
                return;
            }
            final DislikeDialog dislikeDialog = new DislikeDialog(mActivity, dislikeInfo);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    mExpressContainer.removeAllViews();
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        ad.setDislikeCallback(mActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                mExpressContainer.removeAllViews();
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onShow() {
            }
        });
    }

    /**
     * Clearing the reference makes showBanner a no-op; the listener, the code ID list and the
     * singleton remain, so loadBannerAd can run again.
     */
    public void onDestroy() {
        if (mTTAd != null) {
            mTTAd.destroy();
            mTTAd = null;
        }
    }
}
