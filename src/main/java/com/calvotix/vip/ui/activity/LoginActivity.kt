/*
 * Runs the login screen: phone plus SMS-code login and third-party login through WeChat and QQ,
 * each sent to LoginViewModel as a string map. Text watchers set up in initView keep the get-code
 * and login buttons enabled and coloured to match the current input, and initData shows or hides
 * the third-party buttons from stored flags. onClick makes every login wait for the agreement
 * checkbox: it opens AgreementActivity and replays the click through a callback once the user
 * agrees. QQ results arrive through the UMAuthListener methods and WeChat results through an
 * EventBus subscriber; createObserver then saves the user data, closes other login screens and
 * finishes.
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
import androidx.core.view.isVisible
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.calvotix.vip.MainActivity
import com.calvotix.vip.R
import com.calvotix.vip.app.listener.AuthCallBack
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.app.utils.SpanUtils
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.databinding.ActivityLoginBinding
import com.calvotix.vip.event.WeChatLoginEvent
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.afterTextChange
import com.calvotix.vip.ext.countDownCoroutines
import com.calvotix.vip.ext.getChannel
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.inVisible
import com.calvotix.vip.ext.isAppInstalled
import com.calvotix.vip.ext.isMobileNO
import com.calvotix.vip.ext.visible
import com.calvotix.vip.ext.weChatLogin
import com.calvotix.vip.http.Url
import com.calvotix.vip.ui.viewmodel.LoginViewModel
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements UMAuthListener so the activity itself can be passed as the listener for the QQ
 * authorization started in onClick.
 */
class LoginActivity : AppActivity<ActivityLoginBinding, LoginViewModel>(), UMAuthListener {

    /**
     * Set only by startCountDownTimer, so every use first checks isInitialized; a job is only
     * present after an SMS code was requested.
     */
    private lateinit var timerJob: Job

    /**
     * Wires the click targets, the three input watchers and the clickable agreement text; the
     * watchers decide button state, onClick decides what happens on tap.
     */
    override fun initView() {
        // 设置点击
        setOnClickListener(binding.btnGetCode, binding.btnLogin, binding.btnLoginWechat, binding.btnLoginQq)
        // At least 11 characters that pass isMobileNO enable get-code. For example, "13800000000"
        // with the code view visible and "1234" in the code field also enables login. Ten or fewer
        // characters disable get-code in code mode, or disable login in password mode.
        binding.etPhone.afterTextChange {
            if(!TextUtils.isEmpty(it) && it.length > 10){
                if(isMobileNO(it)){
                    binding.btnGetCode.isEnabled = true
                    binding.btnGetCode.setTextColor(ContextCompat.getColor(this,R.color.color_ff333333))
                    if(binding.viewCode.isVisible){
                        // Needs at least 4 code characters; the same threshold is used by the code
                        // watcher below, so both watchers agree on when login is allowed.
                        if(!TextUtils.isEmpty(binding.etCode.text.toString()) && binding.etCode.text.toString().length > 3){
                            binding.btnLogin.isEnabled = true
                            binding.btnLogin.shapeDrawableBuilder.setSolidGradientColors(ContextCompat.getColor(this, R.color.common_primary_color), ContextCompat.getColor(this, R.color.common_primary_color)).buildBackgroundDrawable()
                            binding.btnLogin.setTextColor(ContextCompat.getColor(this,R.color.color_ff333333))
                        }else {
                            binding.btnLogin.isEnabled = false
                            binding.btnLogin.shapeDrawableBuilder.setSolidGradientColors(ContextCompat.getColor(this, R.color.color_EEEEEE), ContextCompat.getColor(this, R.color.color_EEEEEE)).buildBackgroundDrawable()
                            binding.btnLogin.setTextColor(ContextCompat.getColor(this,R.color.color_ff999999))
                        }
                    }else if(binding.viewPwd.isVisible){
                        // In password mode any non-empty password is enough, with no length
                        // minimum.
                        if(!TextUtils.isEmpty(binding.etPwd.text.toString())){
                            binding.btnLogin.isEnabled = true
                            binding.btnLogin.shapeDrawableBuilder.setSolidGradientColors(ContextCompat.getColor(this, R.color.common_primary_color), ContextCompat.getColor(this, R.color.common_primary_color)).buildBackgroundDrawable()
                            binding.btnLogin.setTextColor(ContextCompat.getColor(this,R.color.color_ff333333))
                        }else {
                            binding.btnLogin.isEnabled = false
                            binding.btnLogin.shapeDrawableBuilder.setSolidGradientColors(ContextCompat.getColor(this, R.color.color_EEEEEE), ContextCompat.getColor(this, R.color.color_EEEEEE)).buildBackgroundDrawable()
                            binding.btnLogin.setTextColor(ContextCompat.getColor(this,R.color.color_ff999999))
                        }
                    }
                }else {
                    binding.btnGetCode.isEnabled = false
                    binding.btnGetCode.setTextColor(ContextCompat.getColor(this,R.color.color_ff999999))
                }
            }else {
                if(binding.viewCode.isVisible){
                    binding.btnGetCode.isEnabled = false
                    binding.btnGetCode.setTextColor(ContextCompat.getColor(this,R.color.color_ff999999))
                }else if(binding.viewPwd.isVisible){
                    binding.btnLogin.isEnabled = false
                    binding.btnLogin.shapeDrawableBuilder.setSolidGradientColors(ContextCompat.getColor(this, R.color.color_EEEEEE), ContextCompat.getColor(this, R.color.color_EEEEEE)).buildBackgroundDrawable()
                    binding.btnLogin.setTextColor(ContextCompat.getColor(this,R.color.color_ff999999))
                }
            }
        }
        // Acts only while the code view is shown. Login is enabled when the code has 4 or more
        // characters and the phone field is non-empty; "123" disables it. The phone is only
        // checked for emptiness here, not with isMobileNO.
        binding.etCode.afterTextChange {
            if(binding.viewCode.isVisible){
                if(TextUtils.isEmpty(it) || it.length < 4 || TextUtils.isEmpty(binding.etPhone.text.toString())){
                    binding.btnLogin.isEnabled = false
                    binding.btnLogin.shapeDrawableBuilder.setSolidGradientColors(ContextCompat.getColor(this, R.color.color_EEEEEE), ContextCompat.getColor(this, R.color.color_EEEEEE)).buildBackgroundDrawable()
                    binding.btnLogin.setTextColor(ContextCompat.getColor(this,R.color.color_ff999999))
                }else{
                    binding.btnLogin.isEnabled = true
                    binding.btnLogin.shapeDrawableBuilder.setSolidGradientColors(ContextCompat.getColor(this, R.color.common_primary_color), ContextCompat.getColor(this, R.color.common_primary_color)).buildBackgroundDrawable()
                    binding.btnLogin.setTextColor(ContextCompat.getColor(this,R.color.color_ff333333))
                }
            }
        }
        // Acts only while the password view is shown; a non-empty password plus a non-empty phone
        // field enables login.
        binding.etPwd.afterTextChange {
            if(binding.viewPwd.isVisible){
                if(TextUtils.isEmpty(it) || TextUtils.isEmpty(binding.etPhone.text.toString())){
                    binding.btnLogin.isEnabled = false
                    binding.btnLogin.shapeDrawableBuilder.setSolidGradientColors(ContextCompat.getColor(this, R.color.color_EEEEEE), ContextCompat.getColor(this, R.color.color_EEEEEE)).buildBackgroundDrawable()
                    binding.btnLogin.setTextColor(ContextCompat.getColor(this,R.color.color_ff999999))
                }else{
                    binding.btnLogin.isEnabled = true
                    binding.btnLogin.shapeDrawableBuilder.setSolidGradientColors(ContextCompat.getColor(this, R.color.common_primary_color), ContextCompat.getColor(this, R.color.common_primary_color)).buildBackgroundDrawable()
                    binding.btnLogin.setTextColor(ContextCompat.getColor(this,R.color.color_ff333333))
                }
            }
        }
        // A transparent highlight stops the tapped link text from being painted with a highlight
        // colour.
        binding.tvContent.highlightColor = ContextCompat.getColor(this,R.color.transparent)
        // Builds one sentence with three links. Each link opens WebActivity with a title and a
        // policy URL on Url.baseUrl; only the type query value differs (2, 1 and 3).
        val span = SpanUtils()
            .append("我已阅读并同意")
            .setClickable("《用户协议》", getColorExt(com.calvotix.vip.R.color.color_3EBBFF), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@LoginActivity, WebActivity::class.java)
                    intent.putExtra("title", "用户协议")
                    intent.putExtra("url", Url.baseUrl + "api/policy/view?type=2&App-Name=voice")
                    startActivity(intent)
                }

                // Overriding without calling super keeps the link text from being underlined.
                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            })
            .append("、")
            .setClickable("《隐私政策》", getColorExt(com.calvotix.vip.R.color.color_3EBBFF), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@LoginActivity, WebActivity::class.java)
                    intent.putExtra("title", "隐私政策")
                    intent.putExtra("url", Url.baseUrl + "api/policy/view?type=1&App-Name=voice")
                    startActivity(intent)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.isUnderlineText = false
                }
            })
            .append("和")
            .setClickable("《内容生产服务协议》", getColorExt(com.calvotix.vip.R.color.color_3EBBFF), object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(this@LoginActivity, WebActivity::class.java)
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
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan
        // onClick handlers.
        binding.tvContent.movementMethod = LinkMovementMethod.getInstance()
        binding.tvContent.setText(span)

    }

    /**
     * Each third-party button is shown only when its stored flag equals exactly "1"; any other
     * value, including empty, hides it.
     */
    override fun initData() {
        if(SPUtils.qqLoginShow == "1"){
            visible(binding.btnLoginQq)
        }else{
            inVisible(binding.btnLoginQq)
        }
        if(SPUtils.wxLoginShow == "1"){
            visible(binding.btnLoginWechat)
        }else{
            inVisible(binding.btnLoginWechat)
        }
        // The shared "other login" area is hidden only when both flags are off, so it never shows
        // without a button inside.
        if(SPUtils.qqLoginShow != "1" && SPUtils.wxLoginShow != "1"){
            inVisible(binding.viewOtherLogin)
        }else{
            visible(binding.viewOtherLogin)
        }
    }

    override fun onStart(platform: SHARE_MEDIA) {

    }

    /**
     * Called with the QQ authorization result. The request is sent only when access_token, unionid
     * and openid keys are all present; otherwise nothing happens and nothing is shown. unionid is
     * left out of the map when its value is empty, and "name" tags the request as a QQ login.
     */
    override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>?) {
        if (data != null) {
            if(data.containsKey("access_token") && data.containsKey("unionid") && data.containsKey("openid") ){
                val map:MutableMap<String, String> = mutableMapOf()
                map["access_token"] = data["access_token"].toString()
                if(!TextUtils.isEmpty(data["unionid"])){
                    map["unionid"] = data["unionid"].toString()
                }
                map["openid"] = data["openid"].toString()
                map["phone_model"] = Build.BRAND
                map["channel_id"] = getChannel(this)
                map["oa_id"] = SPUtils.oaId
                map["name"] = "qq"
                map["device_code"] = SPUtils.deviceCode
                // The reply arrives on authLoginAgreeResult, observed in createObserver.
                mViewModel.authLoginAgree(map)
            }
        }
    }

    /**
     * Shows the error message of the failed authorization; the login state is left unchanged.
     */
    override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
        Toaster.show(t.message)
    }

    override fun onCancel(platform: SHARE_MEDIA, action: Int) {
    }

    /**
     * Registers the result observers once; each callback runs on the main thread while the
     * activity is started.
     */
    override fun createObserver() {
        // Third-party login success: closes the other login screens and stores the user via
        // SPUtils.setData before reading changeVoiceTime, so the check sees the newly stored
        // value.
        mViewModel.authLoginAgreeResult.observe(this){
            AppManager.getInstance().finishActivity(LoginChooseActivity::class.java)
            AppManager.getInstance().finishActivity(LastLoginActivity::class.java)
            Toaster.show("登录成功")
            SPUtils.setData(it)
            // Only when changeVoiceTime contains "2099" is MainActivity opened and
            // RecommendVipActivity closed; otherwise this screen just finishes and returns to
            // whatever is below it.
            if(SPUtils.changeVoiceTime.contains("2099")){
                this.startActivity(MainActivity::class.java)
                AppManager.getInstance().finishActivity(RecommendVipActivity::class.java)
            }
            finish()
        }
        // A successful SMS request disables get-code right away; the countdown's finish callback
        // is what enables it again.
        mViewModel.smsCodeResult.observe(this){
            binding.btnGetCode.isEnabled = false
            binding.btnGetCode.setTextColor(ContextCompat.getColor(context, R.color.color_ff999999))
            startCountDownTimer()
        }
        // Phone login success: same steps as the third-party path, plus a LiveDataBus post on the
        // "登录成功刷新首页数据" channel with an empty payload for listeners on that channel.
        mViewModel.userInfoDataResult.observe(this){
            AppManager.getInstance().finishActivity(LoginChooseActivity::class.java)
            AppManager.getInstance().finishActivity(LastLoginActivity::class.java)
            Toaster.show("登录成功")
            SPUtils.setData(it)
            LiveDataBus.get().with("登录成功刷新首页数据").postValue("")
            if(SPUtils.changeVoiceTime.contains("2099")){
                this.startActivity(MainActivity::class.java)
                AppManager.getInstance().finishActivity(RecommendVipActivity::class.java)
            }
            finish()
        }
    }
    /**
     * SingleClick from the AOP library wraps this handler.
     */
    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            // When the agreement box is unchecked, AgreementActivity is opened and a static
            // callback is stored. On agreement the callback ticks the box and calls performClick,
            // which re-enters this branch with the box checked; on cancel the box stays unchecked.
            R.id.btn_login_wechat -> {
                if(!binding.checkProtocol.isChecked){
                    startActivity(Intent(this, AgreementActivity::class.java))
                    AgreementActivity.mAuthCallBack = object : AuthCallBack {
                        override fun onSuccess() {
                            binding.checkProtocol.isChecked = true
                            binding.btnLoginWechat.performClick()
                        }
                        override fun cancel() {
                            binding.checkProtocol.isChecked = false
                        }
                    }
                }else {
                    // Checks for the WeChat package first; weChatLogin gets no result here,
                    // because the result comes back through weChatLoginEvent.
                    if (isAppInstalled(this, "com.tencent.mm")) {
                        weChatLogin()
                    } else {
                        Toaster.show("请安装微信")
                    }
                }
            }

            R.id.btn_login_qq -> {
                if(!binding.checkProtocol.isChecked){
                    startActivity(Intent(this, AgreementActivity::class.java))
                    AgreementActivity.mAuthCallBack = object : AuthCallBack {
                        override fun onSuccess() {
                            binding.checkProtocol.isChecked = true
                            binding.btnLoginQq.performClick()
                        }
                        override fun cancel() {
                            binding.checkProtocol.isChecked = false
                        }
                    }
                }else {
                    if (isAppInstalled(this, "com.tencent.mobileqq")) {
                        // Passes this activity as the UMAuthListener, so the outcome lands in
                        // onComplete, onError or onCancel.
                        UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.QQ, this)
                    } else {
                        Toaster.show("请安装QQ")
                    }
                }
            }
            // Only checks that the phone field is non-empty, although the watcher normally keeps
            // this button disabled until isMobileNO passes; 1 is passed through to getSmsCode as
            // given.
            R.id.btn_get_code -> {
                if(!TextUtils.isEmpty(binding.etPhone.text.toString())){
                    mViewModel.getSmsCode(binding.etPhone.text.toString(),1)
                }
            }
            // The phone and code checks run before the agreement gate, so a missing field is
            // reported first. On any early return the partly filled map is dropped, and the
            // replayed click builds a new one.
            R.id.btn_login -> {
                val map:MutableMap<String, String> = mutableMapOf()
                map["phone_model"] = Build.BRAND
                map["channel_id"] = getChannel(this)
                map["oa_id"] = SPUtils.oaId
                if(TextUtils.isEmpty(binding.etPhone.text.toString())){
                    Toaster.show("请输入手机号")
                    return
                } else{
                    map["mobile"] = binding.etPhone.text.toString()
                }
                if(TextUtils.isEmpty(binding.etCode.text.toString())){
                    Toaster.show("请输入验证码")
                    return
                }else{
                    map["code"] = binding.etCode.text.toString()
                }
                if(!binding.checkProtocol.isChecked){
                    startActivity(Intent(this, AgreementActivity::class.java))
                    AgreementActivity.mAuthCallBack = object : AuthCallBack {
                        override fun onSuccess() {
                            binding.checkProtocol.isChecked = true
                            binding.btnLogin.performClick()
                        }
                        override fun cancel() {
                            binding.checkProtocol.isChecked = false
                        }
                    }
                    return
                }
                // device_code is added only after all checks pass; the reply arrives on
                // userInfoDataResult.
                map["device_code"] = SPUtils.deviceCode
                mViewModel.mobileLogin(map)
            }
            R.id.btn_close -> {
                finish()
            }
        }
    }

    /**
     * Cancelling any running job first stops two countdowns from writing to the same button label
     * when a code is requested again.
     */
    private fun startCountDownTimer(){
        if(::timerJob.isInitialized) timerJob.cancel()
        // Counts from 60. Each tick writes the value it receives into the label with an "s"
        // suffix. On finish the label is reset and get-code is enabled again only if the current
        // phone text is non-empty and passes isMobileNO. Runs on the main dispatcher because both
        // callbacks touch views.
        timerJob = countDownCoroutines(
            60,
            {
                binding.btnGetCode.text = "重新发送${it}s"
            },
            {
                binding.btnGetCode.text = "获取验证码"
                if(!TextUtils.isEmpty(binding.etPhone.text.toString()) && isMobileNO(binding.etPhone.text.toString())){
                    binding.btnGetCode.isEnabled = true
                    binding.btnGetCode.setTextColor(ContextCompat.getColor(context, R.color.color_E78310))
                }else{
                    binding.btnGetCode.isEnabled = false
                    binding.btnGetCode.setTextColor(ContextCompat.getColor(context, R.color.color_ff999999))
                }
            },
            CoroutineScope(Dispatchers.Main.immediate)
        )
        timerJob.start()
    }

    /**
     * Forwards the result to UMShareAPI so it can deliver the QQ authorization result to this
     * listener.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The countdown is cancelled before super so that no tick or finish callback writes to views
     * of a destroyed activity; the share SDK is then released for this activity.
     */
    override fun onDestroy() {
        if(::timerJob.isInitialized) timerJob.cancel()
        super.onDestroy()
        UMShareAPI.get(this).release()
    }

    override fun isStatusBarDarkFont() = true

    /**
     * Passes the saved state to UMShareAPI as well.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * Receives the WeChat authorization result through EventBus on the main thread and sends it
     * the same way as the QQ path. Each token field is added only when non-empty, so the map can
     * be sent without any of them. Unlike QQ, it also sends oa_id_2 and tags the request
     * "wechat_mp".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun weChatLoginEvent(weChatLoginEvent: WeChatLoginEvent) {
        val map:MutableMap<String, String> = mutableMapOf()
        if(!TextUtils.isEmpty(weChatLoginEvent.wxResponse.accessToken)){
            val accessToken = weChatLoginEvent.wxResponse.accessToken
            map["access_token"] = accessToken
        }
        if(!TextUtils.isEmpty(weChatLoginEvent.wxResponse.unionid)){
            val unionid = weChatLoginEvent.wxResponse.unionid
            map["unionid"] = unionid
        }
        if(!TextUtils.isEmpty(weChatLoginEvent.wxResponse.openid)){
            val openid = weChatLoginEvent.wxResponse.openid
            map["openid"] = openid
        }
        map["phone_model"] = Build.BRAND
        map["channel_id"] = getChannel(this)
        map["oa_id"] = SPUtils.oaId
        map["oa_id_2"] = SPUtils.oaIdChild
        map["name"] = "wechat_mp"
        map["device_code"] = SPUtils.deviceCode
        mViewModel.authLoginAgree(map)
    }
}
