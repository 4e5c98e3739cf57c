/*
 * Shows the user's previous login method and lets them either repeat it or pick another account,
 * but only after the protocol checkbox is ticked. At startup the stored SPUtils.lastLoginType sets
 * the icon and caption, and the login button branches on the same stored value into WeChat, QQ
 * through UMShareAPI, or phone login. A WeChat result arrives as a WeChatLoginEvent on EventBus
 * and a QQ result arrives in onComplete. Both build a parameter map for mViewModel.authLoginAgree,
 * whose observed result stores the login data and closes this screen. UMShareAPI also receives
 * this activity's results and saved state, and is released in onDestroy.
 */
package com.calvotix.vip.ui.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View

import androidx.core.content.ContextCompat

import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.calvotix.vip.MainActivity
import com.calvotix.vip.R
import com.calvotix.vip.app.listener.AuthCallBack
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.app.recognize.RecognizeLastLoginType
import com.calvotix.vip.app.utils.SpanUtils
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityLastLoginBinding
import com.calvotix.vip.event.WeChatLoginEvent
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.getChannel
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.isAppInstalled
import com.calvotix.vip.ext.weChatLogin
import com.calvotix.vip.http.Url
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 上一次登录页
 *
 */
class LastLoginActivity : AppActivity<ActivityLastLoginBinding, BaseViewModel>(),
    UMAuthListener {

    //上一次的登录方式
    private var type = 0
    override fun isStatusBarDarkFont() = true
    /**
     * Registers this activity as the click handler for both buttons, so their taps arrive in
     * onClick and are dispatched by view id.
     */
    override fun initView() {
        setOnClickListener(
            binding.btnChooseAccount,
            binding.btnLogin,
        )
        builder()
    }

    private fun builder() {
        // A transparent highlight hides the background colour a TextView paints over a tapped link
        // span.
        binding.tvContent.highlightColor = ContextCompat.getColor(this, R.color.transparent)
        // Builds the agreement sentence. Each clickable segment opens WebActivity with a title and
        // a policy URL, and the three URLs differ only by the type query value (2, 1 and 3).
        val sb = SpanUtils()
            .append("我已阅读并同意")
            .setClickable("《用户协议》", getColorExt(R.color.color_3EBBFF), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(this@LastLoginActivity, WebActivity::class.java).apply {
                        putExtra("title", "用户协议")
                        putExtra("url", Url.baseUrl + "api/policy/view?type=2&App-Name=voice")
                    })
                }

                // Clearing the underline leaves the link marked only by its colour.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            })
            .append("、")
            .setClickable("《隐私政策》", getColorExt(R.color.color_3EBBFF), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(this@LastLoginActivity, WebActivity::class.java).apply {
                        putExtra("title", "隐私政策")
                        putExtra("url", Url.baseUrl + "api/policy/view?type=1&App-Name=voice")
                    })
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }).append("和")
            .setClickable("《内容生产服务协议》", getColorExt(R.color.color_3EBBFF), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(this@LastLoginActivity, WebActivity::class.java).apply {
                        putExtra("title", "内容生产服务协议")
                        putExtra("url", Url.baseUrl + "api/policy/view?type=3&App-Name=voice")
                    })
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            })
            .append("。").build()
        // Taps on a ClickableSpan only reach its onClick when the TextView uses
        // LinkMovementMethod.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = sb
    }

    override fun initData() {
        // If the stored value matches none of the three known types, the icon and caption keep
        // their layout defaults.
        setLastLoginType(SPUtils.lastLoginType)
    }

    override fun createObserver() {
        // Handles both WeChat and QQ logins. It closes LoginChooseActivity and persists the
        // returned data. MainActivity is opened and RecommendVipActivity closed only when
        // changeVoiceTime contains "2099", while finish runs in every case.
        mViewModel.authLoginAgreeResult.observe(this) {
            AppManager.getInstance().finishActivity(LoginChooseActivity::class.java)
            Toaster.show("登录成功")
            SPUtils.setData(it)
            if (SPUtils.changeVoiceTime.contains("2099")) {
                startActivity(MainActivity::class.java)
                AppManager.getInstance().finishActivity(RecommendVipActivity::class.java)
            }
            finish()
        }
    }

    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_choose_account -> {
                // Without agreement, this opens AgreementActivity and leaves a callback that ticks
                // the box and clicks this same button again, so the flow resumes after the user
                // agrees. The return stops any login from starting first.
                if (!binding.checkProtocol.isChecked) {
                    startActivity(Intent(context, AgreementActivity::class.java))
                    AgreementActivity.mAuthCallBack = AuthCallBack {
                        binding.checkProtocol.isChecked = true
                        binding.btnChooseAccount.performClick()
                    }
                    return
                }
                //根据配置进入手机号登录页或登录方式选择页
                if (SPUtils.phoneLoginShow)
                    startActivity(LoginActivity::class.java)
                else startActivity(LoginChooseActivity::class.java)

            }
            R.id.btn_login -> {
                // Same agreement gate as above, except the callback re-clicks the login button.
                if (!binding.checkProtocol.isChecked) {
                    startActivity(Intent(context, AgreementActivity::class.java))
                    AgreementActivity.mAuthCallBack = AuthCallBack {
                        binding.checkProtocol.isChecked = true
                        binding.btnLogin.performClick()
                    }
                    return
                }
                // Reads the stored type at click time. A value matching none of the three branches
                // makes the tap do nothing.
                when (SPUtils.lastLoginType) {
                    RecognizeLastLoginType.WECHAT.type -> {
                        //微信登录
                        if (isAppInstalled(this, "com.tencent.mm")) {
                            weChatLogin()
                        } else Toaster.show("请安装微信")
                    }
                    RecognizeLastLoginType.QQ.type -> {
                        if (isAppInstalled(this, "com.tencent.mobileqq")) {
                            // Authorization results are reported to this activity's UMAuthListener
                            // methods, and only onComplete acts on them.
                            val umShareAPI = UMShareAPI.get(this)
                            umShareAPI.doOauthVerify(this, SHARE_MEDIA.QQ, this)
                        } else Toaster.show("请安装QQ")
                    }
                    RecognizeLastLoginType.PHONE.type -> {
                        startActivity(LoginActivity::class.java)
                    }
                }
            }
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, where the ViewModel call is made.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weChatLoginEvent(weChatLoginEvent: WeChatLoginEvent) {
        val map = mutableMapOf<String, String>()
        // The token, unionid and openid are each added only when non-empty, so any of them may be
        // missing from the request. The device and channel fields are always sent.
        if (!TextUtils.isEmpty(weChatLoginEvent.wxResponse.accessToken))
            map["access_token"] = weChatLoginEvent.wxResponse.accessToken
        if (!TextUtils.isEmpty(weChatLoginEvent.wxResponse.unionid))
            map["unionid"] = weChatLoginEvent.wxResponse.unionid
        if (!TextUtils.isEmpty(weChatLoginEvent.wxResponse.openid))
            map["openid"] = weChatLoginEvent.wxResponse.openid
        map["phone_model"] = Build.BRAND
        map["channel_id"] = getChannel(this)
        map["oa_id"] = SPUtils.oaId
        map["oa_id_2"] = SPUtils.oaIdChild
        // The name value tells the server which provider the tokens belong to.
        map["name"] = "wechat_mp"
        map["device_code"] = SPUtils.deviceCode
        mViewModel.authLoginAgree(map)
    }

    override fun onStart(platform: SHARE_MEDIA) {

    }

    override fun onComplete(platform: SHARE_MEDIA, action: Int, data: MutableMap<String, String>?) {
        // With null data, or any of the three keys absent, no request is sent and the login stops
        // silently.
        if (data == null) return
        if (data.containsKey("access_token") && data.containsKey("unionid")
            && data.containsKey("openid")
        ) {
            // Unlike the WeChat map, this one has no oa_id_2 entry, and its name is "qq".
            val map = mutableMapOf<String, String>()
            map["access_token"] = data["access_token"].toString()
            // The unionid is kept only when non-empty, while the token and openid are always
            // copied once their keys exist.
            if (!TextUtils.isEmpty(data["unionid"]))
                map["unionid"] = data["unionid"].toString()
            map["openid"] = data["openid"].toString()
            map["phone_model"] = Build.BRAND
            map["channel_id"] = getChannel(this)
            map["oa_id"] = SPUtils.oaId
            map["name"] = "qq"
            map["device_code"] = SPUtils.deviceCode
            mViewModel.authLoginAgree(map)
        }
    }

    override fun onError(platform: SHARE_MEDIA?, action: Int, throwable: Throwable?) {

    }

    override fun onCancel(platform: SHARE_MEDIA, action: Int) {
    }

    private fun setLastLoginType(type: Int) {
        // Stores the type, then picks the matching icon and caption for each of the three known
        // login methods.
        this.type = type
        if (type == RecognizeLastLoginType.WECHAT.type) {
            binding.btnLoginType.setImageResource(R.mipmap.ic_login_last_wechat)
            binding.tvLoginContent.text = "您上一次通过微信登录"
        } else if (type == RecognizeLastLoginType.QQ.type) {
            binding.btnLoginType.setImageResource(R.mipmap.ic_login_last_qq)
            binding.tvLoginContent.text = "您上一次通过QQ登录"
        } else if (type == RecognizeLastLoginType.PHONE.type) {
            binding.btnLoginType.setImageResource(R.mipmap.ic_login_phone)
            binding.tvLoginContent.text = "您上一次通过手机登录"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val umShareAPI = UMShareAPI.get(this)
        // Forwards activity results to UMShareAPI so a QQ authorization started by doOauthVerify
        // can reach onComplete.
        umShareAPI.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        val umShareAPI = UMShareAPI.get(this)
        // Releases the UMShareAPI instance bound to this activity once the activity is destroyed.
        umShareAPI.release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val umShareAPI = UMShareAPI.get(this)
        // Lets UMShareAPI add its own state to the bundle saved with this activity.
        umShareAPI.onSaveInstanceState(outState)
    }
}
