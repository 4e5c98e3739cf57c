package com.calvotix.vip.ui

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvotix.vip.AppHost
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
import com.calvotix.vip.ui.activity.VipActivity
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

/** P4-P8: the cover paywall, the coupon dialog, the reward ad, interstitials and the banner. Ads never fill. */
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
        AppHost.run(3000) { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1200)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        cover.findViewById<View>(R.id.btn_buy).performClick()
        AppHost.run(3000) { ShadowToast.getTextOfLatestToast() == "取消支付" }
        val order = AppHost.server.log("order").last()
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
        AppHost.run(2000) { AppHost.dialog()?.findViewById<View>(R.id.tv_second) != null }
        AppHost.dialog()!!.findViewById<View>(R.id.btn_to_pay).performClick()
        AppHost.run(3000) { ShadowToast.getTextOfLatestToast() == "取消支付" }
        assertEquals("1", AppHost.server.log("order").last()["product_id"])
        for (i in 1..2) {
            vip.onBackPressed(); AppHost.run(1000)
            AppHost.dialog()!!.findViewById<View>(R.id.btn_give_up).performClick()
            AppHost.run(1000)
            assertTrue(vip.isFinishing)
            if (i == 1) vip = openVip()
        }
        assertTrue(AppHost.top is MainActivity)
    }

    @Test
    fun rewardAdNeverFillsAndOnlyASuppliedRewardReportsIt() {
        login(); adSwitches()
        openVip().onBackPressed()
        AppHost.run(1000) { AppHost.top is RewardVideoActivity }
        val reward = AppHost.top as RewardVideoActivity
        val ads = AppHost.server.log("ad").size
        val before = AppHost.server.log("adMemberTime").size
        reward.findViewById<View>(R.id.btn_look_ad).performClick()
        AppHost.run(2000)
        assertEquals(ads + 1, AppHost.server.log("ad").size)      // the request, ad_status 3
        assertEquals(before, AppHost.server.log("adMemberTime").size)
        assertFalse(reward.isFinishing)
        reward.onVideoComplete()                                     // the reward a test supplies
        AppHost.run(2000) { AppHost.server.log("adMemberTime").size > before }
        assertEquals(before + 1, AppHost.server.log("adMemberTime").size)
        assertTrue(reward.isFinishing)
        assertFalse(isVip())
    }

    @Test
    fun goodReviewModeOpensTheScorePage() {
        SPUtils.goodReviewShow = true
        val reward = AppHost.launch(Intent(app, RewardVideoActivity::class.java).putExtra("title", "t").putExtra("adId", "1"))
        reward.findViewById<View>(R.id.btn_look_ad).performClick()
        AppHost.run(1000) { AppHost.top is ScoreActivity }
        assertTrue(AppHost.top is ScoreActivity)
    }

    @Test
    fun interstitialIsRequestedForALoggedInNonVipByFrequency() {
        AdManager.get()?.destroy(); AdManager.init(app)       // this test's application
        login(); SPUtils.channelAdShow = true
        AdManager.get()!!.setAdInterval(1)                    // as MainActivity sets it from SPUtils.frequency
        assertFalse(requested())
        openVip()
        AppHost.run(2500) { requested() }
        assertTrue(requested())
        assertTrue(AppHost.top is VipActivity)
    }

    @Test
    fun bannerIsRequestedAndNeverFills() {
        login(); SPUtils.channelAdShow = true; SPUtils.adFooterShow = true
        val main = AppHost.launch(Intent(app, MainActivity::class.java))
        AppHost.run(2000) { AppHost.server.log("ad").any { it["ad_type"] == "1" } }
        assertEquals("3", AppHost.server.log("ad").last { it["ad_type"] == "1" }["ad_status"])
        assertEquals(0, main.findViewById<ViewGroup>(R.id.express_container).childCount)
    }

    /** AdManager's own mark that it asked for an interstitial. */
    private fun requested() = AdManager::class.java.getDeclaredField("isAdShowing").run { isAccessible = true; getBoolean(AdManager.get()) }
}
