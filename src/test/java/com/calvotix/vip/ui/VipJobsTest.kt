package com.calvotix.vip.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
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

/** P1-P3, P9: the VIP centre, buying with Alipay and WeChat Pay, the benefit pages. Billing answers unpaid. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class VipJobsTest {

    @Before
    fun start() = AppHost.consentGiven()

    @Test
    fun vipCentreShowsOffersAndTheHeaderByState() {
        val vip = openVip()
        assertTrue(vip.findViewById<View>(R.id.view_not_login).isShown)
        login()
        AppHost.launch(Intent(vip, VipActivity::class.java)).also { AppHost.run(2000) { it.findViewById<RecyclerView>(R.id.recycler).childCount > 0 } }
        val top = AppHost.top!!
        assertTrue(top.findViewById<View>(R.id.view_login_no_vip).isShown)
        assertTrue(AppHost.texts().any { it.startsWith("问大家（") })
        assertTrue(AppHost.texts().any { "高级变声60分钟" in it })
    }

    @Test
    fun alipayUnpaidOrCancelledOffersTheRewardAd() {
        val mobile = login(); adSwitches()
        val vip = openVip()
        pick(vip, 0); buy(vip)
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast())
        assertTrue(AppHost.top is RewardVideoActivity)
        val order = AppHost.server.log("order").last()
        assertEquals("2" to "3", order["pay_type"] to order["product_id"])
        PayTask.setNextResultForTest(mapOf("resultStatus" to "4000"))
        AppHost.top!!.finish(); buy(vip)   // the package stays picked
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertTrue(AppHost.top is RewardVideoActivity)
        assertFalse(isVip()); assertEquals(null, AppHost.server.log("order").find { it["_status"] != "unpaid" })
        assertTrue(mobile.isNotEmpty())
    }

    @Test
    fun alipayPaidAnswerRunsTheSuccessPathButGrantsNothing() {
        login()
        val vip = openVip()
        pick(vip, 0)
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
        vip.findViewById<View>(R.id.tv_wechat).performClick()
        pick(vip, 0); buy(vip)
        assertEquals("1", AppHost.server.log("order").last()["pay_type"])
        answerWechat(BaseResp.ErrCode.ERR_USER_CANCEL)
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast())
        assertTrue(AppHost.top is RewardVideoActivity)
        AppHost.top!!.finish()
        answerWechat(BaseResp.ErrCode.ERR_OK)
        AppHost.run(2500) { floatGuide() }
        assertTrue(floatGuide())
        assertFalse(isVip())
    }

    @Test
    fun payMethodFollowsTheProduct() {
        login()
        val vip = openVip()
        pick(vip, 1)   // WeChat only
        assertEquals("该商品仅支持微信支付", ShadowToast.getTextOfLatestToast())
        vip.findViewById<View>(R.id.tv_alipay).performClick()
        assertEquals("该商品仅支持微信支付", ShadowToast.getTextOfLatestToast())
        buy(vip)
        val order = AppHost.server.log("order").last()
        assertEquals("1" to "4", order["pay_type"] to order["product_id"])
    }

    @Test
    fun vipAndLifetimeVipHeaders() {
        val mobile = login()
        AppHost.server.grantVip(mobile, "2030-01-01")
        var vip = openVip()
        assertTrue(vip.findViewById<View>(R.id.view_login_vip).isShown)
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
        vip.findViewById<View>(R.id.btn_comment).performClick()   // page 1: VipChildOneFragment
        AppHost.run(1000) { vip.findViewById<View>(R.id.btn_float) != null }
        vip.findViewById<View>(R.id.btn_float).performClick()
        AppHost.run(1000) { AppHost.top is EquityActivity }
        val equity = AppHost.top as EquityActivity
        equity.findViewById<View>(R.id.btn_open_vip).performClick()
        AppHost.run(1000) { AppHost.top !== equity && AppHost.top is VipActivity }
        assertTrue(AppHost.top is VipActivity)
    }

    companion object {
        private var next = 0

        /** Logs a new user in through the backend's own endpoints and the app's "store logged-in user" step. */
        fun login(): String {
            val mobile = "139%08d".format((System.nanoTime() / 1000 + next++) % 100_000_000)
            post("/api/oAuthLogin/smsCode", """{"mobile":"$mobile","type":1}""")
            val data = post("/api/oAuthLogin/mobileLogin", """{"mobile":"$mobile","code":"${AppHost.server.lastSmsCode(mobile)}"}""")
            SPUtils.setData(Gson().fromJson(data, UserInfoData::class.java))
            return mobile
        }

        private fun post(path: String, json: String): String {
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
            AppHost.run(3000) { vip.findViewById<RecyclerView>(R.id.recycler).childCount > 0 }
            return vip
        }

        fun pick(vip: VipActivity, position: Int) {
            vip.findViewById<RecyclerView>(R.id.recycler).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
            AppHost.run(300)
        }

        fun buy(vip: VipActivity) {
            val orders = AppHost.server.log("order").size
            vip.findViewById<View>(R.id.btn_buy).performClick()
            AppHost.run(3000) { AppHost.server.log("order").size > orders && ShadowToast.getTextOfLatestToast() != null }
            AppHost.run(500)
        }

        /** The overlay-permission guide (VipFloatDialog) the success path offers. */
        fun floatGuide() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.btn_look) != null }

        /** WeChat's answer as WeChat would hand it to the app's pay entry. */
        fun answerWechat(code: Int) {
            ShadowToast.reset()
            val entry = AppHost.launch(Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity::class.java)) as WXPayEntryActivity
            entry.onResp(PayResp().apply { errCode = code })
            AppHost.run(1500)
        }
    }
}
