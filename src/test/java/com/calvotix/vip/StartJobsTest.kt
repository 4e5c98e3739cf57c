package com.calvotix.vip

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import com.calvotix.vip.app.bean.UserInfoData
import com.calvotix.vip.app.database.AppDateBase
import com.calvotix.vip.app.recognize.RecognizeLastLoginType
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ui.activity.LastLoginActivity
import com.calvotix.vip.ui.activity.LoginChooseActivity
import com.calvotix.vip.ui.activity.RecommendVipActivity
import com.calvotix.vip.ui.activity.RecordVoiceActivity
import com.calvotix.vip.ui.activity.RecordVoiceGiftActivity
import com.calvotix.vip.ui.activity.WebActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** Small helpers shared by the start and home tests. */
object Jobs {
    /**
     * A getter, so each use reads AppHost.server again instead of keeping one captured instance.
     */
    private val server get() = AppHost.server

    /** POSTs a form to the backend stand-in and returns the envelope's data. */
    fun post(path: String, form: Map<String, String>, token: String = ""): com.google.gson.JsonElement {
        // Only the values are URL-encoded, not the keys. The whole reply is parsed as one
        // envelope.
        val c = URL(server.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // The default empty token sends the request without a token header.
        if (token.isNotEmpty()) c.setRequestProperty("token", token)
        c.outputStream.use { o ->
            o.write(form.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }.toByteArray())
        }
        val env = JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
        // Fails the test unless the envelope's code is 1, using the full envelope text as the
        // message so the server's reason shows. The returned data may be a JSON null.
        assertEquals(env.toString(), 1, env["code"].asInt)
        return env["data"]
    }

    /** A user logged in through the backend's own SMS login, stored by the app's SPUtils.setData. */
    fun login(mobile: String, vipUntil: String? = null): UserInfoData {
        // Asks for a code, then reads it back from the server's own record rather than from any
        // SMS.
        post("/api/oAuthLogin/smsCode", mapOf("mobile" to mobile, "type" to "1"))
        val user = post("/api/oAuthLogin/mobileLogin", mapOf("mobile" to mobile, "code" to server.lastSmsCode(mobile)))
        // VIP is granted after login, so the login reply predates it. The user is then fetched
        // again through userInfo, and the login token is copied in if userInfo has none, so the
        // stored user can still make authorised calls.
        if (vipUntil != null) server.grantVip(mobile, vipUntil)
        val info = Gson().fromJson(
            if (vipUntil == null) user else post("/api/oAuthLogin/userInfo", emptyMap(), user.asJsonObject["token"].asString)
                .asJsonObject.also { if (!it.has("token")) it.add("token", user.asJsonObject["token"]) },
            UserInfoData::class.java)
        SPUtils.setData(info)
        return info
    }

    /** The backend's catalogue, changed for one test and put back after. */
    fun <T> withCatalog(change: (JsonObject) -> Unit, body: () -> T): T {
        // Reads the server's private catalogue field by reflection. The change applies to the same
        // object the server answers from, so it takes effect without restarting the server.
        val f = server.javaClass.getDeclaredField("cat").apply { isAccessible = true }
        val cat = f.get(server) as JsonObject
        // A deep copy is taken, so nested objects edited by change are not shared with the saved
        // state.
        val saved = cat.deepCopy()
        change(cat)
        // The catalogue is restored in place, clearing every key and adding back the saved
        // entries, so the server keeps its own instance. The finally block stops a failing body
        // from leaving the change behind for the next test.
        try { return body() } finally {
            cat.keySet().toList().forEach { cat.remove(it) }
            saved.entrySet().forEach { cat.add(it.key, it.value) }
        }
    }

    /**
     * Runs the looper without taking the started intents (AppHost.run launches or drops them), for
     * [millis] and then until no request has been in flight for 300 ms (at most 10 s more).
     */
    fun idle(millis: Long) {
        // quiet returns a check that is asked again on each pass of the loop.
        val quiet = AppHost.quiet()
        val end = System.currentTimeMillis() + millis
        while (true) {
            val q = quiet()
            val now = System.currentTimeMillis()
            // Never returns before millis. After that it waits until quiet. For example, with
            // millis 300 and a request ending at 700 ms it returns soon after 700. If requests
            // never stop, it returns at 10,300 ms.
            if (now >= end && (q || now >= end + 10000)) return
            // Advances the main looper by 20 ms of its clock. The 5 ms real sleep lets background
            // network threads move on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(5)
        }
    }

    /**
     * Runs until the top activity is cls, or millis pass. The assertion names the top reached, and
     * the cast gives the caller that activity.
     */
    fun <A : Activity> runTo(cls: Class<A>, millis: Long = 15000): A {
        AppHost.run(millis) { cls.isInstance(AppHost.top) }
        assertTrue("top is ${AppHost.top}", cls.isInstance(AppHost.top))
        return cls.cast(AppHost.top)!!
    }

    /**
     * The extras lambda runs with the explicit intent as its receiver, so callers can write
     * putExtra directly.
     */
    fun launch(cls: Class<out Activity>, extras: Intent.() -> Unit = {}): Activity =
        AppHost.launch(Intent(RuntimeEnvironment.getApplication(), cls).apply(extras))

    /**
     * Takes the next activity start from the application's queue without launching it. It returns
     * null if none is queued, and each call uses one entry.
     */
    fun startedClass(): String? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className
}

/** The start chain from the splash screen to MainActivity, and MainActivity's own work. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class StartJobsTest {
    private val server get() = AppHost.server

    /**
     * The OAID is static SDK state that one test sets, so it is put back after every test.
     */
    @org.junit.After
    fun noOaid() { com.umeng.commonsdk.UMConfigure.deviceOaid = "" }

    /**
     * Consent is needed first, or the launcher activity does not start the normal flow.
     */
    private fun splash() {
        AppHost.consentGiven()
        AppHost.launch(AppHost.launcherIntent())
    }

    @Test
    fun coverPaywallForNonVipWhenTheSplashAdFails(): Unit = Jobs.withCatalog({
        it.getAsJsonObject("config").addProperty("need_show_cover_ad", 1)
        it.getAsJsonObject("config").addProperty("channel_ad_show", true)
        it.getAsJsonObject("config").addProperty("app_start_ad_show", true)
    }) {
        splash()
        // the splash ad never fills; the failure is kept and the start routes to the paywall
        Jobs.runTo(RecommendVipActivity::class.java)
        assertTrue(SPUtils.adErrorMsg.isNotEmpty())
    }

    @Test
    fun splashMovesOnWhenNoSplashAdSlotIsSet(): Unit = Jobs.withCatalog({
        // An empty list of splash slots, with ads still switched on.
        it.getAsJsonObject("ad_code").add("splash", com.google.gson.JsonArray())
        it.getAsJsonObject("config").addProperty("channel_ad_show", true)
        it.getAsJsonObject("config").addProperty("app_start_ad_show", true)
    }) {
        splash()
        // No splash slot means no ad to wait for; the start goes on to the home page
        Jobs.runTo(MainActivity::class.java)
    }

    @Test
    fun mainTabsCentreButtonAndDoubleBack() {
        AppHost.consentGiven()
        val main = Jobs.launch(MainActivity::class.java)
        AppHost.settle()
        assertTrue(AppHost.texts().containsAll(listOf("首页", "我的")))
        // With no user logged in, the centre button starts the gift intro.
        centre(main)
        assertEquals(RecordVoiceGiftActivity::class.java.name, Jobs.startedClass())
        Jobs.login("13800000801", "2099-12-31")
        centre(main)
        assertEquals(RecordVoiceActivity::class.java.name, Jobs.startedClass())
        // The first back press only warns and the second finishes, so the same event is sent
        // twice.
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        main.dispatchKeyEvent(back)
        assertFalse(main.isFinishing)
        main.dispatchKeyEvent(back)
        assertTrue(main.isFinishing)
    }

    @Test
    fun overlayGuideIsOfferedOnceToAVip() {
        AppHost.consentGiven()
        Jobs.login("13800000804", "2099-12-31")
        Jobs.launch(MainActivity::class.java)
        // Waits for the overlay guide, cancels it, then pauses and resumes MainActivity. The
        // resume repeats the check that offers the guide, and the guide must not come back.
        AppHost.run(3000) { floatGuide() != null }
        AppHost.tap(floatGuide()!!.findViewById(R.id.btn_cancel))
        AppHost.run(500) { floatGuide() == null }
        AppHost.controllers.last { it.get() is MainActivity }.pause().resume()
        AppHost.settle()
        assertNull(floatGuide())
    }

    /**
     * The guide is the shown dialog that contains btn_look.
     */
    private fun floatGuide() = org.robolectric.shadows.ShadowDialog.getShownDialogs()
        .firstOrNull { it.isShowing && it.findViewById<View>(R.id.btn_look) != null }

    private fun centre(main: Activity) {
        // Child 1 of the bottom bar is the centre button. Jobs.idle leaves the started intent
        // queued so startedClass can read it.
        AppHost.tap(main.findViewById<android.view.ViewGroup>(R.id.bottomNavigationBar).getChildAt(1))
        Jobs.idle(300)
    }

    @Test
    fun forcedLoginRoutesByLastLoginType() {
        AppHost.consentGiven()
        SPUtils.forceLoginShow = true
        Jobs.launch(MainActivity::class.java)
        assertEquals(LoginChooseActivity::class.java.name, Jobs.startedClass())
        SPUtils.lastLoginType = RecognizeLastLoginType.PHONE.type
        Jobs.launch(MainActivity::class.java)
        assertEquals(LastLoginActivity::class.java.name, Jobs.startedClass())
        Jobs.login("13800000802")
        Jobs.launch(MainActivity::class.java)
        assertNull(Jobs.startedClass())
    }

    @Test
    fun resumeSendsMarketAndUploadsSavedAdError() {
        AppHost.consentGiven()
        Jobs.login("13800000803")
        SPUtils.adErrorMsg = "splash ad 40001"
        // The server's log outlives each test, so growth is compared against this count.
        val market = server.log("marketSend").size
        Jobs.launch(MainActivity::class.java)
        AppHost.run(10000) { server.log("marketSend").size > market && server.errors().any { it.values.any { v -> "splash ad 40001" in v } } }
        assertTrue(server.log("marketSend").size > market)
        assertTrue(server.errors().any { it.values.any { v -> "splash ad 40001" in v } })
    }

    @Test
    fun splashRecordsTheDeviceStoresTheSettingsAndReachesMain() {
        // A new OAID each run, which the splash must copy into SPUtils.oaId.
        com.umeng.commonsdk.UMConfigure.deviceOaid = "oaid-${System.nanoTime()}"
        val daily = server.log("dailyActive").size
        val activate = server.log("activate").size
        splash()
        Jobs.runTo(MainActivity::class.java)
        AppHost.run(10000) { server.log("activate").size > activate }
        assertTrue(server.log("dailyActive").size > daily)
        assertTrue(server.log("activate").size > activate)
        assertEquals(com.umeng.commonsdk.UMConfigure.deviceOaid, SPUtils.oaId)
        // The assertions below check the settings the splash stores from the server's config, plus
        // the background sounds written to the database.
        assertEquals(60, SPUtils.frequency)
        assertTrue(SPUtils.adCodeBean.isNotEmpty())
        assertTrue(SPUtils.phoneLoginShow)
        assertTrue(runBlocking { AppDateBase.getInstance().backgroundVoiceDao().getBackgroundVoices() }.isNotEmpty())
    }

    @Test
    fun marketPageThenLoginForLoggedOutUser(): Unit = Jobs.withCatalog({
        // With the market page enabled, the splash opens WebActivity on the market URL before
        // login.
        it.getAsJsonObject("market_config").addProperty("enable", 1)
    }) {
        splash()
        val web = Jobs.runTo(WebActivity::class.java)
        assertTrue(web.intent.getStringExtra("url")!!.endsWith("/pages/market"))
        web.finish()
        // After the web page closes, resuming the splash lets it continue to the login chooser.
        val splash = AppHost.controllers.last { it.get() is com.calvotix.vip.ui.activity.SplashActivity }
        splash.pause().resume()
        Jobs.runTo(LoginChooseActivity::class.java)
    }

    @Test
    fun optionalUpdateIsRememberedForcedIsNot() {
        AppHost.consentGiven()
        // Optional update (force 0): skipping must be remembered, so the next start shows no
        // offer.
        update(0) {
            Jobs.launch(MainActivity::class.java)
            AppHost.run(15000) { AppHost.dialog()?.findViewById<View>(R.id.btn_skin)?.isShown == true }
            val dialog = AppHost.dialog()!!
            AppHost.tap(dialog.findViewById(R.id.btn_skin))
            AppHost.run(500) { !dialog.isShowing }
            assertFalse(dialog.isShowing)
            // remembered: the next start gets the same optional update answered and shows no dialog
            Jobs.launch(MainActivity::class.java)
            AppHost.settle()   // the version is answered; an offer would come once the APK is downloaded again
            // Gives a repeat offer 3 s to appear before checking that none is shown.
            AppHost.run(3000) { AppHost.dialog()?.findViewById<View>(R.id.btn_skin) != null }
            assertNull(AppHost.dialog()?.findViewById<View>(R.id.btn_skin))
        }
        // Forced update (force 1): the dialog stays open and its skip button cannot be tapped.
        update(1) {
            Jobs.launch(MainActivity::class.java)
            AppHost.run(15000) { AppHost.dialog()?.findViewById<View>(R.id.btn_update)?.isShown == true }
            val dialog = AppHost.dialog()!!
            assertTrue(dialog.findViewById<View>(R.id.btn_update).isShown)
            // a forced update offers no skip a finger can tap
            assertTrue(runCatching { AppHost.tap(dialog.findViewById(R.id.btn_skin)) }.isFailure)
            assertTrue(dialog.isShowing)
        }
    }

    /**
     * Sets force_update and serves version 9.9.9 with code 999, above the app's version. The
     * version goes back to 1.0.0 with code 1 inside withCatalog's own restore, even when the body
     * fails.
     */
    private fun update(force: Int, body: () -> Unit) = Jobs.withCatalog({
        it.getAsJsonObject("version").addProperty("force_update", force)
    }) {
        server.setServedVersion("9.9.9", 999)
        try { body() } finally { server.setServedVersion("1.0.0", 1) }
    }

}
