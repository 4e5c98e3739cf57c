/*
 * Robolectric tests that walk each login, binding, password and account-deletion flow by typing
 * into and tapping the real screens, against AppHost.server. The short helpers act on AppHost.top,
 * the foreground activity, unless another activity is passed, and most taps are followed by an 800
 * ms settle so replies and screen changes land before the next check. Tests read the server's last
 * SMS code, or have it issue social login tokens, then assert the foreground class, the latest
 * toast and SPUtils values. The companion's newMobile, post and loggedIn build a logged-in phone
 * user without the UI and are also used by SettingJobsTest.
 */
package com.calvotix.vip

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.calvotix.vip.app.bean.UserInfoData
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.isLogin
import com.calvotix.vip.ui.activity.*
import com.calvotix.vip.wxapi.WXEntryActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.umeng.socialize.bean.SHARE_MEDIA
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.net.URLEncoder

/** Every way in and out of an account, from the screens the app opens them from. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class LoginJobsTest {

    /**
     * Consent is recorded before every test, as each flow here starts from a state where it has
     * been given.
     */
    @Before
    fun start() = AppHost.consentGiven()

    /**
     * The default is read at each call, so v follows whichever screen is on top. Passing a saved
     * activity reads an older screen after a newer one has opened over it.
     */
    private fun <T : View> v(id: Int, a: Activity? = AppHost.top): T = a!!.findViewById(id)
    private fun tap(id: Int) { AppHost.tap(v<View>(id)); AppHost.settle(800) }
    private fun type(id: Int, text: String) = v<EditText>(id).setText(text)
    private fun dialogTap(id: Int) { AppHost.tap(AppHost.dialog()!!.findViewById<View>(id)); AppHost.settle(800) }
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * reified lets callers name the expected screen as a type argument. The check compares exact
     * classes, so a subclass on top fails it.
     */
    private inline fun <reified T> on() = assertEquals(T::class.java, AppHost.top!!.javaClass)
    /**
     * Returns the launched activity after settling, so tests can keep it and check isFinishing or
     * its views later.
     */
    private fun start(cls: Class<out Activity>) = AppHost.launch(Intent(RuntimeEnvironment.getApplication(), cls)).also { AppHost.settle(800) }

    @Test
    fun chooseScreenGatesOnAgreementThenOpensPhoneLogin() {
        SPUtils.phoneLoginShow = true
        val choose = start(LoginChooseActivity::class.java)
        // With the agreement box unticked, the tap stays on the choose screen and opens a dialog.
        // Confirming it ticks the box and moves on to LoginActivity.
        tap(R.id.btn_other_login)
        on<LoginChooseActivity>()
        dialogTap(R.id.btn_confirm)
        assertTrue(v<CheckBox>(R.id.check_protocol, choose).isChecked)
        on<LoginActivity>()
    }

    @Test
    fun weChatLoginWithoutWeChatAndWithItsAnswer() {
        SPUtils.wxLoginShow = "1" // as the server's settings store it at start
        val choose = start(LoginChooseActivity::class.java)
        tap(R.id.check_protocol)
        tap(R.id.btn_wechat)
        // WeChat is not installed on the test device, so the tap only shows a toast and no login
        // starts.
        assertEquals("请安装微信", toast())
        // WeChat's answer comes to WXEntryActivity, which fetches the token and posts WeChatLoginEvent
        val entry = start(WXEntryActivity::class.java) as WXEntryActivity
        // errCode 0 means the auth succeeded. A code built from nanoTime differs on every run, so
        // the server never sees it twice.
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "wx-code-${System.nanoTime()}" })
        // The choose screen finishes only when the login event reaches it from WXEntryActivity, so
        // this wait proves the event crossed between screens.
        AppHost.run(3000) { choose.isFinishing }
        assertTrue(choose.isFinishing)
        assertTrue(isLogin())
        assertEquals("wechat_mp", SPUtils.loginType)
    }

    @Test
    fun qqLoginCancelledOrCompleted() {
        SPUtils.qqLoginShow = "1" // as the server's settings store it at start
        val choose = start(LoginChooseActivity::class.java) as LoginChooseActivity
        AppHost.tap(v<CheckBox>(R.id.check_protocol, choose))
        // Waits until any toast exists, then checks that it is the one asking for QQ.
        AppHost.tap(v<View>(R.id.btn_qq, choose)); AppHost.run(3000) { toast() != null }
        assertEquals("请安装QQ", toast())
        val answer = AppHost.server.issueSnsToken("qq-${System.nanoTime()}")
        // issueSnsToken returns a map shaped like the SDK's answer. Calling onComplete directly
        // plays the part of the SDK's callback.
        choose.onComplete(SHARE_MEDIA.QQ, 0, answer.toMutableMap())
        AppHost.run(3000) { choose.isFinishing }
        assertTrue(isLogin())
        assertEquals("qq", SPUtils.loginType)
    }

    @Test
    fun phoneLoginWithSmsCode() { // with its checks
        SPUtils.phoneLoginShow = true
        start(LoginChooseActivity::class.java)
        tap(R.id.check_protocol)
        tap(R.id.btn_other_login)
        on<LoginActivity>()
        val login = AppHost.top!!
        tap(R.id.btn_login)
        assertEquals("请输入手机号", toast())
        // A number containing letters must leave get-code disabled.
        type(R.id.et_phone, "1380000abcd")
        assertFalse(v<View>(R.id.btn_get_code).isEnabled)
        // A random number makes the server see a new user on each run.
        val mobile = newMobile()
        type(R.id.et_phone, mobile)
        tap(R.id.btn_get_code)
        assertTrue(v<TextView>(R.id.btn_get_code).text.startsWith("重新发送"))
        val code = AppHost.server.lastSmsCode(mobile)
        // Always types a wrong code: 000000, or 111111 when the real code happens to be 000000.
        type(R.id.et_code, if (code == "000000") "111111" else "000000")
        tap(R.id.btn_login)   // agreement not ticked: the agreement page
        on<AgreementActivity>()
        tap(R.id.btn_confirm) // agreed: the login goes on, and the server refuses the wrong code
        assertEquals("验证码错误", toast())
        assertFalse(isLogin())
        type(R.id.et_code, code)
        tap(R.id.btn_login)
        // A correct code logs in and finishes the login screen, and the stored mobile must match
        // the typed one.
        AppHost.run(2000) { login.isFinishing }
        assertTrue(login.isFinishing)
        assertTrue(isLogin())
        assertEquals(mobile, SPUtils.mobile)
    }

    @Test
    fun getCodeStaysLockedWhileCountingDown() { // one code request per countdown
        start(LoginActivity::class.java)
        type(R.id.et_phone, newMobile())
        tap(R.id.btn_get_code)
        assertTrue(v<TextView>(R.id.btn_get_code).text.startsWith("重新发送"))
        // The button stays disabled right after the request, so a second tap cannot send another
        // code before the countdown ends.
        assertFalse(v<View>(R.id.btn_get_code).isEnabled)
    }

    @Test
    fun lastLoginOpensPhoneLogin() {
        loggedIn(newMobile())
        // Only the token is cleared, which logs out but keeps the other stored fields that
        // LastLoginActivity reads to name the last login method.
        SPUtils.token = ""
        start(LastLoginActivity::class.java)
        assertTrue("您上一次通过手机登录" in AppHost.texts())
        tap(R.id.check_protocol)
        tap(R.id.btn_login)
        on<LoginActivity>()
    }

    @Test
    fun bindPhone() {
        val choose = start(LoginChooseActivity::class.java) as LoginChooseActivity
        // A QQ login through the callback gives a user with no phone yet, which is what
        // BindPhoneActivity needs.
        choose.onComplete(SHARE_MEDIA.QQ, 0, AppHost.server.issueSnsToken("qq-${System.nanoTime()}").toMutableMap())
        AppHost.run(2000) { isLogin() }
        val bind = start(BindPhoneActivity::class.java)
        val mobile = newMobile()
        type(R.id.et_phone, mobile)
        tap(R.id.btn_get_code)
        type(R.id.et_code, AppHost.server.lastSmsCode(mobile))
        tap(R.id.btn_bind)
        AppHost.run(2000) { bind.isFinishing }
        assertEquals("绑定成功", toast())
        assertEquals(mobile, SPUtils.mobile)
    }

    @Test
    fun accountSettingsSetPassword() {
        loggedIn(newMobile())
        val account = start(SettingAccountActivity::class.java)
        // A user who has never set a password sees the set label rather than the change one.
        assertEquals("设置密码", v<TextView>(R.id.tv_pwd).text)
        tap(R.id.tv_pwd)
        on<SetPwdActivity>()
        type(R.id.et_phone, "secret1")
        type(R.id.et_code, "secret2")
        tap(R.id.btn_bind)
        assertEquals("两次密码输入不一致", toast())
        type(R.id.et_code, "secret1")
        tap(R.id.btn_bind)
        assertEquals("设置成功", toast())
        // Pauses the password screen, then pauses and resumes the account screen. Its resume then
        // refetches the user, which is what turns the label into the change one.
        AppHost.controllers.last().pause(); AppHost.controllers.first { it.get() === account }.pause().resume()
        AppHost.run(5000) { v<TextView>(R.id.tv_pwd, account).text == "修改密码" }
        assertEquals("修改密码", v<TextView>(R.id.tv_pwd, account).text)
    }

    @Test
    fun changePassword() {
        val mobile = newMobile()
        loggedIn(mobile)
        // Sets a password through the API, so the account screen offers ChangePwdActivity instead
        // of SetPwdActivity.
        post("/api/oAuthLogin/setPassword", "newPassword" to "secret1", "newPasswordAgain" to "secret1")
        start(SettingAccountActivity::class.java)
        tap(R.id.tv_pwd)
        on<ChangePwdActivity>()
        type(R.id.et_old_pwd, "secret1")
        // Five characters fall below the 6 to 20 length rule, so the length toast must come before
        // the match check.
        type(R.id.et_new_pwd, "12345"); type(R.id.et_again_pwd, "12345")
        tap(R.id.btn_bind)
        assertEquals("密码长度为6-20位", toast())
        type(R.id.et_new_pwd, "secret2"); type(R.id.et_again_pwd, "secret3")
        tap(R.id.btn_bind)
        assertEquals("两次密码输入不一致", toast())
        type(R.id.et_again_pwd, "secret2")
        tap(R.id.btn_bind)
        assertEquals("修改成功", toast())
        on<SettingAccountActivity>()
    }

    @Test
    fun forgotPassword() {
        val mobile = newMobile()
        loggedIn(mobile)
        post("/api/oAuthLogin/setPassword", "newPassword" to "secret1", "newPasswordAgain" to "secret1")
        val change = start(ChangePwdActivity::class.java)
        tap(R.id.btn_for_get_pwd)
        on<ForgotPasswordActivity>()
        // The phone field is prefilled with the logged-in user's stored mobile.
        assertEquals(mobile, v<TextView>(R.id.et_phone).text.toString())
        tap(R.id.btn_get_code)
        type(R.id.et_code, AppHost.server.lastSmsCode(mobile))
        tap(R.id.btn_bind)
        on<ForgotPasswordChildActivity>()
        type(R.id.et_new_pwd, "secret9"); type(R.id.et_again_pwd, "secret8")
        tap(R.id.btn_bind)
        assertEquals("两次密码输入不一致", toast())
        type(R.id.et_again_pwd, "secret9")
        tap(R.id.btn_bind)
        assertEquals("修改成功", toast())
        // A successful reset also finishes the ChangePwdActivity that led to it.
        assertTrue(change.isFinishing)
    }

    @Test
    fun deleteAccountNeedsTheTypedConfirmation() {
        loggedIn(newMobile())
        start(SettingAccountActivity::class.java)
        tap(R.id.tv_exit)
        on<CancellationActivity>()
        // Next stays disabled until the checkbox is ticked.
        assertFalse(v<View>(R.id.btn_next).isEnabled)
        tap(R.id.check_cancellation)
        tap(R.id.btn_next)
        val confirm = AppHost.dialog()!!.findViewById<View>(R.id.btn_confirm)
        AppHost.dialog()!!.findViewById<EditText>(R.id.et_content).setText("我确认")
        assertFalse(confirm.isEnabled) // a wrong phrase leaves the button disabled
        AppHost.dialog()!!.findViewById<EditText>(R.id.et_content).setText("我确认要注销")
        assertTrue(confirm.isEnabled)
        // Deletion needs two confirmations: the typed-phrase dialog, then a second dialog.
        dialogTap(R.id.btn_confirm)
        dialogTap(R.id.btn_confirm) // the second dialog
        AppHost.run(1500) { !isLogin() }
        assertEquals("注销成功", toast())
        assertFalse(isLogin())
    }

    @Test
    fun userInfoRefresh() {
        val mobile = newMobile()
        loggedIn(mobile)
        // Grants VIP only on the server. Opening the account screen must fetch the user and store
        // the granted expiry in changeVoiceTime.
        AppHost.server.grantVip(mobile, "2030-01-01")
        start(SettingAccountActivity::class.java)
        AppHost.run(1500) { SPUtils.changeVoiceTime.startsWith("2030") }
        assertTrue(SPUtils.changeVoiceTime.startsWith("2030"))
    }

    companion object {
        /**
         * Two fixed digits plus nine random ones always make 11 digits, for example 13 followed by
         * 123456789. The range starts at 100000000, so no leading zero shortens the number.
         */
        fun newMobile() = "13" + (100000000..999999999).random()

        /** Posts a form to the backend stand-in as the logged-in user; the envelope's data. */
        fun post(path: String, vararg f: Pair<String, String>): String {
            // Values are URL-encoded and keys are not; for example, a pair with value "x y"
            // becomes x=x+y.
            val q = f.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }
            // The form rides in the query string. No request method is set, so the connection
            // makes a GET.
            val c = URL(AppHost.server.url() + path + "?" + q).openConnection()
            // The token comes from SPUtils, so the call acts as whichever user the app has stored.
            c.setRequestProperty("token", SPUtils.token)
            // Returns the raw body. For an HTTP error status, getInputStream throws instead of
            // returning the error body.
            return c.getInputStream().reader().readText()
        }

        /** A phone user made through the backend's own endpoints, stored by the app's setData. */
        fun loggedIn(mobile: String) {
            // Asks for a code first, so lastSmsCode has one for this mobile when the login below
            // reads it.
            post("/api/oAuthLogin/smsCode", "mobile" to mobile, "type" to "1")
            val json = post("/api/oAuthLogin/mobileLogin", "mobile" to mobile, "code" to AppHost.server.lastSmsCode(mobile))
            // Stores the data member of the login reply through setData, the same step the app
            // takes after a login on screen.
            SPUtils.setData(Gson().fromJson(JsonParser.parseString(json).asJsonObject["data"], UserInfoData::class.java))
        }
    }
}
