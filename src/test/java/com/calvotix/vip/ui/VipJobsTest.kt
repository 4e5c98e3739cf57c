/*
 * Covers the VIP centre against BackendServer, reached as AppHost.server. Its orders always stay
 * unpaid, so each pay answer is checked by its toast, the next screen and the logged order, while
 * isVip() stays false. The companion holds helpers that both UI test classes share: login makes a
 * fresh account through direct HTTP calls, openVip launches the centre and waits for it to fill,
 * and pick, buy, toastOf and answerWechat each drive one step. The toast helpers reset ShadowToast
 * first, so a toast left by an earlier step cannot satisfy the next wait.
 */
package com.calvotix.vip.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alipay.sdk.app.PayTask
import com.calvotix.vip.AppHost
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.UserInfoData
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.ui.activity.EquityActivity
import com.calvotix.vip.ui.activity.RewardVideoActivity
import com.calvotix.vip.ui.activity.VipActivity
import com.calvotix.vip.wxapi.WXPayEntryActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** The VIP centre, buying with Alipay and WeChat Pay, the benefit pages. Billing answers unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class VipJobsTest {

    @Before
    fun start() = AppHost.consentGiven()

    @Test
    fun vipCentreShowsOffersAndTheHeaderByState() {
        val vip = openVip()
        assertEquals(listOf(R.id.view_not_login), shownHeaders(vip))
        login()
        assertEquals(listOf(R.id.view_login_no_vip), shownHeaders(openVip()))
        assertTrue(AppHost.texts().any { it.startsWith("问大家（") })
        assertTrue(AppHost.texts().any { "高级变声60分钟" in it })
    }

    @Test
    fun alipayUnpaidOrCancelledOffersTheRewardAd() {
        login(); adSwitches()
        val vip = openVip()
        pick(vip, 0); buy(vip) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast())
        assertTrue(AppHost.top is RewardVideoActivity)
        val order = AppHost.server.log("order").last()
        // Row 0 is ordered as product "3" with pay_type "2", the non-WeChat branch on
        // BackendServer.
        assertEquals("2" to "3", order["pay_type"] to order["product_id"])
        // The next PayTask answer carries resultStatus 4000, which the app shows with the failure
        // toast instead of the cancel toast that the default answer gave.
        PayTask.setNextResultForTest(mapOf("resultStatus" to "4000"))
        AppHost.top!!.finish(); buy(vip) { ShadowToast.getTextOfLatestToast() != null }   // the package stays picked
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertTrue(AppHost.top is RewardVideoActivity)
        // BackendServer writes _status "unpaid" into every order it logs and never changes it, so
        // no entry may carry another status.
        assertFalse(isVip()); assertEquals(null, AppHost.server.log("order").find { it["_status"] != "unpaid" })
    }

    @Test
    fun alipayPaidAnswerRunsTheSuccessPathButGrantsNothing() {
        login()
        val vip = openVip()
        pick(vip, 0)
        // resultStatus 9000 is Alipay's success status. The app then runs its success path, whose
        // visible sign is the overlay guide dialog, yet the user stays non-VIP because the server
        // never marks an order paid.
        PayTask.setNextResultForTest(mapOf("resultStatus" to "9000"))
        buy(vip)
        AppHost.run(2500) { floatGuide() }
        assertTrue(floatGuide())
        assertFalse(isVip())
    }

    @Test
    fun wechatPayGoesThroughTheSdkAndTheEntryHandlesAnswers() {
        login(); adSwitches()
        val vip = openVip()
        AppHost.tap(vip.findViewById(R.id.tv_wechat))
        pick(vip, 0); buy(vip)
        assertEquals("1", AppHost.server.log("order").last()["pay_type"])
        // No pay screen opens here. The answers go straight to WXPayEntryActivity: first a user
        // cancel, then, once the reward page is closed, ERR_OK.
        answerWechat(BaseResp.ErrCode.ERR_USER_CANCEL) { AppHost.top is RewardVideoActivity }
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast())
        assertTrue(AppHost.top is RewardVideoActivity)
        AppHost.top!!.finish()
        answerWechat(BaseResp.ErrCode.ERR_OK) { floatGuide() }
        assertTrue(floatGuide())
        assertFalse(isVip())
    }

    @Test
    fun payMethodFollowsTheProduct() {
        login()
        val vip = openVip()
        // Row 1 is WeChat-only: picking it shows the notice, a later tap on Alipay shows it again,
        // and the order goes out with pay_type "1" for product "4".
        assertEquals("该商品仅支持微信支付", toastOf { pick(vip, 1) })   // WeChat only
        assertEquals("该商品仅支持微信支付", toastOf { AppHost.tap(vip.findViewById(R.id.tv_alipay)) })
        buy(vip)
        val order = AppHost.server.log("order").last()
        assertEquals("1" to "4", order["pay_type"] to order["product_id"])
    }

    @Test
    fun vipAndLifetimeVipHeaders() {
        val mobile = login()
        // grantVip extends the date-only string to 23:59:59 of that day and sets all three VIP
        // dates. The server labels a VIP date starting with 2099 as lifetime membership, and for
        // that case the offers list is hidden.
        AppHost.server.grantVip(mobile, "2030-01-01")
        var vip = openVip()
        assertEquals(listOf(R.id.view_login_vip), shownHeaders(vip))
        assertTrue(AppHost.texts().any { "有效期至2030" in it })
        assertTrue(vip.findViewById<View>(R.id.recycler).isShown)
        AppHost.server.grantVip(mobile, "2099-12-31")
        vip = openVip()
        assertTrue(AppHost.texts().contains("已开通永久会员"))
        assertFalse(vip.findViewById<View>(R.id.recycler).isShown)
    }

    @Test
    fun benefitPagesLeadBackToTheVipCentre() {
        login()
        val vip = openVip()
        AppHost.tap(vip.findViewById(R.id.btn_comment))   // page 1: VipChildOneFragment
        AppHost.run(1000) { vip.findViewById<View>(R.id.btn_float)?.isShown == true }
        AppHost.tap(vip.findViewById(R.id.btn_float))
        AppHost.run(1000) { AppHost.top is EquityActivity }
        val equity = AppHost.top as EquityActivity
        // The page's fragment is looked up by type, and its view exists only after the pager has
        // created it, so the test waits for that view.
        AppHost.run(1000) { page(equity)?.view != null }
        assertEquals(2, equity.findViewById<ViewPager>(R.id.view_pager).currentItem)   // the float page
        AppHost.tap(page(equity)!!.requireView().findViewById(R.id.btn_open_vip))
        AppHost.run(1000) { AppHost.top !== equity && AppHost.top is VipActivity }
        assertTrue(AppHost.top is VipActivity)
    }

    companion object {
        /**
         * Added to the time below, so two logins within the same microsecond still get different
         * numbers.
         */
        private var next = 0

        /** Logs a new user in through the backend's own endpoints and the app's "store logged-in user" step. */
        fun login(): String {
            // The value is cut to eight digits and zero-padded after "139", so 12345 gives
            // 13900012345: eleven digits starting with 1, the form that BackendServer's SMS route
            // accepts.
            val mobile = "139%08d".format((System.nanoTime() / 1000 + next++) % 100_000_000)
            // The SMS route stores a six-digit code that lastSmsCode reads back. mobileLogin
            // consumes that code and creates the account on the first login with the number.
            post("/api/oAuthLogin/smsCode", """{"mobile":"$mobile","type":1}""")
            val data = post("/api/oAuthLogin/mobileLogin", """{"mobile":"$mobile","code":"${AppHost.server.lastSmsCode(mobile)}"}""")
            // data is the user JSON with its token, which Gson maps into UserInfoData for
            // SPUtils.setData, so the app runs as this user without going through its login
            // screens.
            SPUtils.setData(Gson().fromJson(data, UserInfoData::class.java))
            return mobile
        }

        private fun post(path: String, json: String): String {
            // The app's own HTTP client is bypassed. BackendServer answers failures with status
            // 200 as well, so a failed call returns the text "null" for data instead of throwing.
            val c = URL(AppHost.server.url() + path).openConnection() as HttpURLConnection
            c.requestMethod = "POST"; c.doOutput = true
            c.setRequestProperty("Content-Type", "application/json")
            c.outputStream.use { it.write(json.toByteArray()) }
            val body = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
            return body.get("data").toString()
        }

        /** The server switches for the reward-ad offer (as /api/setting/config and getAdCode can set them). */
        fun adSwitches() {
            SPUtils.adMemberShow = true; SPUtils.channelAdShow = true; SPUtils.adId = 1
        }

        fun openVip(): VipActivity {
            val vip = AppHost.launch(Intent(RuntimeEnvironment.getApplication(), VipActivity::class.java)) as VipActivity
            // the offers are listed (none for a lifetime member) and the header for the user's state shows
            val list = vip.findViewById<RecyclerView>(R.id.recycler)
            // A lifetime member gets no offers and a hidden list, so a hidden list also ends the
            // wait; either way a header must be shown.
            AppHost.run(3000) { (list.childCount > 0 || !list.isShown) && shownHeaders(vip).isNotEmpty() }
            return vip
        }

        /** The header states shown (one at a time). */
        fun shownHeaders(vip: VipActivity) =
            listOf(R.id.view_not_login, R.id.view_login_no_vip, R.id.view_login_vip).filter { vip.findViewById<View>(it).isShown }

        fun pick(vip: VipActivity, position: Int) {
            AppHost.tap(vip.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(position)!!.itemView)
            AppHost.run(300)
        }

        /** Taps buy and waits until the order is made and [until] holds (the pay answer has been handled). */
        fun buy(vip: VipActivity, until: () -> Boolean = { true }) {
            // The order count is taken and the toasts are cleared before the tap, so the wait
            // needs a new order entry and until() sees only toasts from this buy.
            val orders = AppHost.server.log("order").size
            ShadowToast.reset()
            AppHost.tap(vip.findViewById(R.id.btn_buy))
            AppHost.run(3000) { AppHost.server.log("order").size > orders && until() }
        }

        /** The toast that [action] shows. */
        fun toastOf(action: () -> Unit): String? {
            ShadowToast.reset()
            action()
            AppHost.run(2000) { ShadowToast.getTextOfLatestToast() != null }
            return ShadowToast.getTextOfLatestToast()
        }

        /** The benefit page EquityActivity shows (index 2: the float window's). */
        private fun page(equity: EquityActivity) =
            equity.supportFragmentManager.fragments.firstOrNull { it is com.calvotix.vip.ui.fragment.EquityThreeFragment }

        /** The overlay-permission guide (VipFloatDialog) the success path offers. */
        fun floatGuide() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.btn_look) != null }

        /** WeChat's answer as WeChat would hand it to the app's pay entry; waits until [until] holds. */
        fun answerWechat(code: Int, until: () -> Boolean) {
            ShadowToast.reset()
            // The entry activity is launched as WeChat's SDK would launch it, and onResp is called
            // on it directly with a PayResp that carries only the error code.
            val entry = AppHost.launch(Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity::class.java)) as WXPayEntryActivity
            entry.onResp(PayResp().apply { errCode = code })
            AppHost.run(3000, until)
        }
    }
}
