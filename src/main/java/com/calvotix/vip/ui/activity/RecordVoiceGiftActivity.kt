/*
 * Shows a member-promotion screen for the voice recorder and sends the user to recording,
 * membership purchase or a rewarded ad. In initView, SPUtils.voiceVideoShow chooses between a
 * looping local video and a two-image banner. The same flag later decides whether onPause,
 * onResume and onDestroy touch the player. Each onResume asks the view model for float config;
 * createObserver turns a non-empty result into one tagged floating banner. A free-use result is
 * routed by its isTry value, login and VIP state, and the remaining free count.
 */
package com.calvotix.vip.ui.activity

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.FloatConfigBean
import com.calvotix.vip.app.listener.RewardAdListener
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.app.utils.ScreenUtils
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityRecordVoiceGiftBinding
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.isLogin
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.ext.visible
import com.calvotix.vip.ui.adapter.FloatConfigBannerAdapter
import com.calvotix.vip.ui.adapter.RecordBannerAdapter
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import java.io.File

/**
 * Uses BaseViewModel as its view model. Every network call goes through mViewModel: float config,
 * free-use check, ad records and vipLookAd.
 */
class RecordVoiceGiftActivity :
    AppActivity<ActivityRecordVoiceGiftBinding, BaseViewModel>() {

    /**
     * Assigned only in the banner branch of initView. Reading it when voiceVideoShow is true would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var mViewPager: BannerViewPager<Int>
    /**
     * The two drawable ids become the pages of the splash banner, one page per id.
     */
    private var resList = arrayOf(R.mipmap.ic_splash_one, R.mipmap.ic_splash_two)
    /**
     * Set only inside the float layout callback, so it stays uninitialized until a non-empty float
     * config has been shown.
     */
    private lateinit var viewPager2: BannerViewPager<FloatConfigBean>

    override fun initView() {
        // The flag is read again in onPause, onResume and onDestroy. Only the branch chosen here
        // has been set up, so the player is never driven when the banner is showing.
        if (SPUtils.voiceVideoShow) {
            binding.detailPlayer.visible()
            binding.splashBanner.gone()
            initVideoView()
        } else {
            binding.detailPlayer.gone()
            binding.splashBanner.visible()
            mViewPager = binding.splashBanner as BannerViewPager<Int>
            mViewPager.setIndicatorView(binding.indicatorView)
            mViewPager.setIndicatorGravity(0)
            mViewPager.setIndicatorSlideMode(3)
            mViewPager.setIndicatorStyle(0)
            mViewPager.adapter = RecordBannerAdapter()
            mViewPager.registerLifecycleObserver(lifecycle)
            // The callback only forwards to the superclass, so page changes have no extra effect
            // here.
            mViewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                }
            })
            // Pages are built from resList, so the banner gets two pages.
            mViewPager.create(resList.toList())
        }

        // The "limited use" entry appears only when SPUtils.limitedUse is true. Its clicks are
        // handled in onClick.
        binding.tvLimitUse.isVisible = SPUtils.limitedUse
    }

    override fun initData() {
        // Both views send taps to onClick, which tells them apart by view id.
        setOnClickListener(binding.btnConfirm, binding.tvLimitUse)
    }

    override fun onPause() {
        super.onPause()
        // Pauses the player only in video mode, matching the branch taken in initView.
        if (SPUtils.voiceVideoShow) {
            binding.detailPlayer.onVideoPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (SPUtils.voiceVideoShow) {
            binding.detailPlayer.onVideoResume(true)
        }
        // Runs on every resume, not just once. The float observer checks the tag so that repeated
        // results do not stack windows.
        mViewModel.getFloatConfig()
    }

    private fun initVideoView() {
        // The video is a file inside TUIKitConstants.BACKGROUND_DIR rather than a network address.
        val url: String =
            TUIKitConstants.BACKGROUND_DIR + File.separator + "recommend_vip_video.mp4"
        GSYVideoType.setShowType(4)
        binding.detailPlayer.setUp(url, true, "")
        // Looping is set before startPlayLogic so that playback repeats from the first run.
        binding.detailPlayer.isLooping = true
        binding.detailPlayer.startPlayLogic()

    }

    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        when {
            // With goodReviewShow on, the user is sent to a rewarded video instead of the VIP
            // screen.
            view.id == R.id.btn_confirm -> {
                if (SPUtils.goodReviewShow) {
                    val intent =
                        Intent(this@RecordVoiceGiftActivity, RewardVideoActivity::class.java)
                    intent.putExtra("title", SPUtils.adMemberTitle)
                    intent.putExtra("adId", "970438745")
                    startActivity(intent)
                    // The listener lives in a static field of RewardVideoActivity and is replaced
                    // on every tap, so the most recent screen's callbacks win.
                    RewardVideoActivity.mRewardAdListener = object : RewardAdListener {
                        override fun onVideoComplete() {
                            // Closes the ad screen through AppManager, then records the ad and
                            // calls vipLookAd on the view model.
                            AppManager.getInstance().finishActivity(RewardVideoActivity::class.java)
                            mViewModel.addAdRecord(6)
                            mViewModel.vipLookAd()
                        }

                        override fun onCancel() {

                        }

                        override fun onAdShow() {

                        }

                        override fun onAdClose() {

                        }

                        override fun onRewardVideoAdLoad() {
                        }

                        override fun onAdRequest() {
                            // Each ad request is logged with addAdRecord(3, 3), separately from
                            // the completion record addAdRecord(6).
                            mViewModel.addAdRecord(3, 3)
                        }
                    }
                } else {
                    startActivity(VipActivity::class.java)
                }
            }
            view.id == R.id.tv_limit_use -> {
                // A logged-in user is checked through getFreeUser, whose answer arrives in
                // freeUseResult. Others get a toast and are sent to login.
                if (isLogin()) {
                    mViewModel.getFreeUser()
                } else {
                    Toaster.show("登录后免费体验")
                    startActivity(LoginChooseActivity::class.java)
                }
            }
        }
    }

    override fun createObserver() {
        mViewModel.getFloatConfigResult.observe(this, Observer {
            // A null or empty list shows no window, which also keeps it[position] below safe from
            // an empty list.
            if (!it.isNullOrEmpty()) {
                // The same tag is used for the check, the builder and the close button. This
                // prevents a second window when onResume fetches the config again.
                if (EasyFloat.isShow("悬浮窗配置1")) return@Observer
                // The window sits at end-bottom, lifted by a third of the screen height. On a 2400
                // px tall screen the y offset is -800.
                EasyFloat.with(this)
                    // 设置浮窗显示类型，只在当前Activity显示
                    .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                    // 设置吸附方式
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    // 设置浮窗的标签，用于区分多个浮窗
                    .setTag("悬浮窗配置1")
                    // 设置浮窗可拖拽
                    .setDragEnable(true)
                    // 设置浮窗的对齐方式和偏移量
                    .setGravity(Gravity.END or Gravity.BOTTOM, 0, -ScreenUtils.getScreenHeight(this) / 3)
                    // 设置当布局大小变化后，浮窗的对齐方式
                    .setLayoutChangedGravity(Gravity.END)
                    .setLayout(R.layout.float_config) { layoutView ->
                        val banner: BannerViewPager<FloatConfigBean> =
                            layoutView.findViewById(R.id.splash_banner)
                        val indicatorView: IndicatorView =
                            layoutView.findViewById(R.id.indicator_view)
                        // Closing dismisses the window by tag. The next float config result,
                        // fetched on the following onResume, will then create it again.
                        layoutView.findViewById<ImageView>(R.id.btn_close).setOnClickListener {
                            EasyFloat.dismiss("悬浮窗配置1")
                        }
                        viewPager2 = banner
                        banner.setIndicatorView(indicatorView)
                        banner.setIndicatorGravity(0)
                        banner.setIndicatorSlideMode(3)
                        banner.setIndicatorStyle(0)
                        banner.adapter = FloatConfigBannerAdapter()
                        banner.registerLifecycleObserver(lifecycle)
                        // The click position indexes the same list given to create, so
                        // it[position] matches the page tapped. The tap is recorded with
                        // addFloatConfig before FloatConfigActivity opens with that item.
                        banner.setOnPageClickListener { clickedView, position ->
                            mViewModel.addFloatConfig(it[position].id.toString(), "1")
                            val intent = Intent(this, FloatConfigActivity::class.java)
                            intent.putExtra("bean", it[position])
                            startActivity(intent)
                        }
                        banner.create(it.toList())
                    }
                    .show()
            }
        })

        mViewModel.freeUseResult.observe(this, Observer {
            // isTry 1 always opens the trial recorder and finishes. 2 checks membership. Any other
            // value, for example 0, takes the reward-ad path when goodReviewShow is on, or else
            // the same checks as 2.
            if (it.isTry == 1) {
                val intent = Intent(this, RecordVoiceActivity::class.java)
                intent.putExtra("experience", true)
                startActivity(intent)
                finish()
            } else if (it.isTry == 2) {
                if (isLogin() && isVip()) {
                    startActivity(RecordVoiceActivity::class.java)
                    finish()
                } else {
                    // With a free count of 0 and no VIP, the user goes to VipActivity. Otherwise
                    // the trial recorder opens and this screen stays in the back stack.
                    if (SPUtils.advanceChangerFreeNum <= 0 && !isVip()) {
                        Toaster.show("体验次数已用完，开通会员可享受全部权益")
                        startActivity(VipActivity::class.java)
                    } else {
                        val intent = Intent(this, RecordVoiceActivity::class.java)
                        intent.putExtra("experience", true)
                        startActivity(intent)
                    }
                }
            } else {
                // Same rewarded-ad setup as the confirm button, including replacing the static
                // listener.
                if (SPUtils.goodReviewShow) {
                    val intent =
                        Intent(this@RecordVoiceGiftActivity, RewardVideoActivity::class.java)
                    intent.putExtra("title", SPUtils.adMemberTitle)
                    intent.putExtra("adId", "970438745")
                    startActivity(intent)
                    RewardVideoActivity.mRewardAdListener = object : RewardAdListener {
                        override fun onVideoComplete() {
                            AppManager.getInstance().finishActivity(RewardVideoActivity::class.java)
                            mViewModel.addAdRecord(6)
                            mViewModel.vipLookAd()
                        }

                        override fun onCancel() {

                        }

                        override fun onAdShow() {

                        }

                        override fun onAdClose() {

                        }

                        override fun onRewardVideoAdLoad() {
                        }

                        override fun onAdRequest() {
                            mViewModel.addAdRecord(3, 3)
                        }
                    }

                } else {
                    // A logged-in VIP user gets the full recorder without the trial extra, and
                    // this screen is finished.
                    if (isLogin() && isVip()) {
                        startActivity(RecordVoiceActivity::class.java)
                        finish()
                    } else {
                        if (SPUtils.advanceChangerFreeNum <= 0 && !isVip()) {
                            Toaster.show("体验次数已用完，开通会员可享受全部权益")
                            startActivity(VipActivity::class.java)
                        } else {
                            val intent = Intent(this, RecordVoiceActivity::class.java)
                            intent.putExtra("experience", true)
                            startActivity(intent)
                        }
                    }
                }
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the video only in video mode, the only mode in which initVideoView ran.
        if (SPUtils.voiceVideoShow) {
            GSYVideoManager.releaseAllVideos()
        }
    }
}
