/*
 * Robolectric tests run the float window over other apps end to end against the local test server
 * reached through AppHost. Helpers log a user in through the server's HTTP endpoints, grant
 * permissions, open Home and turn on the float switch. The tests then walk the overlay's panels by
 * tapping views and running the app until a condition holds. The overlay is found among the views
 * held by the shadow window manager, and panel() reads the first child of its display container,
 * so each step checks which panel class is current. Assertions cover both UI state and what the
 * server has stored, and closeOverlay removes the shared overlay after every test.
 */
package com.calvotix.vip

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calvotix.vip.app.bean.UserInfoData
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.window.FloatHighVoiceChangeView
import com.calvotix.vip.app.window.FloatHomeView
import com.calvotix.vip.app.window.FloatPackageView
import com.calvotix.vip.app.window.FloatReduceView
import com.calvotix.vip.app.window.FloatTextView
import com.calvotix.vip.app.window.FloatVoiceChangeView
import com.calvotix.vip.app.window.FloatWindowLayout
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ui.activity.FloatConfigActivity
import com.calvotix.vip.ui.activity.FloatListActivity
import com.calvotix.vip.ui.activity.FloatSettingActivity
import com.calvotix.vip.ui.activity.HomeVoicePackageActivity
import com.calvotix.vip.ui.activity.MyCollectVoiceActivity
import com.calvotix.vip.ui.activity.VipActivity
import com.calvotix.vip.ui.activity.WebActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.io.File
import java.net.URL
import java.net.URLEncoder

/** The float window over other apps, its panels, float settings, the promo float, tutorials. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class FloatWindowJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds a GET query with URL-encoded values, sends the token in a header and returns the
     * response body as text; the default empty token sends no user.
     */
    private fun api(path: String, vararg p: Pair<String, String>, token: String = ""): String {
        val q = p.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }
        val c = URL(AppHost.server.url() + path + "?" + q).openConnection()
        c.setRequestProperty("token", token)
        return c.getInputStream().reader().readText()
    }

    /** A user logged in through the backend's endpoints and the app's own "store logged-in user" step. */
    private fun login(vipUntil: String? = "2099-12-31"): String {
        // "13" plus nine digits taken from the nanosecond clock and zero-padded, so that each
        // login usually creates a fresh account.
        val mobile = "13" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')
        api("/api/oAuthLogin/smsCode", "mobile" to mobile, "type" to "1")
        // Reads the issued code back from the test server instead of from an SMS.
        val login = api("/api/oAuthLogin/mobileLogin", "mobile" to mobile, "code" to AppHost.server.lastSmsCode(mobile))
        val token = JsonParser.parseString(login).asJsonObject["data"].asJsonObject["token"].asString
        // Passing null skips the grant, which leaves a logged-in user without VIP.
        vipUntil?.let { AppHost.server.grantVip(mobile, it) }
        val data = JsonParser.parseString(api("/api/oAuthLogin/userInfo", token = token)).asJsonObject["data"]
        // Stores the fetched user through the app's own storage so that the app treats it as
        // logged in; the returned token is the one SPUtils then holds.
        SPUtils.setData(Gson().fromJson(data, UserInfoData::class.java))
        return SPUtils.token
    }

    /**
     * The overlay singleton outlives a test in the same JVM, as in one app process: close it through
     * its own call and let the looper run until it is detached (its detach drops the singleton).
     */
    @After
    fun closeOverlay() {
        // Waits up to 5 s for the overlay to detach, so the next test starts with no overlay.
        float()?.let { f -> f.closeFloatWindow(); AppHost.run(5000) { !f.isAttachedToWindow } }
        // Also dismisses the tagged EasyFloat window and clears any fed recording source.
        com.lzf.easyfloat.EasyFloat.dismiss("悬浮窗配置")
        org.robolectric.shadows.ShadowAudioRecord.clearSource()
    }

    /**
     * Grants the permissions on the shadow application, so the app's permission checks pass.
     */
    private fun grant(vararg p: String) = shadowOf(app).grantPermissions(*p)

    private fun home(): Activity {
        AppHost.consentGiven()
        val main = AppHost.launch(Intent(app, MainActivity::class.java))
        // Home counts as ready once the float switch is shown.
        AppHost.run(5000) { main.findViewById<View>(R.id.check_float)?.isShown == true }
        return main
    }

    private fun overlays(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views

    private fun float(): FloatWindowLayout? = overlays().filterIsInstance<FloatWindowLayout>().firstOrNull()

    /**
     * Depth-first search that skips invisible subtrees and returns the first visible view of the
     * given type.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? = when {
        root.visibility != View.VISIBLE -> null
        type.isInstance(root) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type) }
        else -> null
    }

    /**
     * Throws if no overlay is open.
     */
    private fun panel(): View = (float()!!.findViewById<ViewGroup>(R.id.rl_display_container)).getChildAt(0)

    /** Taps the view [id] under [root] as a finger would, then runs the app until [done] holds. */
    private fun tap(root: View, id: Int, done: () -> Boolean) {
        AppHost.tap(root.findViewById(id)); AppHost.run(15000, done)
    }

    private fun tap(a: Activity, id: Int, done: () -> Boolean) = tap(a.window.decorView, id, done)

    /** Taps item [i] of a list and runs the app until [done] holds. */
    private fun tapItem(list: RecyclerView, i: Int, done: () -> Boolean) {
        // Waits until the item is laid out and has a view holder, then taps it and allows up to 30
        // s for network or audio work.
        AppHost.run(5000) { list.findViewHolderForAdapterPosition(i) != null }
        AppHost.tap(list.findViewHolderForAdapterPosition(i)!!.itemView); AppHost.run(30000, done)
    }

    /**
     * Only the newest toast is checked, so an older matching toast does not count.
     */
    private fun toasted(text: String): Boolean = ShadowToast.getTextOfLatestToast()?.contains(text) == true

    /**
     * Runs up to 10 s until some list under root has items, then reports whether one does, so the
     * caller's assertion can fail with a message.
     */
    private fun filled(root: View): Boolean {
        AppHost.run(10000) { recyclers(root).any { (it.adapter?.itemCount ?: 0) > 0 } }
        return recyclers(root).any { (it.adapter?.itemCount ?: 0) > 0 }
    }

    private fun <T : View> v(root: View, id: Int): T = root.findViewById(id)

    /**
     * Every RecyclerView under v in depth-first order, including hidden ones, unlike find.
     */
    private fun recyclers(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { recyclers(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The float window from Home's switch. */
    private fun openFloat(): FloatWindowLayout {
        // Grants both permissions first: the overlay needs the alert-window permission, and the
        // voice panels record audio.
        grant(Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.RECORD_AUDIO)
        val main = home()
        tap(main, R.id.check_float) { float() != null }
        // The failure message carries the latest toast and the top activity, which shows why no
        // overlay appeared.
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast() + " top: " + AppHost.top, float())
        return float()!!
    }

    /** A menu item of the float ball, for a logged-in VIP: the panel it opens. */
    private fun <T : View> openPanel(id: Int, type: Class<T>): T {
        openFloat()
        // Waits until the container's first child is an instance of the expected panel class.
        tap(panel(), id) { type.isInstance(panel()) }
        return type.cast(panel())
    }

    private fun touch(v: View, action: Int, x: Float) =
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10f, 0))

    private fun myVoices(token: String) = api("/api/myVoice/changeVoiceList", token = token)

    @Test
    fun homeSwitchShowsFloatBallThatDragsMinimisesAndExits() {
        login()
        val f = openFloat()
        assertTrue(SPUtils.floatWindow)
        assertTrue(panel() is FloatHomeView)
        // minimise, then a short tap on the ball brings the menu back
        tap(panel(), R.id.btn_back) { panel() is FloatReduceView }
        assertTrue(panel() is FloatReduceView)
        // DOWN and UP at the same point act as a tap on the minimised ball.
        touch(f, MotionEvent.ACTION_DOWN, 10f); touch(f, MotionEvent.ACTION_UP, 10f)
        AppHost.run(5000) { panel() is FloatHomeView }
        assertTrue(panel() is FloatHomeView)
        // a drag moves the window and snaps it to the nearer edge
        touch(f, MotionEvent.ACTION_DOWN, 10f); touch(f, MotionEvent.ACTION_MOVE, 60f)
        // Moving from x = 10 to x = 60 shifts the window's x from 0 to 50.
        assertEquals(50, (f.layoutParams as WindowManager.LayoutParams).x)
        // Lifts after a pause; the assertion then expects the window back at x = 0, the nearer
        // edge from this position.
        Thread.sleep(250); touch(f, MotionEvent.ACTION_UP, 60f)
        assertEquals(0, (f.layoutParams as WindowManager.LayoutParams).x)
        // exit removes the overlay and clears the switch
        tap(panel(), R.id.btn_exit_float) { float() == null && !f.isAttachedToWindow }
        assertTrue(float() == null)
        assertFalse(SPUtils.floatWindow)
    }

    @Test
    fun switchChecksLoginVipAndOverlayPermission() {
        // not logged in, then logged in but not VIP: the switch leads to the VIP page
        val main = home()
        tap(main, R.id.check_float) { AppHost.top is VipActivity }
        assertTrue(AppHost.top is VipActivity)
        login(null)
        // A second tap opens another VipActivity, so two of them are among AppHost's controllers.
        tap(main, R.id.check_float) { AppHost.controllers.count { it.get() is VipActivity } == 2 }
        assertEquals(2, AppHost.controllers.count { it.get() is VipActivity })
        // a VIP without the overlay permission: the permission dialog, no float
        login()
        tap(main, R.id.check_float) { AppHost.texts().any { "悬浮窗权限" in it } }
        assertTrue(AppHost.texts().toString(), AppHost.texts().any { "悬浮窗权限" in it })
        // Without the overlay permission, no overlay view is added.
        assertTrue(float() == null)
    }

    @Test
    fun menuChecksLoginAndVip() {
        login()
        openFloat()
        // Logging out after the float is open makes the menu's check fail, so the VIP page opens
        // and the panel stays on the menu.
        SPUtils.clearAccount()
        tap(panel(), R.id.btn_voice) { AppHost.top is VipActivity }
        assertTrue(panel() is FloatHomeView)
        assertTrue(AppHost.top is VipActivity)
    }

    /** Through the float ball's menu: the type-2 float list, hold to record, ASR, a voice spoken, save. */
    @Test
    fun voiceChangeRecordsRecognisesSpeaksAndSaves() {
        val token = login()
        val voice = openPanel(R.id.btn_voice, FloatVoiceChangeView::class.java)
        assertTrue(filled(voice))
        // Holds the record view with the given phrase as input; recognition then fills
        // textIdentify, which is awaited below.
        Voices.holdSpeaking(v(voice, R.id.view_record), "hello world")
        AppHost.run(30000) { !voice.textIdentify.isNullOrEmpty() }
        tapItem(v(voice, R.id.recycler), 0) { !voice.filePath.isNullOrEmpty() }
        assertTrue("${voice.filePath} ${ShadowToast.getTextOfLatestToast()}", File(voice.filePath!!).length() > 0)
        tap(voice, R.id.btn_save) { toasted("保存成功") }
        assertTrue("${ShadowToast.getTextOfLatestToast()}", toasted("保存成功"))
        // The saved voice must appear in the server's voice list with mode id 5, the id expected
        // for this panel.
        assertTrue(myVoices(token), "\"voice_mode_id\":5" in myVoices(token))
    }

    /** Hold to record, ASR, a class, a voice (bytedanceUnidirectional), save. */
    @Test
    fun highVoiceRecordsRecognisesChangesAndSaves() {
        val token = login()
        val high = openPanel(R.id.btn_high_voice, FloatHighVoiceChangeView::class.java)
        Voices.holdSpeaking(v(high, R.id.view_record), "hello world")
        val classes = v<RecyclerView>(high, R.id.recycle)
        // recognised: the title turns to the class list
        AppHost.run(30000) { v<android.widget.TextView>(high, R.id.btn_voice_back).text == "音效分类" && classes.childCount > 1 }
        assertTrue("${ShadowToast.getTextOfLatestToast()}", classes.isShown)
        tapItem(classes, 1) { v<View>(high, R.id.voice_data).isShown }
        val voices = v<RecyclerView>(high, R.id.recycler)
        // The converted file for this panel must be an mp3 with content.
        tapItem(voices, 0) { high.filePath.endsWith(".mp3") }
        assertTrue("${high.filePath} ${high.currentItem?.title} ${high.textIdentify} ${ShadowToast.getTextOfLatestToast()} ${AppHost.server.errors()}", high.filePath.endsWith(".mp3") && File(high.filePath).length() > 0)
        tap(high, R.id.btn_save) { toasted("保存成功") }
        assertTrue("${ShadowToast.getTextOfLatestToast()}", toasted("保存成功"))
        // Saves from this panel are expected under mode id 8.
        assertTrue(myVoices(token), "\"voice_mode_id\":8" in myVoices(token))
    }

    /** Empty text does nothing; with text, the high-quality classes, a voice spoken, save. */
    @Test
    fun textPanelNeedsTextThenSpeaksAndSaves() {
        val token = login()
        val text = openPanel(R.id.btn_text, FloatTextView::class.java)
        val classes = v<RecyclerView>(text, R.id.classification_recyclerview)
        // no text: the tap asks the server nothing and the panel stays on the edit box
        tap(text, R.id.view_btn_high_voice, AppHost.quiet())
        assertEquals(View.VISIBLE, text.findViewById<View>(R.id.view_content).visibility)
        assertFalse(classes.isShown)
        text.findViewById<EditText>(R.id.et_content).setText("你好")
        tap(text, R.id.view_btn_high_voice) { classes.isShown && classes.childCount > 1 }
        // The two class captions expected from the server, in this order.
        assertEquals(listOf("人物", "趣味"), texts(classes))
        tapItem(classes, 1) { v<View>(text, R.id.voice_data).isShown }
        tapItem(v(text, R.id.high_recyclerview), 0) { text.filePath.isNotEmpty() }
        assertTrue(text.filePath, File(text.filePath).length() > 0)
        tap(text, R.id.btn_save) { toasted("保存成功") }
        assertTrue("${ShadowToast.getTextOfLatestToast()}", toasted("保存成功"))
        assertTrue(myVoices(token), "\"voice_mode_id\":8" in myVoices(token))
    }

    /** A tap on a voice while the converted text plays only stops it; the voice can still be saved. */
    @Test
    fun tapDuringPlaybackKeepsTheConvertedVoice() {
        login()
        // Every media file reports 60 s, so playback is still running when the second tap arrives.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
        val text = openPanel(R.id.btn_text, FloatTextView::class.java)
        val classes = v<RecyclerView>(text, R.id.classification_recyclerview)
        text.findViewById<EditText>(R.id.et_content).setText("你好")
        tap(text, R.id.view_btn_high_voice) { classes.isShown && classes.childCount > 1 }
        tapItem(classes, 1) { v<View>(text, R.id.voice_data).isShown }
        val voices = v<RecyclerView>(text, R.id.high_recyclerview)
        tapItem(voices, 0) { text.filePath.isNotEmpty() && AudioPlayer.getInstance().isPlaying() }
        // Lets playback run briefly before the second tap.
        AppHost.run(600)
        // Tapping the same item while it plays must only stop playback; the checks below confirm
        // the file remains and can still be saved.
        tapItem(voices, 0) { !AudioPlayer.getInstance().isPlaying() }
        assertTrue(text.filePath, File(text.filePath).length() > 0)
        tap(text, R.id.btn_save) { toasted("保存成功") }
        assertTrue("${ShadowToast.getTextOfLatestToast()}", toasted("保存成功"))
    }

    /**
     * Collects the text of every TextView under v in depth-first order; EditText and Button count
     * as well because they extend TextView.
     */
    private fun texts(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The collected voices listed; a tap downloads and plays one. */
    @Test
    fun packagePanelListsDownloadsAndPlaysCollectedVoice() {
        val token = login()
        // Collects voice 101 so that the package panel has one entry to list.
        api("/api/myVoice/createCollectVoice", "id" to "101", token = token)
        val pack = openPanel(R.id.btn_package, FloatPackageView::class.java)
        val list = v<RecyclerView>(pack, R.id.collection_recycle)
        assertTrue(filled(list))
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(60000, 0) }
        tapItem(list, 0) { pack.mDownLoadPath.isNotEmpty() && AudioPlayer.getInstance().isPlaying() }
        val path = pack.mDownLoadPath
        // The download must end with the expected file name and be non-empty on disk.
        assertTrue("$path ${ShadowToast.getTextOfLatestToast()}", path.endsWith("兄弟们冲啊.mp3") && File(path).length() > 0)
        assertTrue(AudioPlayer.getInstance().isPlaying())
    }

    /** Float settings -> float list; tapping a voice toggles it for the float (collect_type 2). */
    @Test
    fun floatSettingsListTogglesCollect() {
        val token = login()
        AppHost.consentGiven()
        val set = AppHost.launch(Intent(app, FloatSettingActivity::class.java))
        tap(set, R.id.btn_to_float) { AppHost.top is FloatListActivity }
        val list = AppHost.top as FloatListActivity
        // The list activity hosts fragments; the voices fragment's first RecyclerView is the list
        // under test.
        val voices = list.supportFragmentManager.fragments.first { it is com.calvotix.vip.ui.fragment.FloatVoiceFragment }
        val recycler = recyclers(voices.requireView()).first()
        assertTrue(filled(recycler))
        val modes = { api("/api/changeVoice/floatWindowConfigList", token = token) }
        // Polls the server after the tap until its float config list contains an entry with
        // collect_type 1; the assertion also expects voice id 5 with its title.
        tapItem(recycler, 0) { "\"collect_type\":1" in modes() }
        assertTrue(modes(), "\"id\":5,\"title\":\"温柔女声\"" in modes() && "\"collect_type\":1" in modes())
        // a second tap takes it out again
        tapItem(recycler, 0) { "\"collect_type\":1" !in modes() }
        assertFalse(modes(), "\"collect_type\":1" in modes())
    }

    @Test
    fun vipWithoutOverlayPermissionGetsTheGuidePage() {
        login()
        home()
        // the guide dialog, whichever other dialog (coupon, update) the server's answers put over it
        val guide = { ShadowDialog.getShownDialogs().firstOrNull { it.isShowing && it.findViewById<View>(R.id.btn_look) != null } }
        AppHost.run(5000) { guide() != null }
        AppHost.tap(guide()!!.findViewById(R.id.btn_look))
        AppHost.run(5000) { AppHost.top is WebActivity }
        assertTrue(AppHost.top is WebActivity)
        // The web page's URL must contain the expected marker.
        assertTrue("wukong-float" in AppHost.top!!.intent.getStringExtra("url")!!)
    }

    @Test
    fun promoFloatOpensConfigPageAndItsLink() {
        login(null)
        val main = home()
        val banner = com.zhpan.bannerview.BannerViewPager::class.java
        AppHost.run(5000) { find(main.window.decorView, banner) != null }
        // Taps the first child of the banner's inner RecyclerView, which is the first banner page.
        AppHost.tap(recyclers(find(main.window.decorView, banner)!!).first().getChildAt(0))
        AppHost.run(5000) { AppHost.top is FloatConfigActivity }
        tap(AppHost.top!!, R.id.btn_text) { AppHost.top is WebActivity }
        assertTrue(AppHost.top is WebActivity)
        // Opening the config page and then its link should each log a floatData request, type 1
        // and then type 2, on the server.
        AppHost.run(5000) { AppHost.server.log("floatData").size >= 2 }
        assertEquals(listOf("1", "2"), AppHost.server.log("floatData").takeLast(2).map { it["type"] })
    }

    /** A collected voice's "send to float" (the send-to-float pattern) opens CourseFloatDialog. */
    private fun sendToFloat(): Activity {
        val token = login()
        api("/api/myVoice/createCollectVoice", "id" to "101", token = token)
        grant(Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.RECORD_AUDIO)
        AppHost.consentGiven()
        val list = AppHost.launch(Intent(app, MyCollectVoiceActivity::class.java))
        assertTrue(AppHost.texts().toString(), filled(list.window.decorView))
        val item = recyclers(list.window.decorView).first { (it.adapter?.itemCount ?: 0) > 0 }
        // Opens the first row's extra buttons, taps the send-to-float button and waits for the
        // dialog.
        tapItemChild(item, R.id.btn_other) { AppHost.dialog() != null }
        assertNotNull(AppHost.dialog())
        return list
    }

    private fun tapItemChild(list: RecyclerView, id: Int, done: () -> Boolean) {
        AppHost.run(5000) { list.findViewHolderForAdapterPosition(0) != null }
        // the row's tap opens its send buttons (view_more)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        AppHost.tap(row)
        // The row's first tap reveals view_more, and the child button is tapped only after it is
        // shown.
        AppHost.run(2000) { row.findViewById<View>(R.id.view_more).isShown }
        AppHost.tap(row.findViewById(id))
        AppHost.run(5000, done)
    }

    @Test
    fun sendToFloatShowsFloatBall() {
        sendToFloat()
        // Confirming the dialog opens the float window on the menu panel.
        AppHost.tap(AppHost.dialog()!!.findViewById(R.id.btn_confirm))
        AppHost.run(5000) { float() != null }
        assertTrue(panel() is FloatHomeView)
    }

    @Test
    fun sendToFloatCancelShowsFloatTutorial() {
        sendToFloat()
        AppHost.tap(AppHost.dialog()!!.findViewById(R.id.btn_cancel))
        // Cancelling opens the tutorial activity instead of the float.
        AppHost.run(5000) { AppHost.top is HomeVoicePackageActivity }
        val tutorial = AppHost.top as HomeVoicePackageActivity
        val pager = tutorial.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        // The tutorial opens on page 2; tapping btn_qq must switch it to page 0 without opening an
        // overlay.
        assertEquals(2, pager.currentItem)
        tap(tutorial, R.id.btn_qq) { pager.currentItem == 0 }
        assertEquals(0, pager.currentItem)
        assertTrue(float() == null)
    }
}
