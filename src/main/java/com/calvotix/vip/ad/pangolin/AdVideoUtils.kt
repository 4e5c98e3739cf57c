/*
 * Requests a rewarded video from every configured ad slot at once and shows only the first ad that
 * arrives. init must run first: it binds the Activity, creates the SDK's ad loader and rebuilds
 * the slot list from the saved JSON config. loadAd resets the shared hasShown flag and gives each
 * non-empty slot its own listener. The first listener to flip hasShown from false to true shows
 * its ad, and every later arrival is dropped. Playback events reach the outside through
 * AdLifeListener, which holds the caller's listener weakly.
 */
package com.calvotix.vip.ad.pangolin

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdInteractionListener
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.calvotix.vip.ad.AdVideoClickListener
import com.calvotix.vip.app.bean.AdCodeBean
import com.calvotix.vip.app.utils.GsonUtils
import com.calvotix.vip.app.utils.LogUtils
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ui.activity.RewardVideoActivity
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.LazyThreadSafetyMode

class AdVideoUtils {

    private var mActivity: Activity? = null
    private var mAdVideoClickListener: AdVideoClickListener? = null
    private var mTTAdNative: TTAdNative? = null

    private val ads = mutableListOf<String>()
    /**
     * Shared by every listener of one loadAd round; it decides which single ad gets shown.
     */
    private val hasShown = AtomicBoolean(false)

    companion object {
        // SYNCHRONIZED lazy creates exactly one shared instance even under concurrent first
        // access.
        val instance: AdVideoUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdVideoUtils()
        }
    }

    fun init(activity: Activity) {
        mActivity = activity
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)

        // 解析广告配置
        val adCodeBean = GsonUtils.jsonToBean(SPUtils.adCodeBean, AdCodeBean::class.java)
        // Cleared first so calling init again replaces the slot list instead of appending
        // duplicates.
        ads.clear()
        adCodeBean?.video?.let { ads.addAll(it) }

        LogUtils.debugError("AdVideoUtils 初始化完成，广告位数量 = ${ads.size}")
    }

    fun setAdVideoClickListener(listener: AdVideoClickListener?) {
        mAdVideoClickListener = listener
    }

    /**
     * 并发请求所有广告位（抢占式）
     */
    fun loadAd() {
        if (ads.isEmpty()) {
            LogUtils.debugError("没有广告位可以请求，ads 为空")
            return
        }
        // Reset per round, so a new loadAd can show an ad again after an earlier round already
        // showed one.
        hasShown.set(false)

        LogUtils.debugError("开始并发请求所有广告位，共 ${ads.size} 个")

        // 全量并发请求
        ads.forEach { codeId ->
            if (codeId.isNullOrEmpty()) {
                LogUtils.debugError("跳过空广告位ID")
                return@forEach
            }

            loadSingleAd(codeId)
        }
    }

    /**
     * 单条广告请求
     */
    private fun loadSingleAd(codeId: String) {
        LogUtils.debugError("开始请求广告位：$codeId")

        val slot = AdSlot.Builder()
            .setCodeId(codeId)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()

        // The listener captures the Activity and click listener as they are now, so both must be
        // set before loadAd.
        val listener = ConcurrentAdLoadListener(
            mActivity,
            mAdVideoClickListener,
            this,
            codeId
        )

        try {
            // A throw here only skips this slot; the other slots keep loading.
            mTTAdNative?.loadRewardVideoAd(slot, listener)
        } catch (e: Throwable) {
            LogUtils.debugError("异常：请求广告位 $codeId 时发生异常 -> ${e.message}")
        }
    }

    /**
     * 并发抢占式广告加载监听器
     */
    private class ConcurrentAdLoadListener(
        private val mActivity: Activity?,
        private val mListener: AdVideoClickListener?,
        private val parent: AdVideoUtils,
        private val codeId: String
    ) : TTAdNative.RewardVideoAdListener {

        private var mAd: TTRewardVideoAd? = null

        private val interactionListener = TTAdInteractionListener { type, map ->
            LogUtils.debugError("AdInteractionListener 回调 ID=$codeId code=$type map=$map")
        }

        override fun onError(code: Int, message: String) {
            LogUtils.debugError("❌ 请求失败：$codeId  code=$code msg=$message")

            // 尚未展示广告时提示外部
            if (!parent.hasShown.get()) {
                LogUtils.debugError("当前尚未展示广告，通知外部失败回调（onAdFailed） - ID=$codeId")
                parent.mAdVideoClickListener?.onAdFailed()
            }
        }

        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
            LogUtils.debugError("✔ 基础信息加载成功：$codeId")
            // Load and cached callbacks both go through handleAd, so one ad may arrive twice and
            // the first arrival decides.
            handleAd(ad, "onRewardVideoAdLoad")
        }

        override fun onRewardVideoCached(ad: TTRewardVideoAd) {
            LogUtils.debugError("✔ 素材缓存成功：$codeId")
            handleAd(ad, "onRewardVideoCached")
        }

        private fun handleAd(ad: TTRewardVideoAd, origin: String) {
            LogUtils.debugError("处理广告回调（$origin） -> ID=$codeId  parent.hasShown=${parent.hasShown.get()}")

            // 已经有其它广告展示 -> 自动丢弃
            if (parent.hasShown.get()) {
                LogUtils.debugError("⚠ 广告位 $codeId 被其他广告抢先成功，自动废弃（回调来自 $origin）")
                mAd = null
                return
            }

            // 保存广告（最终展示这一条）
            if (mAd == null) {
                mAd = ad
                mAd?.setRewardAdInteractionListener(
                    AdLifeListener(mActivity?.applicationContext, mListener)
                )
                LogUtils.debugError("广告对象已保存（准备展示） -> ID=$codeId")
            }

            // 原子抢占展示
            if (parent.hasShown.compareAndSet(false, true)) {
                LogUtils.debugError("⚡【抢占成功】展示广告 ID=$codeId （来自 $origin）")
                try {
                    // Exceptions from this static listener are swallowed so they cannot stop the
                    // ad from showing.
                    RewardVideoActivity.mRewardAdListener?.onRewardVideoAdLoad()
                } catch (e: Throwable) {
                }
                showAd()
            } else {
                LogUtils.debugError("⚠ 抢占失败：$codeId  已有广告展示，本广告废弃（来自 $origin）")
                mAd = null
            }
        }

        private fun showAd() {
            val ad = mAd
            if (ad == null) {
                LogUtils.debugError("showAd: 广告对象为空，无法展示 ID=$codeId")
                return
            }

            LogUtils.debugError("▶ 正在展示广告位：$codeId")
            // Cleared before showing so a repeated call finds null and cannot show the same ad
            // twice.
            mAd = null

            try {
                ad.setAdInteractionListener(interactionListener)
                ad.showRewardVideoAd(mActivity)
                LogUtils.debugError("▶ 展示调用已发起：$codeId")
            } catch (e: Throwable) {
                LogUtils.debugError("展示广告时异常 ID=$codeId -> ${e.message}")
            }
        }

        /**
         * No-argument overload, needed by the interface; the ad-taking overload above does the
         * work.
         */
        override fun onRewardVideoCached() {}
    }

    /**
     * 广告生命周期监听器
     */
    private class AdLifeListener(
        context: Context?,
        listener: AdVideoClickListener?
    ) : TTRewardVideoAd.RewardAdInteractionListener {

        /**
         * Weak references let the Activity and caller be garbage-collected while the SDK still
         * holds this listener.
         */
        private val mContextRef = WeakReference(context)
        private val mListener = WeakReference(listener)

        /**
         * Set by onRewardArrived and read when the user skips, to tell an earned reward from an
         * early skip.
         */
        private var isValid = false

        /**
         * Ensures the caller hears onAdClose only once, whether the close comes from a skip or
         * from the SDK.
         */
        private var isClosed = false

        override fun onAdShow() {
            LogUtils.debugError("Callback --> rewardVideoAd show")
            mListener.get()?.onAdShow()
        }

        override fun onAdVideoBarClick() {
            LogUtils.debugError("Callback --> rewardVideoAd bar click")
        }

        override fun onAdClose() {
            LogUtils.debugError("Callback --> rewardVideoAd close")
            if (!isClosed) mListener.get()?.onAdClose()
            isClosed = true
        }

        override fun onVideoComplete() {
            LogUtils.debugError("Callback --> rewardVideoAd complete")
            mListener.get()?.onVideoComplete()
        }

        override fun onVideoError() {
            LogUtils.debugError("Callback --> rewardVideoAd error")
        }

        override fun onRewardVerify(
            rewardVerify: Boolean,
            rewardAmount: Int,
            rewardName: String,
            errorCode: Int,
            errorMsg: String
        ) {
            LogUtils.debugError("Callback --> onRewardVerify rewardVerify=$rewardVerify amount=$rewardAmount name=$rewardName")
        }

        override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
            LogUtils.debugError("Callback --> onRewardArrived isRewardValid=$isRewardValid type=$rewardType extra=$extraInfo")
            isValid = isRewardValid
        }

        override fun onSkippedVideo() {
            LogUtils.debugError("Callback --> rewardVideoAd skipped")
            // A skip after a valid reward counts as completion, while a skip without one is
            // reported as a close. isClosed is set so the later SDK close does not report it
            // again.
            if (isValid) {
                mListener.get()?.onVideoComplete()
            } else {
                isClosed = true
                mListener.get()?.onAdClose()
            }
            isValid = false
        }
    }
}
