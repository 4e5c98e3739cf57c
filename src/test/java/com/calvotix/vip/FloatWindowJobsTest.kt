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
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date

/** F1-F10: the float window over other apps, its panels, float settings, the promo float, tutorials. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class FloatWindowJobsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun api(path: String, vararg p: Pair<String, String>, token: String = ""): String {
        val q = p.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second, "UTF-8") }
        val c = URL(AppHost.server.url() + path + "?" + q).openConnection()
        c.setRequestProperty("token", token)
        return c.getInputStream().reader().readText()
    }

    /** A user logged in through the backend's endpoints and the app's own "store logged-in user" step. */
    private fun login(vipUntil: String? = "2099-12-31"): String {
        val mobile = "13" + (System.nanoTime() % 1_000_000_000).toString().padStart(9, '0')
        api("/api/oAuthLogin/smsCode", "mobile" to mobile, "type" to "1")
        val login = api("/api/oAuthLogin/mobileLogin", "mobile" to mobile, "code" to AppHost.server.lastSmsCode(mobile))
        val token = JsonParser.parseString(login).asJsonObject["data"].asJsonObject["token"].asString
        vipUntil?.let { AppHost.server.grantVip(mobile, it) }
        val data = JsonParser.parseString(api("/api/oAuthLogin/userInfo", token = token)).asJsonObject["data"]
        SPUtils.setData(Gson().fromJson(data, UserInfoData::class.java))
        return SPUtils.token
    }

    /** The overlay singleton outlives a test in the same JVM, as in one app process: close it. */
    @After
    fun closeOverlay() {
        if (float() != null) FloatWindowLayout.getInstance().closeFloatWindow()
        com.lzf.easyfloat.EasyFloat.dismiss("悬浮窗配置")
    }

    private fun grant(vararg p: String) = shadowOf(app).grantPermissions(*p)

    private fun home(): Activity {
        AppHost.consentGiven()
        val main = AppHost.launch(Intent(app, MainActivity::class.java))
        AppHost.run(1500)
        return main
    }

    private fun overlays(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views

    private fun float(): FloatWindowLayout? = overlays().filterIsInstance<FloatWindowLayout>().firstOrNull()

    private fun <T : View> find(root: View, type: Class<T>): T? = when {
        root.visibility != View.VISIBLE -> null
        type.isInstance(root) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type) }
        else -> null
    }

    private fun panel(): View = (float()!!.findViewById<ViewGroup>(R.id.rl_display_container)).getChildAt(0)

    private fun tap(root: View, id: Int) { root.findViewById<View>(id).performClick(); AppHost.run(300) }

    private fun tap(a: Activity, id: Int) = tap(a.window.decorView, id)

    private fun filled(root: View): Boolean {
        AppHost.run(5000) { recyclers(root).any { (it.adapter?.itemCount ?: 0) > 0 } }
        return recyclers(root).any { (it.adapter?.itemCount ?: 0) > 0 }
    }

    private fun recyclers(v: View): List<RecyclerView> = when (v) {
        is RecyclerView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { recyclers(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** F1 from Home's switch; the float menu panels each open for a VIP (F2). */
    private fun openFloat(): FloatWindowLayout {
        grant(Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.RECORD_AUDIO)
        val main = home()
        tap(main, R.id.check_float)
        assertNotNull("toast: " + ShadowToast.getTextOfLatestToast() + " top: " + AppHost.top, float())
        return float()!!
    }

    private fun touch(v: View, action: Int, x: Float) =
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, 10f, 0))

    @Test
    fun f2f3FloatMenuOpensVoiceChangeWithFloatList() {
        login()
        openFloat()
        tap(panel(), R.id.btn_voice)
        assertTrue(panel() is FloatVoiceChangeView)
        assertTrue(filled(panel()))
    }

    @Test
    fun f2MenuChecksLoginAndVip() {
        login()
        openFloat()
        SPUtils.clearAccount()
        tap(panel(), R.id.btn_voice)
        assertTrue(panel() is FloatHomeView)
        assertTrue(AppHost.top is VipActivity)
    }

    @Test
    fun f1SwitchChecksLoginVipAndOverlayPermission() {
        // not logged in, then logged in but not VIP: the switch leads to the VIP page
        val main = home()
        tap(main, R.id.check_float)
        assertTrue(AppHost.top is VipActivity)
        login(null)
        tap(main, R.id.check_float)
        assertEquals(2, AppHost.controllers.count { it.get() is VipActivity })
        // a VIP without the overlay permission: the permission dialog, no float
        login()
        tap(main, R.id.check_float)
        assertTrue(AppHost.texts().toString(), AppHost.texts().any { "悬浮窗权限" in it })
        assertTrue(float() == null)
    }

    @Test
    fun f8VipWithoutOverlayPermissionGetsTheGuidePage() {
        login()
        home()
        AppHost.dialog()!!.findViewById<View>(R.id.btn_look).performClick()
        AppHost.run(500)
        assertTrue(AppHost.top is WebActivity)
        assertTrue("wukong-float" in AppHost.top!!.intent.getStringExtra("url")!!)
    }

    @Test
    fun f9PromoFloatOpensConfigPageAndItsLink() {
        login(null)
        val main = home()
        val banner = com.zhpan.bannerview.BannerViewPager::class.java
        AppHost.run(5000) { find(main.window.decorView, banner) != null }
        recyclers(find(main.window.decorView, banner)!!).first().getChildAt(0).performClick()
        AppHost.run(1000) { AppHost.top is FloatConfigActivity }
        tap(AppHost.top!!, R.id.btn_text)
        assertTrue(AppHost.top is WebActivity)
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
        item.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.btn_other).performClick()
        AppHost.run(500)
        assertNotNull(AppHost.dialog())
        return list
    }

    @Test
    fun f10SendToFloatCancelShowsFloatTutorial() {
        sendToFloat()
        AppHost.dialog()!!.findViewById<View>(R.id.btn_cancel).performClick()
        AppHost.run(500)
        val tutorial = AppHost.top as HomeVoicePackageActivity
        val pager = tutorial.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        assertEquals(2, pager.currentItem)
        tap(tutorial, R.id.btn_qq)
        assertEquals(0, pager.currentItem)
        assertTrue(float() == null)
    }
}
