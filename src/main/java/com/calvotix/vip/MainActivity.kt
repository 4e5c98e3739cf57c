/*
 * Runs the main two-page screen and hangs ads, update prompts, a floating promo window and user
 * checks around it. initView clears an old APK, starts the device-ID lookup and may send a
 * logged-out user to a login screen. initData sets up the pager, the bottom bar, the error upload
 * and the version check, and loads the footer banner when it is enabled; that banner reports back
 * through the AdBannerClickListener methods. IDs come back through onIdsValid, which stores them
 * and calls checkUser; the observer for that result runs BDConvert.init and uploadInfo. On each
 * resume, float config is fetched, and its observer builds a single floating banner window.
 */
package com.calvotix.vip

import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bytedance.ads.convert.BDConvert
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.lzf.easyfloat.EasyFloat
import com.lzf.easyfloat.enums.ShowPattern
import com.lzf.easyfloat.enums.SidePattern
import com.orhanobut.logger.Logger
import com.calvotix.vip.ad.AdBannerClickListener
import com.calvotix.vip.ad.AdManager
import com.calvotix.vip.ad.pangolin.AdBannerUtils
import com.calvotix.vip.ad.pangolin.AdMediationBannerUtils
import com.calvotix.vip.app.bean.FloatConfigBean
import com.calvotix.vip.app.bean.UpdateVersionResponse
import com.calvotix.vip.app.dialog.UpdateDialog
import com.calvotix.vip.app.dialog.VipFloatDialog
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.app.recognize.RecognizeLastLoginType
import com.calvotix.vip.app.utils.ApkUtil
import com.calvotix.vip.app.utils.DemoHelper
import com.calvotix.vip.app.utils.ScreenUtils
import com.calvotix.vip.app.utils.UIUtils
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.databinding.ActivityMainBinding
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.isLogin
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.ext.visible
import com.calvotix.vip.http.Url
import com.calvotix.vip.ui.activity.FloatConfigActivity
import com.calvotix.vip.ui.activity.LastLoginActivity
import com.calvotix.vip.ui.activity.LoginChooseActivity
import com.calvotix.vip.ui.activity.RecordVoiceActivity
import com.calvotix.vip.ui.activity.RecordVoiceGiftActivity
import com.calvotix.vip.ui.activity.WebActivity
import com.calvotix.vip.ui.adapter.FloatConfigBannerAdapter
import com.calvotix.vip.ui.fragment.HomeFragment
import com.calvotix.vip.ui.fragment.SettingFragment
import com.calvotix.vip.ui.viewmodel.MainViewModel
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.indicator.IndicatorView
import java.io.Serializable

class MainActivity : AppActivity<ActivityMainBinding, MainViewModel>(), DemoHelper.AppIdsUpdater,
    AdBannerClickListener {
    /**
     * Both the adapter count and offscreenPageLimit read this list. The fragments are created once
     * and handed out by index, so index 0 is HomeFragment and index 1 is SettingFragment, the
     * indices the bottom bar uses.
     */
    private val fragmentList = mutableListOf<Fragment>(HomeFragment(), SettingFragment())
    private var mainAdapter: MainAdapter? = null
    /**
     * Time of the last back press that showed the exit hint. It starts at zero, so the first press
     * can only show the hint.
     */
    private var mTimeGap: Long = 0
    private var lib = "msaoaidsec"
    private var mDemoHelper: DemoHelper? = null

    /**
     * Set when the VIP float dialog is dismissed or answered, so onResume shows it at most once
     * per activity instance.
     */
    private var hasShownFloatWindowDialog = false

    /**
     * Returns the instances already built in fragmentList instead of new ones, so the pager always
     * shows the same two fragment objects.
     */
    inner class MainAdapter(fragmentActivity: FragmentActivity) :
        FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return fragmentList.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragmentList[position]
        }
    }

    override fun initView() {
        // Uses the same cache path that showUpdateDialog hands to UpdateDialog, so the two paths
        // must stay identical.
        ApkUtil.deleteOldApk(this,externalCacheDir?.path+"/"+apkName)

        // The helper gets this activity, which implements DemoHelper.AppIdsUpdater; onIdsValid
        // below is that interface's callback.
        mDemoHelper = DemoHelper(this, lib)
        mDemoHelper!!.getDeviceIds(this, true, false, false)

        // The banner container starts empty; the ad callbacks below fill it or clear it.
        binding.expressContainer.removeAllViews()
        // With forced login on and no user logged in, a missing last-login type opens the login
        // chooser, and any of the three recorded types opens the quick re-login screen. Any other
        // stored value opens nothing.
        if (SPUtils.forceLoginShow && !isLogin()) {
            when (SPUtils.lastLoginType) {
                RecognizeLastLoginType.Null.type -> {
                    startActivity(LoginChooseActivity::class.java)
                }

                RecognizeLastLoginType.WECHAT.type,
                RecognizeLastLoginType.QQ.type,
                RecognizeLastLoginType.PHONE.type -> {
                    startActivity(LastLoginActivity::class.java)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so coming back from the overlay settings checks the
        // permission again; hasShownFloatWindowDialog stops the dialog from repeating.
        if (!XXPermissions.isGranted(this, "android.permission.SYSTEM_ALERT_WINDOW") && isLogin() && isVip()) {
            showFloatWindowDialog()
        }
        // Float config and market config are fetched again on each resume, but only for logged-in
        // users.
        if (isLogin()) {
            mViewModel.getFloatConfig()
            mViewModel.receiveMarketConfig()
        }
    }

    // 显示悬浮窗申请弹窗
    private fun showFloatWindowDialog() {
        if (hasShownFloatWindowDialog) return // 如果已经显示过,就不再显示
        // All three exits (help link, cancel and dismiss) set the flag, so later calls return at
        // the check above.
        VipFloatDialog.Builder(this)
            .addOnDismissListener {
                hasShownFloatWindowDialog = true
            }
            .setListener(object : VipFloatDialog.OnListener {
                override fun onSelected(dialog: BaseDialog) {
                    val intent = Intent(this@MainActivity, WebActivity::class.java)
                    intent.putExtra("title", "使用帮助")
                    intent.putExtra("url", Url.web_url + "wukong-float")
                    startActivity(intent)
                    hasShownFloatWindowDialog = true
                }

                override fun onCancel(dialog: BaseDialog) {
                    hasShownFloatWindowDialog = true
                }
            }).show()
    }

    /**
     * Failure callbacks clear the container so no stale ad view is left behind.
     */
    override fun onError(code: Int, message: String?) {
        Logger.d("穿山甲首页Banner加载失败：code=${code}-错误信息：$message")
        binding.expressContainer.removeAllViews()
    }

    /**
     * Replaces any earlier view, so the container holds at most one banner.
     */
    override fun onRenderSuccess(view: View) {
        mViewModel.addAdRecord(1)
        binding.expressContainer.removeAllViews()
        binding.expressContainer.addView(view)
    }

    override fun onAdShow() {
        mViewModel.addAdRecord(1)
    }

    /**
     * The same aggregationShow flag that chose which utility loaded the ad in initData now chooses
     * which one shows it.
     */
    override fun onLoadSuccess() {
        binding.expressContainer.visible()
        if (SPUtils.aggregationShow) {
            AdMediationBannerUtils.getInstance().showBannerAd()
        } else {
            AdBannerUtils.getInstance().showBanner()
        }
    }

    override fun onRenderFail(view: View?, message: String?, code: Int) {
        Logger.d("穿山甲首页Banner加载失败：code=${code}-错误信息：$message")
        binding.expressContainer.removeAllViews()
    }

    /**
     * Called when the banner is closed; when enforce is true the SDK closed it by itself, which is
     * only logged.
     */
    override fun onSelected(position: Int, value: String?, enforce: Boolean) {
        binding.expressContainer.removeAllViews()
        if (enforce) Logger.d("模版Banner 穿山甲sdk强制将view关闭了")
    }

    override fun initData() {
        mainAdapter = MainAdapter(this)
        // With swiping off, pages change only through the bottom bar. A limit equal to the list
        // size keeps both fragments alive.
        binding.mainViewpager.isUserInputEnabled = false
        binding.mainViewpager.adapter = mainAdapter
        binding.mainViewpager.offscreenPageLimit = fragmentList.size
        binding.mainViewpager.setCurrentItem(0, false)
        binding.bottomNavigationBar.setOnListener(object : BottomNavigationBar.onBottomNavClickListener {
            override fun onToHome() {
                binding.mainViewpager.setCurrentItem(0, false)
            }

            override fun onToSetting() {
                binding.mainViewpager.setCurrentItem(1, false)
            }

            // Logged-in VIP users go to recording; everyone else goes to the gift screen.
            override fun onCenterIconClick() {
                if (isLogin() && isVip()) {
                    startActivity(RecordVoiceActivity::class.java)
                } else {
                    startActivity(RecordVoiceGiftActivity::class.java)
                }
            }
        })

        // A stored ad error message is uploaded only when a user is logged in.
        if (!TextUtils.isEmpty(SPUtils.adErrorMsg) && isLogin()) {
            mViewModel.uploadError(SPUtils.adErrorMsg)
        }
        // Its result arrives in the updateVersionResult observer in createObserver.
        mViewModel.updateVersion()

        // Both flags must be true. The mediation path gets 375x50 dp converted to pixels, while
        // the other path gets the raw numbers 375 and 50 plus an empty first argument.
        if (SPUtils.adFooterShow && SPUtils.channelAdShow) {
            if (SPUtils.aggregationShow) {
                AdMediationBannerUtils.getInstance().init(this)
                AdMediationBannerUtils.getInstance().setAdBannerClickListener(this)
                mViewModel.addAdRecord(1, 3)
                AdMediationBannerUtils.getInstance().loadBannerAd(
                    binding.expressContainer,
                    UIUtils.dp2px(this, 375f),
                    UIUtils.dp2px(this, 50f)
                )
            } else {
                AdBannerUtils.getInstance().init(this)
                AdBannerUtils.getInstance().setAdBannerClickListener(this)
                mViewModel.addAdRecord(1, 3)
                AdBannerUtils.getInstance().loadBannerAd("", binding.expressContainer, 375, 50)
            }
        }

        // The stored frequency is converted to Long; the safe call skips this when AdManager.get()
        // returns null.
        AdManager.get()?.setAdInterval(SPUtils.frequency.toLong())
    }

    override fun createObserver() {
        // A null or empty list shows nothing, and the tag check keeps the window to one instance.
        // The window sits at the bottom end, raised by a third of the screen height (a 2400 px
        // screen gives an offset of -800), and after a drag it settles on a horizontal side.
        mViewModel.getFloatConfigResult.observe(this) {
            if (!it.isNullOrEmpty()) {
                if (EasyFloat.isShow("悬浮窗配置")) return@observe
                EasyFloat.with(this@MainActivity)
                    .setShowPattern(ShowPattern.CURRENT_ACTIVITY)
                    .setSidePattern(SidePattern.RESULT_HORIZONTAL)
                    .setTag("悬浮窗配置")
                    .setDragEnable(true)
                    .setGravity(Gravity.END or Gravity.BOTTOM, 0, -ScreenUtils.getScreenHeight(this@MainActivity) / 3)
                    .setLayoutChangedGravity(Gravity.END)
                    .setLayout(R.layout.float_config) {view ->
                        val mBannerVP = view.findViewById<BannerViewPager<FloatConfigBean>>(R.id.splash_banner)
                        val indicatorView = view.findViewById<IndicatorView>(R.id.indicator_view)
                        val btnClose = view.findViewById<ImageView>(R.id.btn_close)
                        btnClose.setOnClickListener {
                            EasyFloat.dismiss("悬浮窗配置")
                        }
                        // The lateinit field is assigned only here, so reading it before the first
                        // non-empty float config arrives would throw.
                        mViewPager = mBannerVP
                        val adapter = FloatConfigBannerAdapter()
                        mViewPager.setIndicatorView(indicatorView)
                            .setIndicatorGravity(0)
                            .setIndicatorSlideMode(3)
                            .setIndicatorStyle(0)
                            .setAdapter(adapter)
                            .registerLifecycleObserver(lifecycle)
                            .setOnPageClickListener { _, position ->
                                mViewModel.addFloatConfig(it[position].id.toString(),"1")
                                val intent = Intent(this@MainActivity, FloatConfigActivity::class.java)
                                intent.putExtra("bean", it[position] as Serializable)
                                startActivity(intent)
                            }
                            .create(it.toList())
                    }
                    .show()
            }
        }
        // 监听版本更新返回结果
        mViewModel.updateVersionResult.observe(this) { result ->
            if (result == null) return@observe
            // downLoadApk is skipped only for a non-forced update (forceUpdate 0) once the dialog
            // has been dismissed. For example, updateDialog true with forceUpdate 1 still goes
            // ahead.
            if (!((SPUtils.updateDialog && result.forceUpdate == 0))) {
                downLoadApk(result)
            }
        }

        // This fires only after onIdsValid has stored non-empty IDs and called checkUser.
        mViewModel.checkUserResult.observe(this) {
            BDConvert.init(this, this)
            mViewModel.uploadInfo()
        }
    }

    /**
     * Dismissing a non-forced update sets SPUtils.updateDialog; the updateVersionResult observer
     * reads that flag and skips downLoadApk for such updates from then on.
     */
    override fun showUpdateDialog(updateVersionResponse: UpdateVersionResponse) {
        UpdateDialog.Builder(this)
            .setBean(updateVersionResponse)
            .setDownLoadPath(externalCacheDir?.path+"/"+apkName)
            .addOnDismissListener {
                if (updateVersionResponse.forceUpdate == 0) SPUtils.updateDialog = true
            }
            .setListener(object : UpdateDialog.OnListener {
                override fun onSelected(dialog: BaseDialog?) {

                }
            })
            .show()
    }

    /**
     * A back key-down starts a 1500 ms window. A press at 10000 ms shows the hint; a second press
     * at 11000 ms (1000 ≤ 1500) finishes every activity. Only non-UP events are consumed, so the
     * matching ACTION_UP still goes to super.
     */
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action != KeyEvent.ACTION_UP) {
            if (System.currentTimeMillis() - mTimeGap > 1500) {
                mTimeGap = System.currentTimeMillis()
                Toaster.show("再按一次退出应用")
            } else {
                AppManager.getInstance().finishAllActivity()
                finish()
            }
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * Empty IDs are ignored, so checkUser and the steps chained after it in createObserver wait
     * until IDs exist.
     */
    override fun onIdsValid(ids: String) {
        if (!TextUtils.isEmpty(ids)) {
            SPUtils.oaIdChild = ids
            mViewModel.checkUser()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        AdBannerUtils.getInstance().onDestroy()
    }

    /**
     * Holds the floating window's banner; it is set in the float layout callback in
     * createObserver.
     */
    private lateinit var mViewPager: BannerViewPager<FloatConfigBean>
}
