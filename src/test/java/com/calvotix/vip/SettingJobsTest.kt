/*
 * Robolectric tests that open the Settings tab, or a settings screen directly, and check that each
 * row reaches its screen or system intent and that the feedback, complaint, web and review pages
 * behave. settings logs in a fresh phone user through LoginJobsTest's companion, launches
 * MainActivity and taps the third bottom-bar tab. The helpers then act on AppHost.top, with each
 * tap followed by a 1000 ms settle. Web pages are checked by finding the WebView in the window's
 * view tree and reading the URL Robolectric recorded. Image picking skips the picker's own screen
 * and feeds LocalMedia entries straight to the selector config's result listener.
 */
package com.calvotix.vip

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calvotix.vip.LoginJobsTest.Companion.loggedIn
import com.calvotix.vip.LoginJobsTest.Companion.newMobile
import com.calvotix.vip.app.bean.AndroidTeacherInterface
import com.calvotix.vip.ui.activity.*
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The Settings tab and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class SettingJobsTest {

    /**
     * Fetches Robolectric's application for the current test on every access.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() = AppHost.consentGiven()

    private fun <T : View> v(id: Int): T = AppHost.top!!.findViewById(id)
    private fun tap(id: Int) { AppHost.tap(v<View>(id)); AppHost.settle(1000) }
    private fun type(id: Int, text: String) = v<EditText>(id).setText(text)
    private fun toast() = ShadowToast.getTextOfLatestToast()
    private inline fun <reified T> on() = assertEquals(T::class.java, AppHost.top!!.javaClass)

    /** The Settings tab of the main screen, with a logged-in user unless [login] is false. */
    private fun settings(login: Boolean = true): Activity {
        // Each call makes a new random user, so no account state carries over between tests.
        if (login) loggedIn(newMobile())
        return AppHost.launch(Intent(app, MainActivity::class.java)).also {
            AppHost.settle(1000)
            AppHost.tap(v<ViewGroup>(R.id.bottomNavigationBar).getChildAt(2)) // the Settings tab
            AppHost.settle(1000)
        }
    }

    private fun webView(a: Activity = AppHost.top!!): WebView {
        // Depth-first from the decor view, it returns the first WebView in child order. The !!
        // fails the test if the screen holds none.
        fun find(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(a.window.decorView)!!
    }

    /**
     * lastLoadedUrl is the URL of the latest loadUrl call Robolectric recorded.
     */
    private fun webUrl(a: Activity = AppHost.top!!): String = shadowOf(webView(a)).lastLoadedUrl

    @Test
    fun settingsTabLoggedOutRoutesToLogin() {
        settings(login = false)
        // A logged-out tap on feedback leads to the login choice screen instead of the feedback
        // screen.
        tap(R.id.feed_back)
        on<LoginChooseActivity>()
    }

    @Test
    fun settingsTabShowsAndCopiesTheId() {
        settings()
        val id = v<TextView>(R.id.tv_id).text.toString()
        // toInt throws on text that is not a number, so this check also proves the field holds a
        // numeric id.
        assertTrue(id.toInt() > 0)
        tap(R.id.btn_copy)
        assertEquals(id, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        tap(R.id.btn_to_statement)
        on<StatementActivity>()
    }

    @Test
    fun settingsRowsReachTheirScreens() {
        val main = settings()
        fun opened(id: Int): String? {
            AppHost.tap(main.findViewById<View>(id)); Jobs.idle(1100)
            // Gives the component's class name, or the action for an intent without a component,
            // such as the system app-details screen; null if nothing started.
            return shadowOf(app).nextStartedActivity?.let { it.component?.className ?: it.action }
        }
        assertEquals(VipActivity::class.java.name, opened(R.id.setting_vip))
        assertEquals(FloatSettingActivity::class.java.name, opened(R.id.setting_float))
        assertEquals(SettingAccountActivity::class.java.name, opened(R.id.btn_account))
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened(R.id.btn_to_setting))
    }

    @Test
    fun logoutClearsTheAccountAndOpensLastLogin() {
        settings()
        tap(R.id.btn_exit_account)
        // Confirms the logout dialog. The app then replaces the main screen with LastLoginActivity
        // and clears the stored login.
        AppHost.tap(AppHost.dialog()!!.findViewById<View>(R.id.btn_confirm))
        AppHost.run(5000) { AppHost.top is LastLoginActivity }
        on<LastLoginActivity>()
        assertTrue(!com.calvotix.vip.ext.isLogin())
    }

    @Test
    fun customerServicePageFromTheBackend() {
        settings()
        tap(R.id.customer_service)
        on<CustomerServiceActivity>()
        // Only the prefix is checked, so any query after home? passes.
        assertTrue(webUrl().startsWith(AppHost.server.url() + "/index/index/home?"))
    }

    @Test
    fun feedbackChecksThenSends() {
        settings()
        tap(R.id.feed_back)
        on<FeedBackActivity>()
        tap(R.id.btn_submit)
        assertEquals("请输入反馈内容", toast())
        type(R.id.et_content, "声音有杂音")
        tap(R.id.btn_submit)
        assertEquals("请选择图片", toast())
        val list = v<RecyclerView>(R.id.recycle)
        // Picks three images, the most the picker allows.
        pickImages(list, 3)
        assertEquals(3, list.adapter!!.itemCount) // three chosen: no tile to add a fourth
        type(R.id.et_email, "a@b.example")
        val feedback = AppHost.top!!
        tap(R.id.btn_submit)
        AppHost.run(3000) { feedback.isFinishing }
        assertEquals("提交成功", toast())
        // The server logs each feedback post. The last one must carry the typed text and three
        // comma-separated image entries.
        val sent = AppHost.server.log("feedback").last()
        assertEquals("声音有杂音", sent["content"])
        assertEquals(3, sent["images"]!!.split(",").size)
    }

    @Test
    fun feedbackSendsPicksLeftUncompressed() { // with no compress engine the picker leaves compressPath null
        loggedIn(newMobile())
        val feedback = AppHost.launch(Intent(app, FeedBackActivity::class.java)).also { AppHost.settle(1000) }
        type(R.id.et_content, "声音有杂音")
        // the picker drops a call within 600 ms of its last one (a static time that outlives a test)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1))
        // A single pick whose compressPath is null, so submission must cope with an uncompressed
        // path.
        pickImages(v(R.id.recycle), 1, compressPath = null)
        type(R.id.et_email, "a@b.example")
        tap(R.id.btn_submit)
        AppHost.run(3000) { feedback.isFinishing }
        assertEquals("提交成功", toast())
    }

    /** Taps the add tile; the picker is asked for at most three; it answers with [n] images. */
    private fun pickImages(list: RecyclerView, n: Int, compressPath: String? = "") {
        // Granting the image permission up front keeps the tap from stopping at a permission
        // request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        // The add tile is the last adapter position. The wait lasts until its view holder is laid
        // out and can be tapped.
        AppHost.run(2000) { list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) != null }
        AppHost.tap(list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        shadowOf(app).nextStartedActivity // the picker's own screen is not played
        val config = SelectorProviders.getInstance().selectorConfig
        // The tile must ask for at most 3 images, matching the count check in
        // feedbackChecksThenSends.
        assertEquals(3, config.maxSelectNum)
        val images = (1..n).map { i ->
            val f = File(app.cacheDir, "pick$i.png").apply { writeBytes(ByteArray(64) { it.toByte() }) }
            LocalMedia.generateLocalMedia(f.path, "image/png").apply { realPath = f.path; this.compressPath = compressPath }
        }
        // Calls the listener the picker would call when done, passing a fresh ArrayList of the
        // picks.
        config.onResultCallListener.onResult(ArrayList(images))
    }

    @Test
    fun complaintChecksThePhone() {
        settings()
        tap(R.id.btn_report)
        on<ReportActivity>()
        AppHost.run(5000) { v<View>(R.id.tv_email).visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, v<View>(R.id.tv_email).visibility) // catalogue: customer_service_show "1"
        tap(R.id.btn_submit)
        assertEquals("请输入投诉内容", toast())
        type(R.id.et_content, "扣费不对")
        // Five digits fail the phone format check, so its toast must appear even though the
        // content is filled in.
        type(R.id.et_phone, "12345")
        tap(R.id.btn_submit)
        assertEquals("你输入的手机号格式有问题", toast())
        type(R.id.et_phone, "13800138000"); type(R.id.et_order, "T100")
        val report = AppHost.top!!
        tap(R.id.btn_submit)
        AppHost.run(3000) { report.isFinishing }
        assertEquals("提交成功", toast())
        assertEquals("13800138000", AppHost.server.log("complaint").last()["mobile"])
        assertEquals("T100", AppHost.server.log("complaint").last()["trade_no"]) // sent with no images too
    }

    @Test
    fun policyPageFromTheBackend() {
        settings()
        tap(R.id.private_privacy)
        on<WebActivity>()
        // Exact match, including the query string the app appends.
        assertEquals(AppHost.server.url() + "/api/policy/view?type=1&App-Name=voice", webUrl())
    }

    @Test
    fun usingHelpPageAndItsBridge() {
        settings()
        tap(R.id.use_help)
        on<UsingHelpActivity>()
        assertTrue(webUrl().startsWith(AppHost.server.url() + "/help"))
        // the page's "feedback" link calls the object UsingHelpActivity put on its WebView
        (shadowOf(webView()).getJavascriptInterface("AndroidWebView") as AndroidTeacherInterface).feedback()
        AppHost.run(3000) { AppHost.top is FeedBackActivity }
        on<FeedBackActivity>()
    }

    @Test
    fun goodReviewCopyMarketRefresh() {
        loggedIn(newMobile())
        AppHost.launch(Intent(app, ScoreActivity::class.java)); AppHost.settle()
        // The screen must show non-empty review text, which is then checked against the clipboard.
        val text = v<TextView>(R.id.tv_content).text.toString()
        assertTrue(text.isNotEmpty())
        tap(R.id.btn_copy)
        assertEquals("复制成功", toast())
        assertEquals(text, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        AppHost.tap(v<View>(R.id.btn_evaluate))
        // Evaluate must start an implicit VIEW intent.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        AppHost.run(1000) // the screen's single-click guard lets the next tap through after its interval
        tap(R.id.btn_screenshot)
        on<CustomerServiceActivity>()
    }
}
