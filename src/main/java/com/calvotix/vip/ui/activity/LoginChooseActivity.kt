/*
 * Lets the user choose between QQ, WeChat and another login screen, and shows links to the policy
 * pages that must be agreed to first. Stored SPUtils flags decide which buttons are visible. Every
 * button is blocked until the protocol checkbox is ticked. QQ authorizes through UMShareAPI and
 * returns in onComplete, while WeChat starts with weChatLogin() and returns later as a
 * WeChatLoginEvent. Both paths build a parameter map and call mViewModel.authLoginAgree, and
 * createObserver handles the success. UMShareAPI gets this activity's result and saved state, and
 * is released in onDestroy.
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
import com.calvotix.vip.app.dialog.AgreementDialog
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.app.recognize.RecognizeLastLoginType
import com.calvotix.vip.app.utils.SpanUtils
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityLoginChooseBinding
import com.calvotix.vip.event.WeChatLoginEvent
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.getChannel
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.inVisible
import com.calvotix.vip.ext.isAppInstalled
import com.calvotix.vip.ext.visible
import com.calvotix.vip.ext.weChatLogin
import com.calvotix.vip.http.Url
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginChooseActivity : AppActivity<ActivityLoginChooseBinding, BaseViewModel>(),UMAuthListener{
    /**
     * Read from getBoolean("splash") in initView; createObserver uses it once and then resets it,
     * so a second success in the same instance does not start MainActivity again.
     */
    private var splash=false
    override fun initView() {
        splash=getBoolean("splash")
        // All three buttons get the listener whatever their visibility; the flags below only
        // change how each one is shown.
        setOnClickListener(binding.btnOtherLogin,binding.btnQq,binding.btnWechat)
        if (SPUtils.phoneLoginShow){
            visible(binding.btnOtherLogin)
        }else{
            // When phone login is not offered, the stored last-login type is also reset to
            // RecognizeLastLoginType.Null.
            SPUtils.lastLoginType=RecognizeLastLoginType.Null.type
            inVisible(binding.btnOtherLogin)
        }

        // Unlike phoneLoginShow, the QQ and WeChat flags are strings; only "1" shows the button,
        // and any other value, including empty, hides it.
        if (SPUtils.qqLoginShow=="1"){
            visible(binding.btnQq)
        }else{
            inVisible(binding.btnQq)
        }

        if (SPUtils.wxLoginShow=="1"){
            visible(binding.btnWechat)
        }else{
            inVisible(binding.btnWechat)
        }
    }
    override fun isStatusBarDarkFont(): Boolean {
        return true
    }

    override fun initData() {
        // Making the highlight transparent stops a coloured block from being drawn behind a link
        // when it is tapped.
        binding.tvContent.highlightColor = ContextCompat.getColor(this, R.color.transparent)
        // The three clickable spans each open WebActivity with a title and a policy URL that
        // differ only in the type parameter: 2 for the user agreement, 1 for the privacy policy
        // and 3 for the content production service agreement.
        val builder = SpanUtils()
            .append("我已阅读并同意")
            .setClickable("《用户协议》", getColorExt(R.color.color_3EBBFF), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@LoginChooseActivity, WebActivity::class.java)
                    intent.putExtra("title", "用户协议")
                    intent.putExtra("url", Url.baseUrl + "api/policy/view?type=2&App-Name=voice")
                    startActivity(intent)
                }
                // Does not call super, so ClickableSpan's default underline is not applied; the
                // link colour comes from the colour passed to setClickable.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            })
            .append("、")
            .setClickable("《隐私政策》", getColorExt(R.color.color_3EBBFF), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@LoginChooseActivity, WebActivity::class.java)
                    intent.putExtra("title", "隐私政策")
                    intent.putExtra("url", Url.baseUrl + "api/policy/view?type=1&App-Name=voice")
                    startActivity(intent)
                }
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            }).append("和")
            .setClickable("《内容生产服务协议》",getColorExt(R.color.color_3EBBFF), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@LoginChooseActivity, WebActivity::class.java)
                    intent.putExtra("title", "内容生产服务协议")
                    intent.putExtra("url", Url.baseUrl + "api/policy/view?type=3&App-Name=voice")
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            })
            .append("。")
            .build()
        // Without LinkMovementMethod, taps on the text would not reach the spans' onClick.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.text = builder
    }

    @SingleClick
    override fun onClick(view:View){
        if(view.id == R.id.btn_qq){
            if (!binding.checkProtocol.isChecked){
                AgreementDialog.Builder(this)
                    .setListener(object : AgreementDialog.OnListener {
                        override fun onSelected(dialog: BaseDialog) {
                            binding.checkProtocol.isChecked=true
                            binding.btnQq.performClick()
                        }
                    })
                    .show()
                return
            }
            // Checks that the package is installed before starting OAuth; otherwise a toast asks
            // the user to install QQ.
            if (this.isAppInstalled("com.tencent.mobileqq")){
                val umShareAPI = UMShareAPI.get(this)
                // The result comes back to this activity's UMAuthListener methods, and a
                // successful result lands in onComplete.
                umShareAPI.doOauthVerify(this, SHARE_MEDIA.QQ, this)
            }else{
                Toaster.show("请安装QQ")
            }

        }else if(view.id == R.id.btn_wechat){
            if (!binding.checkProtocol.isChecked){
                AgreementDialog.Builder(this)
                    .setListener(object : AgreementDialog.OnListener {
                        override fun onSelected(dialog: BaseDialog) {
                            binding.checkProtocol.isChecked=true
                            binding.btnWechat.performClick()
                        }
                    })
                    .show()
                return
            }
            if (this.isAppInstalled("com.tencent.mm")){
                // Nothing is returned here; the WeChat result arrives later as a WeChatLoginEvent
                // on weChatLoginEvent.
                weChatLogin()
            }else{
                Toaster.show("请安装微信")
            }
        }else if(view.id == R.id.btn_other_login){
            if (!binding.checkProtocol.isChecked){
                AgreementDialog.Builder(this)
                    .setListener(object : AgreementDialog.OnListener {
                        override fun onSelected(dialog: BaseDialog) {
                            binding.checkProtocol.isChecked=true
                            binding.btnOtherLogin.performClick()
                        }
                    })
                    .show()
                return
            }
            startActivity(LoginActivity::class.java)
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weChatLoginEvent(weChatLoginEvent: WeChatLoginEvent) {
        val map = mutableMapOf<String, String>()
        if (!TextUtils.isEmpty(weChatLoginEvent.wxResponse.accessToken)){
            map["access_token"] = weChatLoginEvent.wxResponse.accessToken
        }
        if (!TextUtils.isEmpty(weChatLoginEvent.wxResponse.unionid)){
            map["unionid"] = weChatLoginEvent.wxResponse.unionid
        }
        if (!TextUtils.isEmpty(weChatLoginEvent.wxResponse.openid)){
            map["openid"] = weChatLoginEvent.wxResponse.openid
        }
        map["phone_model"] = Build.BRAND
        map["channel_id"] = getChannel(this)
        map["oa_id"] = SPUtils.oaId
        map["oa_id_2"] = SPUtils.oaIdChild
        map["name"] = "wechat_mp"
        map["device_code"] = SPUtils.deviceCode
        mViewModel.authLoginAgree(map)
    }

    override fun createObserver() {
        // Runs on every success, after which the screen always finishes. If changeVoiceTime (read
        // after SPUtils.setData stores the response) contains "2099", it starts MainActivity and
        // closes RecommendVipActivity. Otherwise MainActivity starts only when the screen was
        // opened with splash set.
        mViewModel.authLoginAgreeResult.observe(this){
            AppManager.getInstance().finishActivity(LastLoginActivity::class.java)
            Toaster.show("登录成功")
            SPUtils.setData(it)
            if (SPUtils.changeVoiceTime.contains("2099")){
                startActivity(MainActivity::class.java)
                AppManager.getInstance().finishActivity(RecommendVipActivity::class.java)
            }else if (splash){
                splash=false
                startActivity(MainActivity::class.java)
            }

            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Gives UMShareAPI the activity result it needs to finish QQ authorization and call back
        // into this listener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores UMShareAPI's state together with the activity's own.
        UMShareAPI.get(this).onSaveInstanceState(outState)
    }

    /**
     * Left empty, like onError and onCancel, so a failed or cancelled QQ authorization gives no
     * feedback and leaves the screen unchanged.
     */
    override fun onStart(platform: SHARE_MEDIA) {

    }

    override fun onComplete(platform: SHARE_MEDIA, action: Int, data: MutableMap<String, String>) {
        // Only QQ is handled. The request is sent only when all three keys are present, and
        // unionid is added only when non-empty. toString() turns a null token or openid into the
        // text "null". Unlike the WeChat path, oa_id_2 is not sent.
        when(platform){
            SHARE_MEDIA.QQ->{
                if (data.containsKey("access_token") && data.containsKey("unionid")&&data.containsKey("openid")){
                    val map = mutableMapOf<String, String>()
                    map["access_token"] = data["access_token"].toString()
                    if (!TextUtils.isEmpty(data["unionid"])){
                        map["unionid"] = data["unionid"].toString()
                    }
                    map["openid"] = data["openid"].toString()
                    map["phone_model"] = Build.BRAND
                    map["channel_id"] = getChannel(this)
                    map["oa_id"] = SPUtils.oaId
                    map["name"] = "qq"
                    map["device_code"] = SPUtils.deviceCode
                    mViewModel.authLoginAgree(map)
                }
            }
            else -> {}
        }
    }

    override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {

    }

    override fun onCancel(platform: SHARE_MEDIA, action: Int) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the UMShareAPI instance that was used for this activity.
        UMShareAPI.get(this).release()
    }
}
