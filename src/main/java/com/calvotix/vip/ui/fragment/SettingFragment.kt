/*
 * Builds the settings tab of the app. It swaps between logged-in and logged-out views and sends
 * each tapped entry to its own screen. On every resume it checks the stored token and redraws the
 * login card, ID and VIP label. onClick sends most entries to a target screen only when logged in;
 * otherwise it uses the shared login redirect on viewNotLogin. Logging out goes through a confirm
 * dialog, then clears SPUtils and resets the views.
 */
package com.calvotix.vip.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.dialog.BaseHintMessageDialog
import com.calvotix.vip.app.recognize.RecognizeLastLoginType
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.app.window.FloatWindowLayout
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.base.TitleBarFragment
import com.calvotix.vip.databinding.FragmentSettingBinding
import com.calvotix.vip.event.ProfileEvent
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.copyTextIntoClipboard
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.isLogin
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.ext.mobileType
import com.calvotix.vip.ext.visible
import com.calvotix.vip.http.Url
import com.calvotix.vip.ui.activity.CustomerServiceActivity
import com.calvotix.vip.ui.activity.FeedBackActivity
import com.calvotix.vip.ui.activity.FloatSettingActivity
import com.calvotix.vip.ui.activity.LastLoginActivity
import com.calvotix.vip.ui.activity.LoginChooseActivity
import com.calvotix.vip.ui.activity.ReportActivity
import com.calvotix.vip.ui.activity.SettingAccountActivity
import com.calvotix.vip.ui.activity.StatementActivity
import com.calvotix.vip.ui.activity.UsingHelpActivity
import com.calvotix.vip.ui.activity.VipActivity
import com.calvotix.vip.ui.activity.WebActivity
import com.calvotix.vip.ui.viewmodel.SettingViewModel

/**
 * 我的频道
 */
class SettingFragment: TitleBarFragment<FragmentSettingBinding, SettingViewModel>() {

    /**
     * Written only by the observer set up in createObserver; it stays null until
     * customerServiceResult first emits.
     */
    private var customerService: String ?= null

    override fun isStatusBarEnabled(): Boolean{
        //使用沉浸式状态栏
        return true
    }
    override fun initView() {

    }

    override fun initData(savedInstanceState: Bundle?) {
        // Every view listed here goes to onClick, which picks its branch by view id, so a new
        // entry needs both a listing here and a matching id branch.
        setOnClickListener(binding.settingFloat,binding.customerService ,binding.btnToStatement, binding.btnToSetting,binding.useHelp,binding.settingVip,
            binding.viewNotLogin,binding.btnExitAccount,binding.feedBack,binding.btnReport,binding.btnAccount,
            binding.userPrivacy,binding.privatePrivacy,binding.contentPrivacy,binding.settingVip,binding.btnCopy)
    }

    override fun createObserver() {
        super.createObserver()
        // The fragment is the lifecycle owner, so updates stop when it is destroyed; onResume asks
        // for a fresh value each time a logged-in user returns.
        mViewModel.customerServiceResult.observe(this) {
            customerService = it
        }
    }
    override fun onResume() {
        super.onResume()
        // Login state here is judged by a non-empty token, while onClick uses isLogin(); the
        // checks are separate, and a screen's state only changes on the next resume.
        if (!TextUtils.isEmpty(SPUtils.token)) {
            setLoginSuccessData()
            mViewModel.customerService()
            // isVip() is compared with true, so a null result falls to the not-VIP branch and
            // shows the open-membership label and icon.
            if (isVip() == true) {
                binding.tvVipContent.text = "会员中心"
                binding.ivVipTitle.setImageResource(R.mipmap.ic_setting_vip_my)
            } else {
                binding.tvVipContent.text = "立即开通"
                binding.ivVipTitle.setImageResource(R.mipmap.ic_setting_vip_open)
            }
        } else {
            // The VIP label and icon are left as they are here, because the logged-in views that
            // show them are hidden.
            visible(binding.viewNotLogin)
            gone(binding.viewLogin)
            gone(binding.btnExitAccount)
        }
    }

    private fun setLoginSuccessData() {
        gone(binding.viewNotLogin)
        visible(binding.viewLogin)
        visible(binding.btnExitAccount)
        // The login_type string resource must hold a format placeholder for the value mobileType()
        // returns.
        binding.tvLoginType.text = String.format(getString(R.string.login_type), mobileType())
        binding.tvId.text = SPUtils.userId.toString()
    }

    /**
     * The annotation drops repeat taps in quick succession, which guards against opening the same
     * screen twice.
     */
    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.setting_vip -> {
                if (isLogin() == true) {
                    startActivity(VipActivity::class.java)
                } else {
                    // This redirect is repeated in several branches: an empty last-login type
                    // opens the chooser, WECHAT, QQ or PHONE opens the quick re-login screen, and
                    // any other value does nothing.
                    val lastLoginType = SPUtils.lastLoginType
                    if (lastLoginType == RecognizeLastLoginType.Null.type) {
                        startActivity(LoginChooseActivity::class.java)
                    } else if (lastLoginType == RecognizeLastLoginType.WECHAT.type || lastLoginType == RecognizeLastLoginType.QQ.type || lastLoginType == RecognizeLastLoginType.PHONE.type) {
                        startActivity(LastLoginActivity::class.java)
                    }
                }
            }
            R.id.customer_service -> {
                if (isLogin() == true) {
                    val intent = Intent(mActivity, CustomerServiceActivity::class.java)
                    // The user ID is added to the end of the query string as is, so the ID must be
                    // in SPUtils before this runs.
                    intent.putExtra("url", Url.host("https://kf.service.example") + "/index/index/home?visiter_id=&visiter_name=&avatar=&business_id=1&groupid=0&special=1&user_id="+SPUtils.userId+"&version=voice")
                    startActivity(intent)
                } else {
                    val lastLoginType = SPUtils.lastLoginType
                    if (lastLoginType == RecognizeLastLoginType.Null.type) {
                        startActivity(LoginChooseActivity::class.java)
                    } else if (lastLoginType == RecognizeLastLoginType.WECHAT.type || lastLoginType == RecognizeLastLoginType.QQ.type || lastLoginType == RecognizeLastLoginType.PHONE.type) {
                        startActivity(LastLoginActivity::class.java)
                    }
                }
            }
            R.id.btn_copy -> {
                // The toast appears before the copy; the same ID text is passed as both clipboard
                // label and content.
                Toaster.show("复制ID成功")
                copyTextIntoClipboard(SPUtils.userId.toString(),SPUtils.userId.toString())
            }
            R.id.setting_float -> {
                if (isLogin() == true) {
                    startActivity(FloatSettingActivity::class.java)
                } else {
                    // Calls the view_not_login branch through a simulated click, so these entries
                    // share one login redirect.
                    binding.viewNotLogin.performClick()
                }
            }
            R.id.view_not_login -> {
                val lastLoginType = SPUtils.lastLoginType
                if (lastLoginType == RecognizeLastLoginType.Null.type) {
                    startActivity(LoginChooseActivity::class.java)
                } else if (lastLoginType == RecognizeLastLoginType.WECHAT.type || lastLoginType == RecognizeLastLoginType.QQ.type || lastLoginType == RecognizeLastLoginType.PHONE.type) {
                    startActivity(LastLoginActivity::class.java)
                }
            }
            R.id.btn_exit_account -> {
                // If the fragment has no activity, no dialog appears and nothing happens.
                mActivity?.let {
                    BaseHintMessageDialog.Builder(it).setTitle("提示")
                        .setMessage("确认退出账号？")
                        .setBottomLeftText("取消")
                        .setBottomRightText("确定")
                        .setListener(object : BaseHintMessageDialog.OnListener {
                            // Only the confirm button's callback is handled; cancelling just
                            // closes the dialog.
                            override fun onSelected(dialog: BaseDialog) {
                                // A null result from exitAccount means no observer is added, and
                                // the account stays logged in.
                                val data = mViewModel.exitAccount()
                                if (data != null) {
                                    // Each emission runs the whole logout sequence, and the
                                    // observer lives as long as the fragment's lifecycle.
                                    data.observe(this@SettingFragment, {
                                        // Any receiver must subscribe with this same key string;
                                        // the posted value is empty and only marks the event.
                                        LiveDataBus.get()
                                            .with("退出账号刷新首页数据")
                                            .postValue("")
                                        FloatWindowLayout.getInstance().closeFloatWindow()
                                        // SPUtils is cleared before ProfileEvent is posted and
                                        // before the re-login screen opens, so later reads of
                                        // SPUtils find no account.
                                        SPUtils.clearAccount()
                                        gone(binding.btnExitAccount)
                                        visible(binding.viewNotLogin)
                                        gone(binding.viewLogin)
                                        ProfileEvent().post()
                                        // Goes to the quick re-login screen without checking
                                        // lastLoginType, unlike the other redirects in this
                                        // method.
                                        startActivity(LastLoginActivity::class.java)
                                    })
                                }
                            }
                        }).show()
                }
            }
            R.id.feed_back -> {
                if (isLogin() == true) {
                    startActivity(FeedBackActivity::class.java)
                } else {
                    // Feedback and report use the same login gate as the floating-window entry.
                    binding.viewNotLogin.performClick()
                }
            }
            R.id.btn_report -> {
                if (isLogin() == true) {
                    startActivity(ReportActivity::class.java)
                } else {
                    binding.viewNotLogin.performClick()
                }
            }
            R.id.btn_account -> {
                if (isLogin() == true) {
                    startActivity(SettingAccountActivity::class.java)
                } else {
                    val lastLoginType = SPUtils.lastLoginType
                    if (lastLoginType == RecognizeLastLoginType.Null.type) {
                        startActivity(LoginChooseActivity::class.java)
                    } else if (lastLoginType == RecognizeLastLoginType.WECHAT.type || lastLoginType == RecognizeLastLoginType.QQ.type || lastLoginType == RecognizeLastLoginType.PHONE.type) {
                        startActivity(LastLoginActivity::class.java)
                    }
                }
            }
            R.id.use_help -> {
                // Help, the three policy pages, permission settings and the statement screen open
                // with no login check.
                startActivity(UsingHelpActivity::class.java)
            }
            R.id.user_privacy -> {
                // The three policy entries differ only in the title extra and the type value in
                // the query; WebActivity reads both extras by these key names.
                val intent = Intent(mActivity, WebActivity::class.java)
                intent.putExtra("title", "用户协议")
                intent.putExtra(
                    "url",
                    Url.baseUrl + "api/policy/view?type=2&App-Name=voice"
                )
                startActivity(intent)
            }
            R.id.private_privacy -> {
                val intent = Intent(mActivity, WebActivity::class.java)
                intent.putExtra("title", "隐私政策")
                intent.putExtra(
                    "url",
                    Url.baseUrl + "api/policy/view?type=1&App-Name=voice"
                )
                startActivity(intent)
            }
            R.id.content_privacy -> {
                val intent = Intent(mActivity, WebActivity::class.java)
                intent.putExtra("title", "内容生产服务协议")
                intent.putExtra(
                    "url",
                    Url.baseUrl + "api/policy/view?type=3&App-Name=voice"
                )
                startActivity(intent)
            }
            R.id.btn_to_setting -> {
                // Opens the permission settings screen through XXPermissions; with no activity
                // attached, the tap does nothing.
                mActivity?.let { XXPermissions.startPermissionActivity(it) }
            }
            R.id.btn_to_statement -> {
                startActivity(StatementActivity::class.java)
            }
        }
    }

}
