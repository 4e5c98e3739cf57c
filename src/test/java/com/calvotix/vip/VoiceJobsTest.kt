package com.calvotix.vip

import android.Manifest
import android.app.Activity
import android.media.MediaMetadataRetriever
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.calvotix.vip.app.bean.UserInfoData
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ui.activity.RecordVoiceActivity
import com.calvotix.vip.ui.activity.VipActivity
import com.calvotix.vip.ui.activity.VoiceCustomActivity
import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** A user made through the backend's own endpoints and stored by the app's own SPUtils.setData. */
object Voices {
    private var n = (System.nanoTime() / 1000 % 90000000).toInt()

    fun post(path: String, form: Map<String, String>, token: String? = null): com.google.gson.JsonElement {
        val c = URL(AppHost.server.url() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        token?.let { c.setRequestProperty("token", it) }
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { o -> o.write(form.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }.toByteArray()) }
        return JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject["data"]
    }

    /** Logs a fresh user in; VIP only through the backend's grantVip, read back with userInfo. */
    fun login(vip: Boolean = false): String {
        AppHost.consentGiven()
        val mobile = "139" + (10000000 + n++ % 90000000)
        post("/api/oAuthLogin/smsCode", mapOf("mobile" to mobile, "type" to "1"))
        var data = post("/api/oAuthLogin/mobileLogin", mapOf("mobile" to mobile, "code" to AppHost.server.lastSmsCode(mobile)))
        if (vip) {
            AppHost.server.grantVip(mobile, "2099-12-31")
            data = post("/api/oAuthLogin/userInfo", emptyMap(), data.asJsonObject["token"].asString)
        }
        SPUtils.setData(Gson().fromJson(data, UserInfoData::class.java))
        return mobile
    }

    /** The trial switch (limited_use) of the server's config, as the splash stores it. */
    fun limitedUseFromConfig() {
        SPUtils.limitedUse = post("/api/setting/config", emptyMap()).asJsonObject["limited_use"].asBoolean
    }

    /** Lets [ms] pass on the looper's clock, which the taps' debounce (@SingleClick) reads. */
    fun later(ms: Long = 600) {
        val t = SystemClock.elapsedRealtime()
        AppHost.run(ms * 50) { SystemClock.elapsedRealtime() - t >= ms }
    }

    /** Spoken English at 16 kHz (espeak-ng), as 16-bit samples. */
    fun speech(words: String): ShortArray {
        val wav = File.createTempFile("say", ".wav")
        val raw = File.createTempFile("say", ".raw")
        ProcessBuilder("espeak-ng", "-s", "130", "-w", wav.path, words).start().waitFor()
        ProcessBuilder("ffmpeg", "-y", "-v", "error", "-i", wav.path, "-ar", "16000", "-ac", "1", "-f", "s16le", raw.path).start().waitFor()
        val b = raw.readBytes()
        return ShortArray(b.size / 2) { ((b[2 * it + 1].toInt() shl 8) or (b[2 * it].toInt() and 0xff)).toShort() }
    }

    /**
     * The microphone: one source per recording, giving [samples] at a microphone's pace (16 a
     * millisecond), then silence; an empty [samples] is a microphone that gives nothing. The
     * device's metadata reader is told the length recorded so far, as it reads it from the m4a
     * AudioPlayer writes beside its wav.
     */
    fun microphone(samples: ShortArray) {
        val sources = java.util.WeakHashMap<android.media.AudioRecord, ShadowAudioRecord.AudioRecordSource>()
        ShadowAudioRecord.setSourceProvider { record -> synchronized(sources) { sources.getOrPut(record) { source(samples) } } }
    }

    private fun source(samples: ShortArray): ShadowAudioRecord.AudioRecordSource {
        val m4a = File(System.getProperty("java.io.tmpdir"), "record").listFiles { f -> f.name.endsWith(".wav") }
            ?.maxByOrNull { it.lastModified() }?.path?.replace(".wav", ".m4a")
        val start = System.nanoTime()
        return object : ShadowAudioRecord.AudioRecordSource {
            var pos = 0
            override fun readInShortArray(buf: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                if (samples.isEmpty()) { Thread.sleep(5); return 0 }
                while ((System.nanoTime() - start) / 1_000_000 * 16 < pos + size) Thread.sleep(2)
                for (i in 0 until size) buf[offset + i] = if (pos + i < samples.size) samples[pos + i] else 0
                pos += size
                m4a?.let { ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(it),
                    MediaMetadataRetriever.METADATA_KEY_DURATION, (pos * 1000L / 16000).toString()) }
                return size
            }
        }
    }

    /** The last toast, once the main looper has shown the ones posted. */
    fun toast(): String? {
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return ShadowToast.getTextOfLatestToast()?.toString()
    }

    fun grantMic() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)

    /** Speaks [words] into the microphone while holding [v] about as long as the speech; the hold's length. */
    fun holdSpeaking(v: View, words: String): Long {
        val speech = speech(words)
        microphone(speech)
        return (speech.size / 16L + 300).also { hold(v, ms = it) }
    }

    /** Press, hold for [ms] and release at a height [dy] above the press (negative: slid up). */
    fun hold(v: View, dy: Float = 0f, ms: Long = 300) {
        val t = SystemClock.uptimeMillis()
        val toasts = ShadowToast.shownToastCount()
        val down = v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 400f, 0))
        AppHost.run(ms)
        if (down) v.dispatchTouchEvent(MotionEvent.obtain(t, t + ms, MotionEvent.ACTION_UP, 10f, 400f + dy, 0))
        // until the recording is encoded, or a toast says it failed
        AppHost.run(10000) { !down || AudioPlayer.getInstance().path.isNotEmpty() || ShadowToast.shownToastCount() > toasts }
    }

    inline fun <reified T : Activity> open(): T =
        AppHost.launch(android.content.Intent(RuntimeEnvironment.getApplication(), T::class.java)) as T

    /** A recording as AudioPlayer leaves it: speech in an m4a, its length known to the metadata reader. */
    fun recording(words: String = "hello world", ms: Long? = null): String {
        val s = speech(words)
        val wav = File.createTempFile("rec", ".wav")
        val raw = File.createTempFile("rec", ".raw")
        raw.writeBytes(ByteArray(s.size * 2) { (s[it / 2].toInt() shr (8 * (it % 2))).toByte() })
        val m4a = File(wav.parent, wav.name.replace(".wav", ".m4a"))
        ProcessBuilder("ffmpeg", "-y", "-v", "error", "-f", "s16le", "-ar", "16000", "-ac", "1", "-i", raw.path, m4a.path).start().waitFor()
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(m4a.path),
            MediaMetadataRetriever.METADATA_KEY_DURATION, (ms ?: (s.size * 1000L / 16000)).toString())
        return m4a.path
    }

    /** The workbench as the centre button's recording opens it, with a recording and its recognised text. */
    fun workbench(path: String = recording(), text: String = "hello world"): VoiceCustomActivity {
        val i = android.content.Intent(RuntimeEnvironment.getApplication(), VoiceCustomActivity::class.java)
            .putExtra("path", path).putExtra("text", text)
        val a = AppHost.launch(i) as VoiceCustomActivity
        AppHost.settle(500)
        return a
    }

    fun <T : androidx.fragment.app.Fragment> fragment(a: Activity, cls: Class<T>): T {
        fun walk(fm: androidx.fragment.app.FragmentManager): androidx.fragment.app.Fragment? =
            fm.fragments.firstOrNull { cls.isInstance(it) } ?: fm.fragments.firstNotNullOfOrNull { walk(it.childFragmentManager) }
        return cls.cast(walk((a as androidx.fragment.app.FragmentActivity).supportFragmentManager))!!
    }

    fun texts(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the row of [list] that shows [title], once the list has it. */
    fun tapItem(list: androidx.recyclerview.widget.RecyclerView, title: String) {
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { title in texts(it) } }
        AppHost.run(10000) { row() != null }
        AppHost.tap(row() ?: throw AssertionError("no row $title in ${texts(list)}"))
    }

    /** Taps the tab [index] of the workbench's effect tabs (tab 0's inner tab bar). */
    fun tapEffectTab(w: Activity, index: Int) {
        val tabs = fragment(w, com.calvotix.vip.ui.fragment.VoiceCustomFragment::class.java)
            .requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        val pager = (tabs.parent as View).findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
        AppHost.tap(tabs.getTabAt(index)!!.view)
        frames(w) { pager.currentItem == index && pager.scrollX == index * pager.width }
    }

    /**
     * Draws frames as the device's display does (the host draws none, and a ViewPager moves to
     * its new page only as it is drawn), until [done] holds.
     */
    fun frames(a: Activity, done: () -> Boolean) {
        val canvas = android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1, 1, android.graphics.Bitmap.Config.ARGB_8888))
        AppHost.run(5000) { a.window.decorView.draw(canvas); done() }
    }

    /** Newest file in [dir] with its name ending [ext], made after [since]. */
    fun newest(dir: String, since: Long, ext: String = ".mp3"): File? =
        File(dir).listFiles { f -> f.name.endsWith(ext) && f.lastModified() >= since - 1000 && f.length() > 0 }?.maxByOrNull { it.lastModified() }
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class VoiceJobsTest {

    @After
    fun tearDown() = ShadowAudioRecord.clearSource()

    private fun recordScreen(): RecordVoiceActivity {
        Voices.login(vip = true)
        val main = AppHost.launch(android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        AppHost.run(1500)
        AppHost.tap(main.findViewById<android.view.ViewGroup>(R.id.bottomNavigationBar).getChildAt(1))
        AppHost.run(2000) { AppHost.top is RecordVoiceActivity }
        return AppHost.top as RecordVoiceActivity
    }

    /** Hold to record from the centre button, listen, then 'change voice' runs ASR and opens the workbench. */
    @Test
    fun recordRecognizeAndOpenWorkbench() {
        val screen = recordScreen()
        Voices.grantMic()
        val ms = Voices.holdSpeaking(screen.findViewById(R.id.btn_press_record_voice), "please call me tomorrow morning")
        val path = AudioPlayer.getInstance().path
        assertTrue(File(path).length() > 0)
        assertEquals("the release ends the recording", ms / 1000.0, probeDuration(path), 0.8)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.btn_to_voice).visibility)
        AppHost.tap(screen.findViewById(R.id.btn_to_voice))
        AppHost.run(60000) { AppHost.top is VoiceCustomActivity }
        assertTrue("${AppHost.top} ${Voices.toast()} ${AppHost.server.errors().lastOrNull()}", AppHost.top is VoiceCustomActivity)
        val work = AppHost.top as VoiceCustomActivity
        assertEquals(path, work.intent.getStringExtra("path"))
        val text = work.intent.getStringExtra("text")!!
        assertTrue(text, text.isNotBlank() && text.trim().split(Regex("\\s+")).size <= 10)
    }

    /** An audio file from the device's media store is chosen, charged, recognised and opened in the workbench. */
    @Test
    fun audioFileChosenRecognisedAndOpened() {
        Voices.login(vip = true)
        // the speech service's keys, as the splash stores them from the config
        Voices.post("/api/setting/config", emptyMap()).asJsonObject["cloud_tencent"].asJsonObject.let {
            SPUtils.appId = it["app_id"].asString; SPUtils.secretId = it["secret_id"].asString; SPUtils.secretKey = it["secret_key"].asString
        }
        val file = File(Voices.recording())
        MediaStoreOf.files += file
        shadowOf(RuntimeEnvironment.getApplication().contentResolver).registerInputStreamSupplier(
            android.net.Uri.parse("content://media/external/audio/media/1")) { file.inputStream() }
        org.robolectric.Robolectric.buildContentProvider(MediaStoreOf::class.java)
            .create(android.content.pm.ProviderInfo().apply { authority = "media" })
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_AUDIO)
        val screen = Voices.open<com.calvotix.vip.ui.activity.VoiceFileActivity>()
        val list = screen.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        AppHost.run(8000) { list.childCount > 0 }
        AppHost.tap(list.getChildAt(0))
        AppHost.tap(screen.findViewById(R.id.btn_to_voice))
        AppHost.run(60000) { AppHost.top is VoiceCustomActivity }
        assertTrue("${AppHost.top} ${Voices.toast()}", AppHost.top is VoiceCustomActivity)
        assertTrue((AppHost.top as VoiceCustomActivity).intent.getStringExtra("text")!!.isNotBlank())
    }

    /** Three tabs, 'not saved' confirmation on back, 're-record' back to recording. */
    @Test
    fun workbenchTabsBackAndReRecord() {
        Voices.login(vip = true)
        val w = Voices.workbench()
        val pager = w.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
        AppHost.tap(w.findViewById(R.id.btn_custom))
        assertEquals(2, pager.currentItem)
        Voices.later() // past the tabs' click debounce
        AppHost.tap(w.findViewById(R.id.btn_more))
        assertEquals(1, pager.currentItem)
        w.dispatchKeyEvent(android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK))
        AppHost.run(3000) { AppHost.texts().any { "未保存" in it } }
        assertTrue(AppHost.texts().any { "未保存" in it })
        AppHost.dialog()!!.dismiss()
        Voices.later()
        AppHost.tap(w.findViewById<View>(R.id.view_bottom).findViewById(R.id.btn_reset)) // not the DIY page's reset
        AppHost.run(10000) { AppHost.top is RecordVoiceActivity }
        assertTrue(w.isFinishing && AppHost.top is RecordVoiceActivity)
    }

    /** A TTS voice on the recognised text makes an mp3; save uploads it and opens SaveVoiceActivity; rating both ways. */
    @Test
    fun normalVoiceSavedAndRated() {
        Voices.login(vip = true)
        val w = Voices.workbench()
        val since = System.currentTimeMillis()
        val normal = Voices.fragment(w, com.calvotix.vip.ui.fragment.VoiceCustomNormalFragment::class.java)
        Voices.tapItem(normal.requireView().findViewById(R.id.recycler), "温柔女声")
        AppHost.run(20000) { Voices.newest(com.calvotix.vip.app.utils.TUIKitConstants.COLLECTION_DIR, since) != null }
        val mp3 = Voices.newest(com.calvotix.vip.app.utils.TUIKitConstants.COLLECTION_DIR, since)!!
        assertTrue(probeDuration(mp3.path) > 0.3)
        AppHost.tap(w.findViewById(R.id.btn_save))
        AppHost.run(15000) { AppHost.top is com.calvotix.vip.ui.activity.SaveVoiceActivity }
        val save = AppHost.top as com.calvotix.vip.ui.activity.SaveVoiceActivity
        AppHost.tap(save.findViewById(R.id.btn_satisfied))
        AppHost.run(3000) { Voices.toast() == "点评成功" }
        assertEquals("点评成功", Voices.toast())
        assertTrue(AppHost.server.log("rating").any { it["satisfy_type"] == "1" && it["_user"] != null })
        AppHost.tap(save.findViewById(R.id.btn_no_satisfied))
        AppHost.run(5000) { AppHost.dialog() != null }
        val d = AppHost.dialog()!!
        d.findViewById<android.widget.EditText>(R.id.et_content).setText("声音不像")
        AppHost.tap(d.findViewById(R.id.btn_confirm))
        AppHost.run(3000) { AppHost.server.log("rating").any { it["satisfy_type"] == "2" } }
        assertTrue(AppHost.server.log("rating").any { it["satisfy_type"] == "2" && it["satisfy_desc"] == "声音不像" })
    }

    /** Recording's gates and errors: no free count, no microphone permission, an empty recording, ASR finding nothing. */
    @Test
    fun recordGatesAndErrors() {
        Voices.login()
        SPUtils.advanceChangerFreeNum = 0
        val screen = Voices.open<RecordVoiceActivity>()
        val button = screen.findViewById<View>(R.id.btn_press_record_voice)
        Voices.hold(button)
        assertTrue(AppHost.top is VipActivity)
        AppHost.top!!.finish()
        SPUtils.advanceChangerFreeNum = 1
        Voices.hold(button)
        assertTrue(AppHost.texts().any { "麦克风权限" in it })
        AppHost.dialog()!!.dismiss()
        Voices.grantMic()
        Voices.microphone(ShortArray(0))
        Voices.hold(button)
        AppHost.run(3000) { Voices.toast() == "录音失败" }
        assertEquals("录音失败", Voices.toast())
        Voices.microphone(ShortArray(32000))
        Voices.hold(button, ms = 1500)
        val errors = AppHost.server.errors().size
        AppHost.tap(screen.findViewById(R.id.btn_to_voice))
        AppHost.run(20000) { AppHost.server.errors().size > errors }
        assertTrue(AppHost.server.errors().size > errors)
        assertTrue(Voices.toast()!!.startsWith("识别录音失败"))
        assertTrue(AppHost.top is RecordVoiceActivity)
    }

    /** Advanced minutes: a recording longer than the advanced minutes left gets 'please top up' and no voice. */
    @Test
    fun quotaGone() {
        Voices.login(vip = true)
        val w = Voices.workbench(Voices.recording(ms = 60000))
        val normal = Voices.fragment(w, com.calvotix.vip.ui.fragment.VoiceCustomNormalFragment::class.java)
        Voices.tapItem(normal.requireView().findViewById(R.id.recycler), "温柔女声")
        AppHost.run(5000) { Voices.toast()?.contains("请充值") == true }
        assertTrue(Voices.toast()!!.contains("请充值"))
    }

    /** An advanced voice (Volcano TTS by speak id) on the recognised text, cached under its title for a replay. */
    @Test
    fun advancedVoiceSpokenAndCached() {
        Voices.login(vip = true)
        val w = Voices.workbench()
        Voices.tapEffectTab(w, 1)
        val high = Voices.fragment(w, com.calvotix.vip.ui.fragment.VoiceCustomHighFragment::class.java).requireView()
        Voices.tapItem(high.findViewById(R.id.content_recyclerview), "甜美少女")
        val mp3 = File(com.calvotix.vip.app.utils.TUIKitConstants.SENIOR_DIR, "甜美少女.mp3")
        AppHost.run(20000) { mp3.length() > 0 }
        assertTrue(probeDuration(mp3.path) > 0.3)
    }

    /** A non-VIP's centre button opens the intro; the limited try opens recording as an experience; confirm goes to VIP. */
    @Test
    fun recordIntroTryAndPaywall() {
        Voices.login()
        Voices.limitedUseFromConfig()
        val main = AppHost.launch(android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        AppHost.run(1500)
        AppHost.tap(main.findViewById<android.view.ViewGroup>(R.id.bottomNavigationBar).getChildAt(1))
        AppHost.run(2000) { AppHost.top is com.calvotix.vip.ui.activity.RecordVoiceGiftActivity }
        val gift = AppHost.top!!
        AppHost.tap(gift.findViewById(R.id.btn_confirm))
        AppHost.run(1000) { AppHost.top is VipActivity }
        assertTrue(AppHost.top is VipActivity)
        AppHost.top!!.finish()
        AppHost.tap(gift.findViewById(R.id.tv_limit_use))
        AppHost.run(3000) { AppHost.top is RecordVoiceActivity }
        assertTrue(AppHost.top!!.intent.getBooleanExtra("experience", false))
    }

    /** A built-in background sound mixed under the recording by ffmpeg's amix. */
    @Test
    fun backgroundMixed() {
        Voices.login(vip = true)
        // the built-in sounds, as SplashActivity stores them on every start
        kotlinx.coroutines.runBlocking {
            com.calvotix.vip.app.database.AppDateBase.getInstance().backgroundVoiceDao().inserts(AppUtils.initBackgroundVoice())
        }
        val w = Voices.workbench()
        Voices.tapEffectTab(w, 3)
        val list = Voices.fragment(w, com.calvotix.vip.ui.fragment.VoiceCustomBackgroundFragment::class.java)
            .requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        AppHost.run(3000) { list.childCount > 1 }
        val since = System.currentTimeMillis()
        AppHost.tap((0 until list.childCount).map { list.getChildAt(it) }.first { "原声" !in Voices.texts(it) })
        AppHost.run(20000) { Voices.newest(com.calvotix.vip.app.utils.TUIKitConstants.MERGE_DIR, since) != null }
        val mix = Voices.newest(com.calvotix.vip.app.utils.TUIKitConstants.MERGE_DIR, since)!!
        assertEquals(probeDuration(mix.path), 1.2, 1.0)
    }

    /** Manage mode collects a normal voice; the collection tab lists it. */
    @Test
    fun collectEffect() {
        Voices.login(vip = true)
        val w = Voices.workbench()
        val normal = Voices.fragment(w, com.calvotix.vip.ui.fragment.VoiceCustomNormalFragment::class.java).requireView()
        val list = normal.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler)
        val row = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { "温柔女声" in Voices.texts(it) } }
        AppHost.run(10000) { row() != null }
        AppHost.tap(normal.findViewById(R.id.iv_collection_open_administration))
        AppHost.run(3000) { row()?.findViewById<View>(R.id.iv_collection)?.isShown == true }
        AppHost.tap(row()!!.findViewById(R.id.iv_collection))
        val collects = { Voices.post("/api/ChangeVoice/getUserCollectVoice", emptyMap(), SPUtils.token).toString() }
        AppHost.run(10000) { "温柔女声" in collects() }
        Voices.tapEffectTab(w, 2)
        val collected = { runCatching { Voices.fragment(w, com.calvotix.vip.ui.fragment.VoiceCustomCollectionFragment::class.java).requireView() }.getOrNull() }
        AppHost.run(10000) { collected()?.let { v -> Voices.texts(v).any { it == "温柔女声" } } == true }
        assertTrue(Voices.texts(collected()!!).any { it == "温柔女声" })
    }

    /** A collected advanced voice is spoken from the collection tab and kept under its title. */
    @Test
    fun collectedAdvancedVoiceKeptUnderItsTitle() {
        Voices.login(vip = true)
        Voices.post("/api/changeVoice/createCollectVoiceMode", mapOf("id" to "7", "collect_type" to "1"), SPUtils.token)
        val w = Voices.workbench()
        Voices.tapEffectTab(w, 2)
        val collected = Voices.fragment(w, com.calvotix.vip.ui.fragment.VoiceCustomCollectionFragment::class.java).requireView()
        val since = System.currentTimeMillis()
        Voices.tapItem(collected.findViewById(R.id.recycler), "甜美少女")
        AppHost.run(20000) { Voices.newest(com.calvotix.vip.app.utils.TUIKitConstants.SENIOR_DIR, since) != null }
        assertEquals("甜美少女.mp3", Voices.newest(com.calvotix.vip.app.utils.TUIKitConstants.SENIOR_DIR, since)?.name)
    }
}

/** The device's media store as PictureSelector and FileUtil query it: the audio files a test puts there. */
class MediaStoreOf : android.content.ContentProvider() {
    companion object { val files = mutableListOf<File>() }

    override fun onCreate() = true
    override fun query(uri: android.net.Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?): android.database.Cursor {
        val cols = projection ?: arrayOf("_id", "_data", "_display_name")
        val c = android.database.MatrixCursor(cols)
        val id = uri.lastPathSegment?.toIntOrNull()
        files.forEachIndexed { i, f ->
            if (id == null || id == i + 1) c.addRow(cols.map { col ->
                when (col) {
                    "_id" -> i + 1L; "_data" -> f.path; "_display_name" -> f.name; "mime_type" -> "audio/mpeg"
                    "_size" -> f.length(); "duration" -> 2000L; "bucket_id" -> 1L; "bucket_display_name" -> "Music"
                    else -> 0
                }
            })
        }
        return c
    }
    override fun getType(uri: android.net.Uri) = "audio/mpeg"
    override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = null
    override fun delete(uri: android.net.Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: android.net.Uri, v: android.content.ContentValues?, s: String?, a: Array<String>?) = 0
}
