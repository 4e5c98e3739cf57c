/*
 * Runs the app's launch sequence: on first launch a consent dialog must be accepted, then a
 * one-shot SVGA animation plays, and when it finishes device ids are gathered and a chain of
 * view-model requests begins. Each LiveData observer starts the next step: market config leads to
 * ad codes, then ad SDK init, then app config, and the config observer picks the next screen. That
 * screen can be a web page, the login screen, a splash ad, the VIP recommendation page or the main
 * screen. The fields enable, shouldContinueAfterWeb, isInitAd and mConfigBean carry state between
 * observers, onResume and the splash-ad callbacks.
 */
package com.calvotix.vip.ui.activity

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import com.bytedance.ads.convert.BDConvert
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.opensource.svgaplayer.view.DynamicImageView
import com.orhanobut.logger.Logger
import com.calvotix.vip.AppUtils
import com.calvotix.vip.MainActivity
import com.calvotix.vip.ad.AdSplashClickListener
import com.calvotix.vip.ad.pangolin.AdCallback
import com.calvotix.vip.ad.pangolin.AdMediationSplashUtils
import com.calvotix.vip.ad.pangolin.AdSplashUtils
import com.calvotix.vip.app.bean.ConfigBean
import com.calvotix.vip.app.dialog.ProtocolDialog
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.app.recognize.RecognizeLastLoginType
import com.calvotix.vip.app.utils.DemoHelper
import com.calvotix.vip.app.utils.GsonUtils
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.databinding.ActivitySplashBinding
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.isLogin
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.ext.visible
import com.calvotix.vip.ui.viewmodel.SplashViewModel
import com.umeng.commonsdk.UMConfigure

import kotlinx.coroutines.Job

/**
 * Implements AppIdsUpdater so DemoHelper can report ids through onIdsValid, and
 * AdSplashClickListener so the splash-ad utilities can call back when an ad renders, fails or
 * finishes.
 */
class SplashActivity : AppActivity<ActivitySplashBinding, SplashViewModel>(),
    DemoHelper.AppIdsUpdater,
    AdSplashClickListener {

    /**
     * Set to 1 only when the market-config web page was opened in this launch. The config observer
     * then sends a logged-out user to login and resets it to 0.
     */
    private var enable: Int = 0

    /**
     * Only ever written here and reset in onDestroy.
     */
    private var index: Int = 0

    /**
     * Passed as the second argument of the DemoHelper constructor in getOaID.
     */
    private var lib = "msaoaidsec"
    private var mDemoHelper: DemoHelper? = null

    private var mJob: Job? = null
    /**
     * Set when WebActivity is started. onResume clears it and resumes the chain with getAdCode.
     */
    private var shouldContinueAfterWeb = false
    /**
     * Kept so the ad callbacks can make the same VIP-versus-main routing choice as the config
     * observer.
     */
    private var mConfigBean: ConfigBean? = null

    /**
     * Records the outcome of adSdkInit. The config observer sets up splash ads only when it is
     * true.
     */
    var isInitAd = false

    override fun initData() {

        // Accepting the dialog clears both first-launch flags, runs AppUtils.init and starts the
        // animation. Cancelling closes every activity tracked by AppManager.
        if (SPUtils.isFirstProtocol) {
            ProtocolDialog.Builder(this).setListener(object : ProtocolDialog.OnListener {
                override fun onSelected(dialog: BaseDialog?) {
                    SPUtils.isFirstProtocol = false
                    AppUtils.init(application)
                    SPUtils.isFirst = false
                    startSvg()
                }

                override fun onCancel(dialog: BaseDialog?) {
                    AppManager.getInstance().finishAllActivity()
                    finish()
                }

            }).show()
        } else {
            // The animation starts only when isFirst has already been cleared.
            if (!SPUtils.isFirst) {
                startSvg()
            }
        }

    }

    /**
     * The other callbacks do nothing, so only onDynamicFinished moves the launch on to getOaID.
     */
    private fun startSvg() {
        mViewModel.insertDataBase()
        // A single loop means onDynamicFinished fires after one play-through.
        binding.svg.loops = 1
        binding.svg.startDynamicAnimation(
            "svg_splash.svga",
            "svg_splash.svga",
            object : DynamicImageView.DynamicCallback {
                override fun onDynamicFinished(view: DynamicImageView) {

                    getOaID()
                }

                override fun onDynamicPause(view: DynamicImageView) {

                }

                override fun onDynamicRepeat(view: DynamicImageView) {

                }

                override fun onCompleteAnimation(
                    view: DynamicImageView,
                    videoItem: SVGAVideoEntity
                ): Boolean {
                    return false
                }

                override fun onInterceptDownloader(svgaParser: SVGAParser): Boolean {
                    return false
                }

                override fun onObtainDynamicEntity(videoItem: SVGAVideoEntity): SVGADynamicEntity? {
                    return null
                }

                override fun onParseException(code: Int, msg: String) {

                }

            })

    }

    /**
     * Two id sources run side by side. DemoHelper reports through onIdsValid, and UMConfigure's
     * callback stores a non-empty oaid, verifies the user and counts a daily active.
     */
    private fun getOaID() {

        mViewModel.getAdTime()

        //开始获取oaid之前进行初始化
        mDemoHelper = DemoHelper(this,lib)
        mDemoHelper?.getDeviceIds(this, true, false, false)

        UMConfigure.getOaid(context) {
            if (!TextUtils.isEmpty(it)) {
                SPUtils.oaId = it
                mViewModel.checkUser()

                mViewModel.addDailyActive()
            }

            // Requested whether or not an oaid arrived, so an empty oaid still lets the launch
            // continue.
            mViewModel.getMarketConfig()
        }

    }

    /**
     * Coming back from the market-config web page. The flag is cleared first so later resumes
     * don't request ad codes again.
     */
    override fun onResume() {
        super.onResume()
        if (shouldContinueAfterWeb) {
            shouldContinueAfterWeb = false
            mViewModel.getAdCode()
        }
    }

    override fun createObserver() {
        super.createObserver()
        // If enable is 1 and the user is not VIP, the web page opens and the chain pauses until
        // onResume. Any other value, null included, goes straight on to getAdCode.
        mViewModel.getMarketConfigResult.observe(this) { it ->


            if (it != null) {
                val enable = it.enable
                if (enable != null && enable == 1 && !isVip()) {
                    this.enable = enable
                    val intent = Intent(this@SplashActivity, WebActivity::class.java)
                    intent.putExtra("title", it.config.name)
                    intent.putExtra("url", it.config.url)
                    startActivity(intent)
                    shouldContinueAfterWeb = true
                    return@observe
                }
            }

            mViewModel.getAdCode()
        }

        // Stores the ad-code bean as JSON along with its aggregation switches and values. Both
        // outcomes of the SDK init call getConfig, so config is always fetched, and isInitAd
        // records whether the SDK is usable.
        mViewModel.getAdCodeResult.observe(this) { bean ->
            val json = GsonUtils.toJson(bean);
            SPUtils.adCodeBean = json
            SPUtils.aggregationShow = bean.aggregationShow
            SPUtils.aggregationSplashShow = bean.aggregationSplashShow
            SPUtils.aggregationScreenValue = bean.aggregationScreenValue
            SPUtils.aggregationSplashValue = bean.aggregationSplashValue
            SPUtils.aggregationBannerValue = bean.aggregationBannerValue
            SPUtils.aggregationVideoValue = bean.aggregationVideoValue

            //代码位获取完， 优先初始化广告
            AppUtils.adSdkInit(this@SplashActivity, object : AdCallback {
                override fun onSuccess() {
                    isInitAd = true
                    mViewModel.getConfig()
                }

                override fun onFailed() {
                    isInitAd = false
                    mViewModel.getConfig()
                }

            })
        }

        // Saves the ad frequency returned by the getAdTime request made in getOaID.
        mViewModel.getAdTimeResult.observe(this) {
            SPUtils.frequency = it.frequency
        }


        // Stores every server switch and the cloud credentials into SPUtils before routing.
        // Splash-ad setup depends on the stored aggregationSplashShow.
        mViewModel.configResult.observe(this) { mConfigBean ->

            this.mConfigBean = mConfigBean

            SPUtils.popupCoupon = mConfigBean.popupCoupon
            SPUtils.limitedUse = mConfigBean.limitedUse
            SPUtils.goodReviewShow = mConfigBean.goodReviewShow
            SPUtils.useHelpVersionShow = mConfigBean.useHelpVersionShow
            SPUtils.homeAiIconShow = mConfigBean.homeAiIconShow
            SPUtils.forceLoginShow = mConfigBean.forceLoginShow
            SPUtils.videoAdShow = mConfigBean.videoAdShow
            SPUtils.voiceChangeDescShow = mConfigBean.voiceChangeDescShow
            SPUtils.wordChangeDescShow = mConfigBean.wordChangeDescShow
            SPUtils.voiceVideoShow = mConfigBean.voiceVideoShow
            SPUtils.adHomeShow = mConfigBean.adHomeShow
            SPUtils.adVoiceShow = mConfigBean.adVoiceShow
            SPUtils.adMemberShow = mConfigBean.adMemberShow
            SPUtils.adFooterShow = mConfigBean.adFooterShow
            SPUtils.channelPayStatus = mConfigBean.channelPayStatus
            SPUtils.qqLoginShow = mConfigBean.qqLoginShow
            SPUtils.wxLoginShow = mConfigBean.wxLoginShow
            SPUtils.luckyBagShow = mConfigBean.luckyBagShow
            SPUtils.invitationShow = mConfigBean.invitationShow
            SPUtils.appId = mConfigBean.cloudTencent.appId
            SPUtils.secretKey = mConfigBean.cloudTencent.secretKey
            SPUtils.secretId = mConfigBean.cloudTencent.secretId
            SPUtils.phoneLoginShow = mConfigBean.mobileLoginShow
            SPUtils.adMemberTitle = mConfigBean.adMemberTitle
            SPUtils.adVoiceTitle = mConfigBean.adVoiceTitle
            SPUtils.useHelpShow = mConfigBean.useHelpShow

            val channelAdShow = mConfigBean.channelAdShow
            SPUtils.channelAdShow = channelAdShow


            // This runs only after the web page was shown in this launch. A logged-out user goes
            // to login with the splash extra, and ads and the main screen are skipped.
            if (enable == 1 && !isLogin()) {
                enable = 0
                val intent = Intent(this@SplashActivity, LoginChooseActivity::class.java)

                intent.putExtra("splash", true)

                startActivity(intent)
                finish()
                return@observe
            }

            ///上一次登录方式是手机号登陆， 开关关闭了， 那么重置登陆方式，让其显示为空
            if (SPUtils.lastLoginType == RecognizeLastLoginType.PHONE.type && mConfigBean.mobileLoginShow == false) {
                SPUtils.lastLoginType = RecognizeLastLoginType.Null.type
            }


            // The aggregationSplashShow switch chooses between the mediation utility and the plain
            // splash utility. This activity is registered as the listener for whichever one is
            // used.
            if (this@SplashActivity.isInitAd) {

                //穿山甲初始化完成
                if (SPUtils.aggregationSplashShow) {//策略控制穿山甲聚合广告
                    AdMediationSplashUtils.getInstance().init(this@SplashActivity)
                    AdMediationSplashUtils.getInstance().setAdClickListener(this@SplashActivity)
                } else {
                    AdSplashUtils.getInstance().init(this@SplashActivity)
                    AdSplashUtils.getInstance().setAdClickListener(this@SplashActivity)
                }

                // A splash ad is loaded only when both channelAdShow and appStartAdShow are true.
                // Routing then waits for onAdLoadFailed or onAdShowComplete.
                if (channelAdShow) {
                    val appStartAdShow = mConfigBean.appStartAdShow
                    if (appStartAdShow) {
                        //根据开关显示广告
                        //请求服务端广告记录 曝光
                        mViewModel.addAdRecord(5, 3)

                        if (SPUtils.aggregationSplashShow) {//策略控制穿山甲聚合广告
                            AdMediationSplashUtils.getInstance().loadAndShowSplashAd()
                        } else {//默认穿山甲广告
                            AdSplashUtils.getInstance()
                                .loadSplashAd(this@SplashActivity as Activity?)
                        }
                        return@observe
                    }
                }


                ///不显示渠道广告 ，直接到首页
                val needShowCoverAd = mConfigBean.needShowCoverAd
                // For example, needShowCoverAd 1 with a non-VIP user opens RecommendVipActivity. A
                // value of null, 0 or 1 with a VIP user opens MainActivity.
                if (needShowCoverAd != null && needShowCoverAd == 1 && !isVip()) {
                    startActivity(RecommendVipActivity::class.java)
                } else {
                    startActivity(MainActivity::class.java)
                }

                finish()

                return@observe
            }

            //没初始化好穿山甲，直接到首页
            val needShowCoverAd = mConfigBean.needShowCoverAd
            if (needShowCoverAd != null && needShowCoverAd == 1 && !isVip()) {
                startActivity(RecommendVipActivity::class.java)
            } else {
                startActivity(MainActivity::class.java)
            }

            finish()
        }

        // checkUser is called from both the oaid callback and onIdsValid, so this can run once per
        // successful check.
        mViewModel.checkUserResult.observe(this) {
            //用户校验完成后，初始化转化上报并上传信息
            BDConvert.init(this, this)
            mViewModel.uploadInfo()
        }
    }

    /**
     * The error text is shown, logged and stored in adErrorMsg, then the same cover-ad routing
     * runs. Without a config bean it falls back to MainActivity.
     */
    override fun onAdLoadFailed(code: Int, msg: String?) {

        val errorMsg = "加载失败：code=$code-错误信息=$msg"
        Toaster.show(errorMsg)
        SPUtils.adErrorMsg = errorMsg
        Logger.d(errorMsg)



        if (mConfigBean != null) {
            val needShowCoverAd = mConfigBean!!.needShowCoverAd
            if (needShowCoverAd != null && needShowCoverAd == 1 && !isVip()) {
                startActivity(RecommendVipActivity::class.java)
            } else {
                startActivity(MainActivity::class.java)
            }

            finish()
        } else {
            startActivity(MainActivity::class.java)
            finish()
        }

    }

    /**
     * Runs the same routing whether or not the user skipped the ad.
     */
    override fun onAdShowComplete(skip: Boolean) {
        if (mConfigBean != null) {
            val needShowCoverAd = mConfigBean!!.needShowCoverAd
            if (needShowCoverAd != null && needShowCoverAd == 1 && !isVip()) {
                startActivity(RecommendVipActivity::class.java)
            } else {
                startActivity(MainActivity::class.java)
            }

            finish()
        } else {
            startActivity(MainActivity::class.java)
            finish()
        }
    }


    override fun initView() {
    }


    /**
     * This overload receives the ad object and renders it into the container itself. The
     * no-argument overload only reveals the container and records the exposure.
     */
    override fun onSplashRenderSuccess(splashAd: CSJSplashAd) {
        binding.splashContainer.visible()
        mViewModel.addAdRecord(5)
        splashAd.showSplashView(binding.splashContainer)
    }

    override fun onSplashRenderSuccess() {
        binding.splashContainer.visible()
        //请求服务端广告记录 曝光
        mViewModel.addAdRecord(5)
    }

    /**
     * Hides the system bars for the full-screen splash.
     */
    override fun createStatusBarConfig(): ImmersionBar =
        super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR)

    /**
     * Stores the DemoHelper id as oaIdChild and triggers a user check, but only when the id is
     * non-empty.
     */
    override fun onIdsValid(ids: String) {
        if (!TextUtils.isEmpty(ids)) {
            SPUtils.oaIdChild = ids
            // 有聚合oaId情况下才上传，没有就不上传了
            mViewModel.checkUser()
        }
    }

    /**
     * This check runs before super.initActivity, so a duplicate launcher start finishes without
     * initialising anything.
     */
    override fun initActivity() {
        //不是任务栈根且由桌面图标再次启动时，直接关闭此页
        if (!isTaskRoot) {
            val intent = intent
            if (intent != null) {
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                    && Intent.ACTION_MAIN == intent.action
                ) {
                    finish()
                    return
                }
            }
        }

        super.initActivity()
    }

    /**
     * The mediation utility is released only when aggregationSplashShow is set, which matches the
     * case where init used it.
     */
    override fun onDestroy() {
        super.onDestroy()
        index = 0
        mJob?.cancel()
        if (SPUtils.aggregationSplashShow) {//策略控制穿山甲聚合广告
            AdMediationSplashUtils.getInstance().onDestroy()
        }
    }

}
