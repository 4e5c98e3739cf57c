/*
 * Robolectric tests that drive the Home tab and the voice package detail screen through real taps,
 * against the backend held by AppHost. The helpers build on one another. home launches
 * MainActivity after consent and waits until the Home list has categories, tapPackage taps the
 * first package inside the first category row, and detail chains both and waits for voice rows.
 * Tests log users in through Jobs, then check the started screen, AudioPlayer's state, queued
 * WorkManager work, or server state read back through Jobs.post. AudioPlayer is a singleton, so
 * the @After step stops it and playback does not carry into the next test.
 */
package com.calvotix.vip

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkManager
import com.calvotix.vip.app.danMu.ui.BarrageView
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ui.activity.HomeVoicePackageDetailActivity
import com.calvotix.vip.ui.fragment.HomeFragment
import com.calvotix.vip.work.AudioWorker
import com.google.gson.JsonArray
import com.hjq.bar.TitleBar
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/** The Home tab and the voice package detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class HomeJobsTest {
    private val server get() = AppHost.server

    /**
     * Runs before every test. The second MediaInfo argument is the preparation delay, so a zero
     * lets AudioPlayer reach isPlaying without waiting on a prepare step.
     */
    @Before
    fun media() {
        // every voice URL plays for a minute
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
    }

    /**
     * Each test's playback is stopped here, because tests such as sampleVoicesScroll... assert
     * isPlaying and would otherwise see a voice left over from an earlier test.
     */
    @After
    fun stop() = AudioPlayer.getInstance().stopPlay()

    /**
     * Two waits run in order. First, a HomeFragment with a created view must exist. Then the outer
     * list must have at least one item. Only after both is the view returned, so callers can index
     * child 0 of the list safely.
     */
    private fun home(): View {
        AppHost.consentGiven()
        val main = Jobs.launch(MainActivity::class.java) as MainActivity
        AppHost.run(8000) { main.supportFragmentManager.fragments.any { it is HomeFragment && it.view != null } }
        // first throws if no HomeFragment is attached, and requireView throws on a null view; the
        // wait above is what keeps both from failing.
        val view = main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
        AppHost.run(8000) { list(view).adapter!!.itemCount > 0 }
        return view
    }

    /**
     * The outer list holds one row per category. emptyPackageList expects it to stay at zero when
     * the catalogue's types array is empty.
     */
    private fun list(home: View) = home.findViewById<RecyclerView>(R.id.recyclerview)

    /** Taps the first package of the first category, as a user does. */
    private fun tapPackage(home: View) {
        AppHost.settle(300) // as a user waits: a login's refresh of the list has reached the screen
        // Child 0 is the first category row. findList walks it for the nested list of packages,
        // and the !! fails the test if the row holds none.
        val inner = (list(home).getChildAt(0) as ViewGroup).findList()!!
        AppHost.tap(inner.getChildAt(0))
    }

    /**
     * Pre-order, depth-first search. It returns the receiver if it is a RecyclerView, else the
     * first match among the children in index order, else null. Because the receiver is checked
     * first, tapPackage calls this on a category row rather than on the outer list, which would
     * only return itself.
     */
    private fun View.findList(): RecyclerView? {
        if (this is RecyclerView) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findList()?.let { return it }
        return null
    }

    /**
     * The tap must lead to the detail screen. packageGateVipFreeTryAndNoneLeft shows that a user
     * with neither VIP nor a free try gets VipActivity instead, so callers log in a VIP user or
     * enable a free try first.
     */
    private fun detail(): HomeVoicePackageDetailActivity {
        val home = home()
        tapPackage(home)
        val d = Jobs.runTo(HomeVoicePackageDetailActivity::class.java, 5000)
        AppHost.run(5000) { d.findViewById<RecyclerView>(R.id.recycler).childCount > 0 }
        return d
    }

    /**
     * Taps the view with the given id inside voice row 0 and idles 1200 ms. It then fetches row 0
     * again rather than reusing the tapped one, so the caller gets the view the list shows after
     * any rebind.
     */
    private fun row(d: Activity, id: Int): View {
        AppHost.tap(d.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).findViewById<View>(id))
        Jobs.idle(1200)
        return d.findViewById<RecyclerView>(R.id.recycler).getChildAt(0)
    }

    /** Taps the first voice row itself, which opens its send buttons (view_more). */
    private fun openRow(d: Activity) {
        val row = d.findViewById<RecyclerView>(R.id.recycler).getChildAt(0)
        AppHost.tap(row)
        // The condition looks up row 0 again on each check, so it sees the row as it is once the
        // tap has been handled.
        AppHost.run(2000) { d.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).findViewById<View>(R.id.view_more).isShown }
    }

    @Test
    fun emptyPackageList(): Unit = Jobs.withCatalog({ it.add("types", JsonArray()) }) {
        AppHost.consentGiven()
        val main = Jobs.launch(MainActivity::class.java) as MainActivity
        // A plain settle is used, since there is no condition to wait for when the list is meant
        // to stay empty.
        AppHost.settle()
        val home = main.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
        assertEquals(0, list(home).adapter!!.itemCount)
        // The top screen must still be MainActivity, so an empty catalogue opens no other screen.
        assertEquals(MainActivity::class.java, AppHost.top!!.javaClass)
    }

    @Test
    fun feedRefreshesOnPullAndOnLogin() {
        // Holds the live catalogue object, so the test can change what the server returns after
        // the first load.
        var cat: com.google.gson.JsonObject? = null
        Jobs.withCatalog({ cat = it }) {
            val home = home()
            val n = list(home).adapter!!.itemCount
            // Dropping the first category makes the next fetch one row shorter; with 4 categories
            // loaded, the refresh must show 3.
            cat!!.getAsJsonArray("types").remove(0)
            home.findViewById<SmartRefreshLayout>(R.id.smart_refresh_layout).autoRefresh()
            AppHost.run(8000) { list(home).adapter!!.itemCount == n - 1 }
            assertEquals(n - 1, list(home).adapter!!.itemCount)
            // Gson's JsonObject.add replaces an existing member, so types becomes empty. This time
            // no pull is made, so only the login can bring the list down to 0.
            cat!!.add("types", JsonArray())
            Jobs.login("13800001010")
            AppHost.run(8000) { list(home).adapter!!.itemCount == 0 }
            assertEquals(0, list(home).adapter!!.itemCount)
        }
    }

    @Test
    fun sampleVoicesScrollAutoPlayForNonVipAndTapStopsAndPlays() {
        // No login happens here, so the user is not VIP, the case in which the barrage autoplays.
        val home = home()
        val barrage = home.findViewById<BarrageView>(R.id.barrage)
        AppHost.run(3000) { barrage.childCount > 0 && AudioPlayer.getInstance().isPlaying }
        assertTrue(barrage.childCount > 0)
        assertTrue(AudioPlayer.getInstance().isPlaying)
        // The same barrage item is tapped twice: the first tap stops playback and the second
        // starts it again. The asserts follow each tap with no wait in between.
        AppHost.tap(barrage.getChildAt(0))
        assertFalse(AudioPlayer.getInstance().isPlaying)
        AppHost.tap(barrage.getChildAt(0))
        assertTrue(AudioPlayer.getInstance().isPlaying)
    }

    @Test
    fun packageGateVipFreeTryAndNoneLeft() {
        // not VIP, no free-try check: the VIP page
        var home = home()
        // Jobs.startedClass gives the class name of the screen the tap started. The idle gives the
        // gate's check time to answer first.
        tapPackage(home); Jobs.idle(1200)
        assertEquals("com.calvotix.vip.ui.activity.VipActivity", Jobs.startedClass())
        // a free try left opens the package
        SPUtils.goodReviewShow = true
        val user = Jobs.login("13800001002")
        tapPackage(home); Jobs.idle(1500)
        assertEquals(HomeVoicePackageDetailActivity::class.java.name, Jobs.startedClass())
        // none left: the VIP page
        Jobs.post("/api/index/consumeAdvanceChangeVoiceTry", emptyMap(), user.token)
        tapPackage(home); Jobs.idle(1500)
        assertEquals("com.calvotix.vip.ui.activity.VipActivity", Jobs.startedClass())
        // VIP opens it at once
        Jobs.login("13800001003", "2099-12-31")
        tapPackage(home); Jobs.idle(1200)
        assertEquals(HomeVoicePackageDetailActivity::class.java.name, Jobs.startedClass())
    }

    @Test
    fun detailPlaysAVoiceAndUsesTheFreeTry() {
        SPUtils.goodReviewShow = true
        val user = Jobs.login("13800001004")
        val d = detail()
        // The package header shows a count with a fixed suffix. Any on-screen text ending in that
        // suffix passes.
        assertTrue(AppHost.texts().any { it.endsWith("个内容") })
        row(d, R.id.iv_play)
        assertTrue(AudioPlayer.getInstance().isPlaying)
        // Playing one voice in the detail spends the free try, so the server must report 0 left
        // afterwards.
        val tries = Jobs.post("/api/index/getAdvanceChangeVoiceTryNum", emptyMap(), user.token).asJsonObject
        assertEquals(0, tries["num"].asInt)
    }

    @Test
    fun collectAndUncollectPackageAndVoice() {
        val user = Jobs.login("13800001005", "2099-12-31")
        val d = detail()
        // Package-level collect swaps two views. Tapping view_not_collect shows view_collect, and
        // tapping that shows view_not_collect again.
        AppHost.tap(d.findViewById<View>(R.id.view_not_collect)); Jobs.idle(1200)
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.view_collect).visibility)
        AppHost.tap(d.findViewById<View>(R.id.view_collect)); Jobs.idle(1200)
        assertEquals(View.VISIBLE, d.findViewById<View>(R.id.view_not_collect).visibility)
        // Reads the server's collected list as a raw string, so a plain comparison catches any
        // change without parsing.
        fun collected() = Jobs.post("/api/myVoice/collectVoiceList", emptyMap(), user.token).toString()
        val before = collected()
        // Voice-level collect on row 0. Toggling twice must leave the server list exactly as it
        // started.
        row(d, R.id.btn_collect)
        val after = collected()
        assertTrue(after != before)
        row(d, R.id.btn_collect)
        assertEquals(before, collected())
    }

    @Test
    fun sendToWeChatThroughTheTutorialStartsTheAudioWorker() {
        Jobs.login("13800001011", "2099-12-31")
        val d = detail()
        // The row's send buttons appear only after the row itself is opened, so btn_wechat can
        // only be tapped after this step.
        openRow(d)
        row(d, R.id.btn_wechat)
        // Confirms the tutorial dialog. The send then enqueues work tagged with AudioWorker's
        // class name, the tag read back below.
        AppHost.tap(AppHost.dialog()!!.findViewById<View>(R.id.btn_confirm))
        val works = WorkManager.getInstance(d).getWorkInfosByTag(AudioWorker::class.java.name)
        AppHost.run(3000) { works.get().isNotEmpty() }
        assertTrue(works.get().isNotEmpty())
    }

    @Test
    fun shareDownloadsThenSharesToTheChosenApp() {
        // Robolectric's package manager will now report this package as installed, so the share
        // path can target it.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(android.content.pm.PackageInfo().apply { packageName = "com.tencent.mm" })
        Jobs.login("13800001012", "2099-12-31")
        val d = detail()
        // Only a file written after t0 counts as this test's download.
        val t0 = System.currentTimeMillis()
        row(d, R.id.btn_share)
        // Polls the download directory until a file newer than t0 appears, which means the first
        // share tap finished its download.
        AppHost.run(8000) { Voices.newest(TUIKitConstants.DOWNLOAD_DIR, t0, "") != null }
        // With the file present, a second share tap opens the dialog of target apps instead of
        // downloading.
        row(d, R.id.btn_share)
        AppHost.tap(AppHost.dialog()!!.findViewById<View>(R.id.btn_wechat))
        Jobs.idle(300)
        // nextStartedActivity pops the next intent the app started. It must be a SEND aimed at the
        // package installed above.
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.tencent.mm", share.component!!.packageName)
    }

    @Test
    fun shortcutsReachTheirScreens() {
        SPUtils.useHelpShow = "1" // as the server's settings store it at start
        val home = home()
        // Taps a view by id, idles 1100 ms, and returns the class name of the screen that the tap
        // started.
        fun tap(id: Int): String? { AppHost.tap(home.findViewById<View>(id)); Jobs.idle(1100); return Jobs.startedClass() }
        val p = "com.calvotix.vip.ui.activity."
        assertEquals(p + "RecordVoiceGiftActivity", tap(R.id.btn_to_voice))
        assertEquals(p + "OpenVoiceVoiceActivity", tap(R.id.btn_to_file))
        assertEquals(p + "OpenTextVoiceActivity", tap(R.id.btn_to_text))
        assertEquals(p + "MyVoiceActivity", tap(R.id.btn_to_my_voice))
        assertEquals(p + "UsingHelpActivity", tap(R.id.btn_to_help))
        assertEquals(p + "VipActivity", tap(R.id.btn_gift))
        // The third child of the TitleBar is tapped; it leads to VipActivity as well.
        AppHost.tap(home.findViewById<TitleBar>(R.id.title_bar).getChildAt(2)); Jobs.idle(1100)
        assertEquals(p + "VipActivity", Jobs.startedClass())
        // The returned class is ignored. Closing the banner must persist homeClose and hide
        // view_close.
        tap(R.id.iv_close)
        assertTrue(SPUtils.homeClose)
        assertEquals(View.GONE, home.findViewById<View>(R.id.view_close).visibility)
        // After a VIP login, the same three shortcuts must open different screens than they did
        // for the non-VIP user above.
        Jobs.login("13800001008", "2099-12-31")
        assertEquals(p + "RecordVoiceActivity", tap(R.id.btn_to_voice))
        assertEquals(p + "VoiceFileActivity", tap(R.id.btn_to_file))
        assertEquals(p + "TextVoiceActivity", tap(R.id.btn_to_text))
    }
}
