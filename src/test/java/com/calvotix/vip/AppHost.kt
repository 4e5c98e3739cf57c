package com.calvotix.vip

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import java.io.FileOutputStream

/**
 * Plays the host's part under Robolectric: starts the backend stand-in once per JVM and points the
 * app at it (system property vip.server), launches activities, follows the ones the app starts,
 * lets the main looper run the app's own flow, and reads what is on screen.
 */
object AppHost {
    val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("vip.server", it.url()) }
    }

    /** The device's part: the backend, and an ANDROID_ID as every device has one. */
    private fun device() {
        server
        // frames run only as the looper's clock is moved (run()), so endless animations end each step
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        if (Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) == null)
            Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "9774d56d682e549c")
        if (com.calvotix.vip.app.utils.TUIKit.getAppContext() != null) freshDirs(app.filesDir.path)
        if (started !== app) { started = app; endPrevious(); startProviders() }
    }

    /**
     * As a fresh process has none: the previous tests' activities end, and with them their bus
     * subscriptions and the requests of their view models.
     */
    private fun endPrevious() {
        for (c in controllers) { runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
        controllers.clear()
    }

    private var started: Any? = null

    /**
     * As at a process start: the manifest's startup provider runs (it starts WorkManager), with
     * the singletons it fills emptied of the previous test's app.
     */
    private fun startProviders() {
        fun clear(cls: Class<*>, vararg names: String) =
            names.forEach { cls.getDeclaredField(it).apply { isAccessible = true }.set(null, null) }
        clear(androidx.work.impl.WorkManagerImpl::class.java, "sDefaultInstance", "sDelegatedInstance")
        clear(androidx.startup.AppInitializer::class.java, "sInstance")
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider::class.java, "com.calvotix.vip.androidx-startup")
    }

    /**
     * As in a fresh process: TUIKitConstants' directories, fixed when the class loads, follow this
     * test's app (whose files dir TUIKit.init names), not the first test's of the JVM.
     */
    private fun freshDirs(now: String) {
        val old = com.calvotix.vip.app.utils.TUIKitConstants.APP_DIR
        if (old == now) return
        for (f in com.calvotix.vip.app.utils.TUIKitConstants::class.java.fields) {
            val v = f.get(null) as? String ?: continue
            if (v.startsWith(old)) f.set(null, now + v.removePrefix(old))
        }
    }

    val controllers = mutableListOf<ActivityController<out Activity>>()

    /** The activity on top: the last one launched that is not finishing (endPrevious keeps them this test's). */
    val top: Activity? get() = controllers.map { it.get() }.lastOrNull { !it.isFinishing }

    /**
     * As on a start after the user agreed to the privacy terms: the stored consent, and the SDK
     * start that App.onCreate runs when it finds it.
     */
    fun consentGiven() {
        device()
        com.calvotix.vip.ext.SPUtils.isFirstProtocol = false
        com.calvotix.vip.ext.SPUtils.isFirst = false
        AppUtils.init(RuntimeEnvironment.getApplication())
    }

    fun launch(intent: Intent): Activity {
        device()
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        val controller = Robolectric.buildActivity(cls, intent).setup()
        controllers += controller
        return controller.get()
    }

    /** The manifest's launcher activity. */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    /** Runs the main looper for up to [millis], launching each activity the app starts. */
    fun run(millis: Long = 3000, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (System.currentTimeMillis() < end) {
            // the looper's clock moves with the real one, so delayed posts and animations run too
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            val next = app.nextStartedActivity
            if (next != null && next.component != null) { launch(next); continue }
            if (until()) return
            Thread.sleep(5)
        }
    }

    /**
     * Runs the looper for [millis], then on until the app has had no request in flight for 300 ms
     * (at most 10 s more), so a step's server answers have reached the screen.
     */
    fun settle(millis: Long = 800) {
        run(millis)
        run(10000, quiet())
    }

    /** A condition to check in a loop: true once the app has had no request in flight for 300 ms. */
    fun quiet(): () -> Boolean {
        val calls = rxhttp.RxHttpPlugins.getOkHttpClient().dispatcher
        var since = System.currentTimeMillis()
        return {
            if (calls.runningCallsCount() + calls.queuedCallsCount() > 0) since = System.currentTimeMillis()
            System.currentTimeMillis() - since > 300
        }
    }

    /**
     * A finger's tap: the view must be shown, have a size, draw something and, after its scrolling
     * parents bring it in as a user would scroll, lie on the screen; then it is clicked. Otherwise
     * the test fails with the screen, the view's id and the reason (and target/tap-<id>.png).
     */
    fun tap(view: View) {
        val idle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40)) }
        idle()
        val why = when {
            !view.isShown -> "not shown"
            view.width <= 0 || view.height <= 0 -> "no size (${view.width}x${view.height})"
            !draws(view) -> "draws nothing (no text, image, background or drawing child)"
            else -> {
                view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
                idle()
                val r = Rect()
                if (!view.getGlobalVisibleRect(r) || r.isEmpty) "off the screen" else null
            }
        }
        if (why != null) {
            val id = if (view.id == View.NO_ID) view.javaClass.simpleName
                else runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("${view.id}")
            val screen = top?.javaClass?.simpleName + (dialog()?.let { " + " + it.javaClass.simpleName } ?: "")
            val shot = File("target/tap-$id.png").also { screenshot(it) }
            throw AssertionError("cannot tap $id on $screen: $why (screen: $shot)")
        }
        view.performClick()
    }

    private fun draws(v: View): Boolean {
        if (!v.isShown || v.width <= 0 || v.height <= 0) return false
        if (paints(v.background)) return true
        if (v is TextView && !v.text.isNullOrBlank()) return true
        if (v is ImageView && paints(v.drawable)) return true
        if (v is CompoundButton && paints(v.buttonDrawable)) return true
        return v is ViewGroup && (0 until v.childCount).any { draws(v.getChildAt(it)) }
    }

    private fun paints(d: Drawable?): Boolean = when (d) {
        null -> false
        is ColorDrawable -> d.alpha > 0 && android.graphics.Color.alpha(d.color) > 0
        // legacy graphics: a Paint's alpha reads 0 unless set, so a bitmap's own pixels are what it draws
        is android.graphics.drawable.BitmapDrawable -> d.bitmap != null
        is GradientDrawable -> d.colors != null || (d.color?.defaultColor?.let { android.graphics.Color.alpha(it) > 0 } ?: false)
        else -> d.alpha > 0
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** The texts shown: the top activity's, then those of a showing dialog. */
    fun texts(): List<String> {
        val out = mutableListOf<String>()
        top?.window?.decorView?.let { collect(it, out) }
        dialog()?.window?.decorView?.let { collect(it, out) }
        return out
    }

    private fun collect(v: View, out: MutableList<String>) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && !v.text.isNullOrBlank()) out += v.text.toString()
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    /** Draws the top activity, with a showing dialog over it, into a PNG file. */
    fun screenshot(file: File) {
        val root = top?.window?.decorView ?: return
        val w = root.width.coerceAtLeast(1); val h = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        dialog()?.window?.decorView?.let { d ->
            canvas.save(); canvas.translate(((w - d.width) / 2).toFloat(), ((h - d.height) / 2).toFloat())
            d.draw(canvas); canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
