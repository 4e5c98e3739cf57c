/*
 * Drives the paywall and ad screens under Robolectric through AppHost: it launches activities,
 * taps views and waits on conditions, then checks the top activity, dialogs, the latest toast and
 * the requests AppHost.server has logged by name. Accounts and the reward-ad switches come from
 * VipJobsTest's companion helpers, and every test first calls AppHost.consentGiven. Counts of log
 * entries or full-screen loads are read before an action, so the asserts measure only what that
 * action adds.
 */
package com.calvotix.vip.ui

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.sdk.openadsdk.TTAdManager
import com.calvotix.vip.AppHost
import com.calvotix.vip.Jobs
import com.calvotix.vip.MainActivity
import com.calvotix.vip.R
import com.calvotix.vip.ad.AdManager
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.ui.VipJobsTest.Companion.adSwitches
import com.calvotix.vip.ui.VipJobsTest.Companion.login
import com.calvotix.vip.ui.VipJobsTest.Companion.openVip
import com.calvotix.vip.ui.activity.RecommendVipActivity
import com.calvotix.vip.ui.activity.RewardVideoActivity
import com.calvotix.vip.ui.activity.ScoreActivity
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

/** The cover paywall, the coupon dialog, the reward ad, interstitials and the banner. Ads never fill. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class PaywallAdJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() = AppHost.consentGiven()

    @Test
    fun coverPaywallBuysUnpaidThenBackGoesHome() {
        login()
        val cover = AppHost.launch(Intent(app, RecommendVipActivity::class.java))
        val list = cover.findViewById<RecyclerView>(R.id.recyclerview)
        // findViewHolderForAdapterPosition gives null until the list has laid out that row, so the
        // test waits for the first row before it taps that row's view.
        AppHost.run(3000) { list.findViewHolderForAdapterPosition(0) != null }
        AppHost.tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        AppHost.tap(cover.findViewById(R.id.btn_buy))
        AppHost.run(3000) { ShadowToast.getTextOfLatestToast() == "取消支付" }
        val order = AppHost.server.log("order").last()
        // On BackendServer only pay_type "1" takes the WeChat branch, so "2" here is an order
        // answered with the Alipay string.
        assertEquals("2" to "2", order["pay_type"] to order["sourceId"])
        cover.onBackPressed()
        AppHost.run(1000) { AppHost.top is MainActivity }
        assertTrue(AppHost.top is MainActivity)
    }

    @Test
    fun couponDialogBuysWithAlipayAndTheSecondCancelGoesHome() {
        login(); SPUtils.popupCoupon = true
        var vip = openVip()
        vip.onBackPressed()
        // With popupCoupon set, the back press brings up a dialog, recognised by its tv_second
        // view, and btn_to_pay in it places the order.
        AppHost.run(2000) { AppHost.dialog()?.findViewById<View>(R.id.tv_second) != null }
        AppHost.tap(AppHost.dialog()!!.findViewById(R.id.btn_to_pay))
        AppHost.run(3000) { ShadowToast.getTextOfLatestToast() == "取消支付" }
        assertEquals("1", AppHost.server.log("order").last()["product_id"])
        // Each round presses back and gives up in the dialog, which finishes the centre. After
        // round one a fresh VipActivity is assigned to vip, so the second back press goes to it,
        // and only after that does MainActivity sit on top.
        for (i in 1..2) {
            vip.onBackPressed()
            AppHost.run(2000) { AppHost.dialog()?.findViewById<View>(R.id.btn_give_up) != null }
            AppHost.tap(AppHost.dialog()!!.findViewById(R.id.btn_give_up))
            AppHost.run(1000) { vip.isFinishing }
            assertTrue(vip.isFinishing)
            if (i == 1) vip = openVip()
        }
        assertTrue(AppHost.top is MainActivity)
    }

    @Test
    fun rewardAdNeverFillsAndOnlyASuppliedRewardReportsIt() {
        // With adSwitches set, the back press from the VIP centre leads to RewardVideoActivity,
        // which the cast below relies on.
        login(); adSwitches()
        openVip().onBackPressed()
        AppHost.run(1000) { AppHost.top is RewardVideoActivity }
        val reward = AppHost.top as RewardVideoActivity
        val ads = AppHost.server.log("ad").size
        val before = AppHost.server.log("adMemberTime").size
        AppHost.tap(reward.findViewById(R.id.btn_look_ad))
        // the request is recorded (ad_status 3), then the load fails and its wait dialog goes
        AppHost.run(3000) { AppHost.server.log("ad").size > ads && AppHost.dialog() == null }
        assertEquals(ads + 1, AppHost.server.log("ad").size)
        assertEquals(before, AppHost.server.log("adMemberTime").size)
        assertFalse(reward.isFinishing)
        reward.onVideoComplete()                                     // the reward a test supplies
        // BackendServer records each addUserMemberTime call in the "adMemberTime" log and then
        // answers with code 0, so the log grows by one while the user stays non-VIP; the activity
        // still finishes.
        AppHost.run(2000) { AppHost.server.log("adMemberTime").size > before }
        assertEquals(before + 1, AppHost.server.log("adMemberTime").size)
        assertTrue(reward.isFinishing)
        assertFalse(isVip())
    }

    @Test
    fun goodReviewModeOpensTheScorePage() {
        SPUtils.goodReviewShow = true
        // No login is set up here; the extras give the page a title and an ad id, and with
        // goodReviewShow set the reward button leads to ScoreActivity.
        val reward = AppHost.launch(Intent(app, RewardVideoActivity::class.java).putExtra("title", "t").putExtra("adId", "1"))
        AppHost.tap(reward.findViewById(R.id.btn_look_ad))
        AppHost.run(1000) { AppHost.top is ScoreActivity }
        assertTrue(AppHost.top is ScoreActivity)
    }

    @Test
    fun interstitialIsRequestedForALoggedInNonVipByFrequency(): Unit = Jobs.withCatalog({
        it.addProperty("ad_frequency", 1)
        it.getAsJsonObject("config").addProperty("channel_ad_show", true)
    }) {
        AdManager.get()?.destroy(); AppHost.consentGiven()    // as at a process start: the manager on this test's application
        login()
        val loads = TTAdManager.FULL_SCREEN_LOADS.size
        AppHost.launch(AppHost.launcherIntent())              // the splash stores the server's frequency, MainActivity applies it
        Jobs.runTo(MainActivity::class.java)
        assertEquals(1, SPUtils.frequency)
        // The full-screen load does not come on reaching MainActivity: the count is still
        // unchanged here, and only the later wait sees it grow.
        assertEquals(loads, TTAdManager.FULL_SCREEN_LOADS.size)
        AppHost.run(5000) { TTAdManager.FULL_SCREEN_LOADS.size > loads }
        assertTrue(TTAdManager.FULL_SCREEN_LOADS.size > loads)
        assertTrue(AppHost.top is MainActivity)
    }

    @Test
    fun bannerIsRequestedAndNeverFills() {
        login(); SPUtils.channelAdShow = true; SPUtils.adFooterShow = true
        AppHost.launch(Intent(app, MainActivity::class.java))
        AppHost.run(2000) { AppHost.server.log("ad").any { it["ad_type"] == "1" } }
        // The banner request (ad_type "1") is logged with ad_status "3", and no later banner
        // report with another status replaces it.
        assertEquals("3", AppHost.server.log("ad").last { it["ad_type"] == "1" }["ad_status"])
    }
}
