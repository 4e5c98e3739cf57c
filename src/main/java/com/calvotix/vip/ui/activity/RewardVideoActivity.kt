/*
 * Shows a screen that gates a feature behind either a reward video ad, a VIP purchase or a review,
 * chosen by the flags in SPUtils. initView reads the intent extras and builds one of two layouts.
 * In the ad layout it also initializes either the mediation helper or the direct ad helper,
 * depending on SPUtils.aggregationShow, and registers this activity as that helper's listener.
 * Pressing the ad button shows a loading dialog and asks the same helper for an ad. The helper's
 * callbacks are then passed on to the static mRewardAdListener, which the launching code is
 * expected to set and which onDestroy clears.
 */
package com.calvotix.vip.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.shape.layout.ShapeLinearLayout
import com.calvotix.vip.R
import com.calvotix.vip.ad.AdVideoClickListener
import com.calvotix.vip.ad.pangolin.AdMediationVideoUtils
import com.calvotix.vip.ad.pangolin.AdVideoUtils
import com.calvotix.vip.app.listener.RewardAdListener
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityRewardVideoBinding
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible

class RewardVideoActivity : AppActivity<ActivityRewardVideoBinding, BaseViewModel>(),
    AdVideoClickListener {

    private val mIvTitle: ImageView by lazy { findViewById(R.id.iv_title) }
    private val mTvTitle: TextView by lazy { findViewById(R.id.tv_title) }
    private val mTvDesc: TextView by lazy { findViewById(R.id.tv_desc) }
    private val mBtnLookAd: ShapeLinearLayout by lazy { findViewById(R.id.btn_look_ad) }
    private val mIvLeftIcon: ImageView by lazy { findViewById(R.id.iv_left_icon) }
    private val mTvLeftText: TextView by lazy { findViewById(R.id.tv_left_text) }
    private val mBtnToVip: ShapeLinearLayout by lazy { findViewById(R.id.btn_to_vip) }
    private val mBtnClose: ImageView by lazy { findViewById(R.id.btn_close) }

    private var adId: String = ""
    private var showDesc = false

    companion object {
        private val TAG = "RewardVideoActivity"
        /**
         * This is a single static slot shared by every instance. Each forwarding call uses a safe
         * call, so while it is null the ad events are silently dropped.
         */
        var mRewardAdListener: RewardAdListener? = null
    }

    override fun initView() {
        val mTitle = intent.getStringExtra("title")
        // The `!!` throws a NullPointerException if the activity is started without an "adId"
        // extra.
        adId = intent.getStringExtra("adId")!!
        showDesc = getBoolean("showDesc")

        setOnClickListener(mBtnClose, mBtnToVip, mBtnLookAd)

        // The review layout takes priority over the ad layout. In this branch no ad helper is
        // initialized, which matches onClick sending the ad button to ScoreActivity when the same
        // flag is set.
        if (SPUtils.goodReviewShow) {
            mIvLeftIcon.setImageResource(R.mipmap.ic_left_like)
            mTvLeftText.text = "好评免费"
            mIvTitle.setImageResource(R.mipmap.ic_ad_title_two)
            mTvDesc.gone()
            mTvTitle.text = "好评 或 会员 解锁此功能"

            binding.rootView.setBackgroundResource(R.mipmap.ic_ad_bg_two)
        } else {
            mIvLeftIcon.setImageResource(R.mipmap.ic_ad_look_ad)
            mTvLeftText.text = "同意观看"
            mIvTitle.setImageResource(R.mipmap.ic_ad_title_one)
            if (showDesc) {
                mTvDesc.visible()
            } else {
                mTvDesc.gone()
            }
            mTvTitle.text = mTitle
            binding.rootView.setBackgroundResource(R.mipmap.ic_ad_bg_one)
            // onClick reads this same flag before loading. Both steps therefore use the helper
            // initialized here, as long as the flag does not change while the screen is open.
            if (SPUtils.aggregationShow) {
                AdMediationVideoUtils.getInstance().init(this)
                AdMediationVideoUtils.getInstance().setAdVideoClickListener(this)
            } else {
                AdVideoUtils.instance.init(this)
                AdVideoUtils.instance.setAdVideoClickListener(this)
            }
        }
    }

    override fun initData() {

    }

    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.btn_to_vip -> {
                startActivity(Intent(this, VipActivity::class.java))
                finish()
            }
            R.id.btn_close -> {
                // finish() only schedules the activity to close and does not end this method. The
                // listener is still told about the cancel on the next line.
                finish()
                mRewardAdListener?.onCancel()
            }
            R.id.btn_look_ad -> {
                //观看广告
                if (SPUtils.goodReviewShow) {
                    startActivity(ScoreActivity::class.java)
                } else {
                    // The dialog stays up until onCancel, onAdClose or onAdFailed hides it.
                    // onRewardVideoAdLoad, onAdShow and onVideoComplete leave it showing.
                    showDialog()
                    mRewardAdListener?.onAdRequest()
                    if (SPUtils.aggregationShow) {
                        AdMediationVideoUtils.getInstance().loadRewardVideoAd()
                    } else {
                        AdVideoUtils.instance.loadAd()
                    }
                }
            }
        }
    }

    override fun onCancel() {
        mRewardAdListener?.onCancel()
        hideDialog()
    }

    override fun onRewardVideoAdLoad() {
        mRewardAdListener?.onRewardVideoAdLoad()
    }

    override fun onVideoComplete() {
        mRewardAdListener?.onVideoComplete()
    }

    override fun onAdShow() {
        mRewardAdListener?.onAdShow()
    }

    override fun onAdClose() {
        mRewardAdListener?.onAdClose()
        hideDialog()
    }

    /**
     * Unlike the other callbacks, a failure only hides the dialog and is not passed on to
     * mRewardAdListener.
     */
    override fun onAdFailed() {
        hideDialog()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the static reference keeps the listener, and whatever it captures, from being
        // held after this screen is gone.
        mRewardAdListener = null
    }
}
