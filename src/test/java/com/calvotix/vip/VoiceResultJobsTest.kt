/*
 * Drives the voice features end to end under Robolectric on a fixed 360x640dp xxhdpi screen,
 * through the shared AppHost and Voices helpers that log in, open screens, tap views and post to
 * the test server. The tests follow user paths: rendering a voice, sending it, reporting it,
 * renaming and deleting saved voices, DIY presets and collections. They check both what the UI
 * shows (toasts, dialogs, list rows) and what the server returns afterwards. Taps and replies land
 * asynchronously, so each step waits through AppHost.run with a limit and a condition before
 * asserting. toastOf and dialogOf note the state before their action so they see only a new toast
 * or dialog, and later() spaces repeated taps past click debounces.
 */
package com.calvotix.vip

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calvotix.vip.app.utils.AudioPlayer
import androidx.work.WorkManager
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ui.activity.MyVoiceActivity
import com.calvotix.vip.ui.fragment.VoiceCustomNormalFragment
import com.calvotix.vip.ui.fragment.VoiceCustomTwoFragment
import com.calvotix.vip.work.AudioWorker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Emotion voices, sending, my voices and reports. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class VoiceResultJobsTest {

    /** The text of the toast [action] shows, read once the looper has run until it appeared. */
    private fun toastOf(action: () -> Unit): String? {
        // Counts the toasts already shown, so the wait below ends only on a toast this action
        // produced and not on one left from an earlier step.
        val n = ShadowToast.shownToastCount()
        action()
        AppHost.run(5000) { ShadowToast.shownToastCount() > n }
        // This reads the latest toast even if the wait ran out, so a toast that never came shows
        // up as a mismatch against an older text, or null, rather than as a hang.
        return ShadowToast.getTextOfLatestToast()?.toString()
    }

    /** The dialog [action] opens, once it shows. */
    private fun dialogOf(action: () -> Unit): android.app.Dialog {
        // Notes the dialog already showing; the wait compares by identity, so reopening that same
        // dialog object does not count as a new one.
        val old = AppHost.dialog()
        action()
        AppHost.run(5000) { AppHost.dialog().let { it != null && it !== old } }
        // If no new dialog came within the limit, this returns whatever dialog is current, or
        // throws if there is none.
        return AppHost.dialog()!!
    }

    /** Lets [ms] pass on the looper's clock and the wall clock (the tap debounces read one or the other). */
    private fun later(ms: Long) {
        val t = android.os.SystemClock.uptimeMillis()
        val wall = System.nanoTime()
        // Both clocks must move at least ms, with the wait capped at twenty times ms; later(1100)
        // allows up to 22000 and needs 1100 ms of uptime and 1,100,000,000 ns of nanoTime.
        AppHost.run(ms * 20) { android.os.SystemClock.uptimeMillis() - t >= ms && System.nanoTime() - wall >= ms * 1_000_000 }
    }

    /**
     * Posts an empty body with the stored token and parses the reply as a JSON array; the tests
     * use it to read server state after UI actions.
     */
    private fun serverList(path: String) = Voices.post(path, emptyMap(), SPUtils.token).asJsonArray

    /** The workbench with a normal TTS voice picked: its mp3. */
    private fun spokenNormal(): Pair<com.calvotix.vip.ui.activity.VoiceCustomActivity, java.io.File> {
        val w = Voices.workbench()
        // Taken before the tap, so Voices.newest only finds files written by this rendering.
        val since = System.currentTimeMillis()
        val normal = Voices.fragment(w, VoiceCustomNormalFragment::class.java)
        // Picking the named voice in the normal tab renders an mp3 into COLLECTION_DIR; the wait
        // polls for a file newer than since for up to 20000.
        Voices.tapItem(normal.requireView().findViewById(R.id.recycler), "温柔女声")
        AppHost.run(20000) { Voices.newest(TUIKitConstants.COLLECTION_DIR, since) != null }
        // newest is read again after the wait, and the !! throws if nothing appeared in time.
        return w to Voices.newest(TUIKitConstants.COLLECTION_DIR, since)!!
    }

    /** A VIP's workbench on its DIY tab, once the effect groups are listed. */
    private fun diyTab(): Pair<com.calvotix.vip.ui.activity.VoiceCustomActivity, com.calvotix.vip.ui.fragment.VoiceCustomThreeFragment> {
        // The DIY tab is used from a VIP account, so it logs in as one first.
        Voices.login(vip = true)
        val w = Voices.workbench()
        AppHost.tap(w.findViewById(R.id.btn_custom))
        val threeF = Voices.fragment(w, com.calvotix.vip.ui.fragment.VoiceCustomThreeFragment::class.java)
        // A missing view or list counts as zero rows, so the wait continues until the effect
        // groups are bound.
        AppHost.run(5000) { threeF.view?.findViewById<RecyclerView>(R.id.recycler)?.childCount ?: 0 > 0 }
        return w to threeF
    }

    /** The emotion tab recognises the recording again and speaks it with the picked voice. */
    @Test
    fun emotionVoiceSpeaksRecognisedText() {
        Voices.login(vip = true)
        val w = Voices.workbench()
        AppHost.tap(w.findViewById(R.id.btn_more))
        val two = Voices.fragment(w, VoiceCustomTwoFragment::class.java)
        // Waits for the fragment's view to exist and its collection list to have a bound row
        // before touching fragment state.
        AppHost.run(20000) { two.view != null && two.requireView().findViewById<RecyclerView>(R.id.collection_recycle).childCount > 0 }
        // Reads the fragment's private voiceText by reflection; the voice tap below is made only
        // after it turns non-null, that is, after recognition finished.
        val text = VoiceCustomTwoFragment::class.java.getDeclaredField("voiceText").apply { isAccessible = true }
        AppHost.run(20000) { text.get(two) != null } // the recognition of the recording
        val since = System.currentTimeMillis()
        Voices.tapItem(two.requireView().findViewById(R.id.collection_recycle), "知性女声")
        AppHost.run(20000) { Voices.newest(TUIKitConstants.VOICE_SYNTHESIS, since) != null }
        // The mp3 must be longer than 0.3 in probeDuration's unit, so an empty or stub file fails.
        assertTrue(probeDuration(Voices.newest(TUIKitConstants.VOICE_SYNTHESIS, since)!!.path) > 0.3)
    }

    /** Send to WeChat after its tutorial was accepted: the audio worker waits for WeChat to hold the microphone, then plays the file. */
    @Test
    fun sendToWeChatQueuesAudioWorker() {
        Voices.login(vip = true)
        // Stores the accepted-tutorial flag before sending, as the test's description requires.
        SPUtils.wechatShare = true
        val (w, mp3) = spokenNormal()
        // Opens the send dialog from the workbench and taps its share button in a single step.
        AppHost.tap(dialogOf { AppHost.tap(w.findViewById(R.id.btn_to_send)) }.findViewById(R.id.btn_wechat))
        // A lambda, so each poll queries WorkManager anew for work tagged with AudioWorker's class
        // name.
        val works = { WorkManager.getInstance(w).getWorkInfosByTag(AudioWorker::class.java.name).get().size }
        AppHost.run(5000) { works() == 1 }
        assertEquals(1, works())
        // Registers a 1000 ms duration with no preparation delay for the mp3's data source;
        // Robolectric's shadow media player needs media info for a source before it can prepare
        // it.
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(mp3.path),
            org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0))
        AudioPlayer.getInstance().stopPlay()
        // Runs the looper for 1500 while no recording is active, so the check below shows the
        // worker is holding back rather than already playing.
        AppHost.run(1500)
        assertTrue(!AudioPlayer.getInstance().isPlaying)
        val am = org.robolectric.Shadows.shadowOf(w.getSystemService(android.media.AudioManager::class.java))
        // Reports an active microphone recording owned by the package com.tencent.mm and notifies
        // listeners; playback is expected to start only after this.
        am.setActiveRecordingConfigurations(listOf(am.createActiveRecordingConfiguration(1, android.media.MediaRecorder.AudioSource.MIC, "com.tencent.mm")), true)
        AppHost.run(5000) { AudioPlayer.getInstance().isPlaying }
        assertTrue(AudioPlayer.getInstance().isPlaying)
    }

    /** The title bar's report: type and description required, then the voice is uploaded and reported. */
    @Test
    fun reportGeneratedVoice() {
        Voices.login(vip = true)
        val (w, _) = spokenNormal()
        // The report entry is the title bar's third child, index 2.
        val d = dialogOf { AppHost.tap(w.findViewById<ViewGroup>(R.id.title_bar).getChildAt(2)) }
        val confirm = d.findViewById<View>(R.id.btn_confirm)
        // Confirm is tapped three times: with no type, with a type but no description, then with
        // both; each tap's toast is checked.
        assertEquals("请选择举报类型", toastOf { AppHost.tap(confirm) })
        Voices.tapItem(d.findViewById(R.id.recycler), "营销广告")
        assertEquals("请补充描述", toastOf { AppHost.tap(confirm) })
        d.findViewById<EditText>(R.id.et_content).setText("广告内容")
        d.findViewById<EditText>(R.id.et_contract).setText("13900001111")
        assertEquals("反馈成功", toastOf { AppHost.tap(confirm) })
        // The server logs each report request; last() takes the one just sent, as a map of its
        // fields.
        val r = AppHost.server.log("report").last()
        // Checks the type id the server received for the picked category.
        assertEquals("6", r["report_type"])
        assertEquals("广告内容", r["content"])
        // Some field holds a /files/ URL, showing the voice was uploaded before the report was
        // sent.
        assertTrue(r.values.any { it.contains("/files/") })
    }

    /** My voices: rename (empty name refused), delete down to the empty list. */
    @Test
    fun myVoicesRenameAndDelete() {
        Voices.login(vip = true)
        // Seeds two voices straight through the API, pointing at the test server's media file, so
        // the list starts with exactly two rows.
        for (t in listOf("第一.mp3", "第二.mp3"))
            Voices.post("/api/myVoice/createChangeVoice", mapOf("voice_file" to AppHost.server.url() + "/media/a.mp3",
                "title" to t, "voice_mode_id" to "5", "source_type" to "1", "voice_duration" to "1000"), SPUtils.token)
        val a = Voices.open<MyVoiceActivity>()
        // findViewById can return null before layout, hence the ?. inside the wait.
        AppHost.run(5000) { a.findViewById<RecyclerView>(R.id.recycle)?.childCount == 2 }
        val list = a.findViewById<RecyclerView>(R.id.recycle)
        assertEquals(2, list.adapter!!.itemCount)
        // Edits the first row.
        val edit = dialogOf { AppHost.tap(list.getChildAt(0).findViewById(R.id.btn_edit)) }
        edit.findViewById<EditText>(R.id.et_content).setText("")
        assertEquals("请输入文件名称", toastOf { AppHost.tap(edit.findViewById(R.id.btn_confirm)) })
        later(1100) // past the button's click debounce
        edit.findViewById<EditText>(R.id.et_content).setText("新名字")
        assertEquals("保存成功", toastOf { AppHost.tap(edit.findViewById(R.id.btn_confirm)) })
        // The server holds the new name with an .mp3 suffix, though only the bare name was typed.
        assertTrue("新名字.mp3" in serverList("/api/myVoice/changeVoiceList").toString())
        for (left in listOf(1, 0)) { // the last one too
            later(1100) // past the list's tap debounce
            val delete = dialogOf { AppHost.tap(list.getChildAt(0).findViewById(R.id.btn_delete)) }
            assertEquals("删除成功", toastOf { AppHost.tap(delete.findViewById(R.id.btn_confirm)) })
            // Waits for both the adapter count and the laid-out children to match, since a removed
            // row can linger until the next layout.
            AppHost.run(5000) { list.adapter!!.itemCount == left && list.childCount == left }
            // The server list must shrink in step with the screen.
            assertEquals(left, serverList("/api/myVoice/changeVoiceList").size())
        }
        // Once all are deleted, no child has a delete button, so anything still shown is not a
        // leftover voice row.
        assertTrue((0 until list.childCount).none { list.getChildAt(it).findViewById<View>(R.id.btn_delete) != null })
    }

    /** My voices after logging in to another account show that account's voices (none), not the last one's. */
    @Test
    fun myVoicesFollowTheAccount() {
        Voices.login(vip = true)
        // Seeds one voice for the VIP account only.
        Voices.post("/api/myVoice/createChangeVoice", mapOf("voice_file" to AppHost.server.url() + "/media/a.mp3",
            "title" to "第一.mp3", "voice_mode_id" to "5", "source_type" to "1", "voice_duration" to "1000"), SPUtils.token)
        val a = Voices.open<MyVoiceActivity>()
        AppHost.run(5000) { a.findViewById<RecyclerView>(R.id.recycle)?.childCount == 1 }
        val list = a.findViewById<RecyclerView>(R.id.recycle)
        // Counts only rows with a delete button, so an empty-state child does not count as a
        // voice.
        val rows = { (0 until list.childCount).count { list.getChildAt(it).findViewById<View>(R.id.btn_delete) != null } }
        assertEquals(1, rows())
        Voices.login() // the other account, with no voices
        // The already open activity has to refresh itself after the new login; it is not reopened.
        AppHost.run(5000) { rows() == 0 }
        assertEquals(0, rows())
    }

    /** A DIY effect group previewed to an mp3, saved as a preset, listed, and deleted by long press. */
    @Test
    fun diyEffectPreviewSaveAndDelete() {
        val (_, threeF) = diyTab()
        val three = threeF.requireView()
        // Playing before any effect group is picked gives a toast instead of rendering.
        assertEquals("还未选择音色", toastOf { AppHost.tap(three.findViewById(R.id.btn_play)) })
        // Picks the first effect group.
        AppHost.tap(three.findViewById<RecyclerView>(R.id.recycler).getChildAt(0))
        AppHost.run(3000) { three.findViewById<View>(R.id.linear_seek_one).isShown }
        assertTrue(three.findViewById<View>(R.id.seek_one).isShown) // the group's own sliders show
        val since = System.currentTimeMillis()
        AppHost.tap(three.findViewById(R.id.btn_play))
        // The preview is written into TEMPORARY_TEXT_RECORD_DIR, found here by its timestamp.
        AppHost.run(20000) { Voices.newest(TUIKitConstants.TEMPORARY_TEXT_RECORD_DIR, since) != null }
        assertTrue(probeDuration(Voices.newest(TUIKitConstants.TEMPORARY_TEXT_RECORD_DIR, since)!!.path) > 0.5)
        // Passes the click debounce before tapping add.
        later(1200)
        val add = dialogOf { AppHost.tap(three.findViewById(R.id.btn_add)) }
        add.findViewById<EditText>(R.id.et_content).setText("我的音效")
        AppHost.tap(add.findViewById(R.id.btn_confirm))
        val custom = three.findViewById<RecyclerView>(R.id.custom_recycle)
        AppHost.run(5000) { custom.isShown && "我的音效" in Voices.texts(custom) }
        assertTrue(custom.isShown && "我的音效" in Voices.texts(custom))
        // A long press opens the confirm dialog, and confirming it deletes the preset.
        AppHost.tap(dialogOf { custom.getChildAt(0).performLongClick() }.findViewById(R.id.btn_confirm))
        val presets = "/api/changeVoice/customVoiceModeList"
        val gone = { !custom.isShown || "我的音效" !in Voices.texts(custom) } // as a user sees the list
        // Waits until the server list is empty and the preset is gone from the screen.
        AppHost.run(5000) { serverList(presets).size() == 0 && gone() }
        assertEquals(0, serverList(presets).size())
        assertTrue(gone())
    }

    /** A saved DIY preset, picked and then sent, offers one send choice: its new rendering. */
    @Test
    fun diyPresetSentOnce() {
        val (w, threeF) = diyTab()
        val three = threeF.requireView()
        AppHost.tap(three.findViewById<RecyclerView>(R.id.recycler).getChildAt(0))
        // Passes the click debounce before tapping add.
        later(1200)
        val add = dialogOf { AppHost.tap(three.findViewById(R.id.btn_add)) }
        add.findViewById<EditText>(R.id.et_content).setText("我的预设")
        AppHost.tap(add.findViewById(R.id.btn_confirm))
        Voices.tapItem(three.findViewById(R.id.custom_recycle), "我的预设")
        // Reads the fragment's private voicePath; it becomes non-null once the picked preset has
        // been rendered.
        val rendered = threeF.javaClass.getDeclaredField("voicePath").apply { isAccessible = true }
        AppHost.run(20000) { rendered.get(threeF) != null } // the preset's own rendering
        var converted = false
        // Observes the conversion-finished key before tapping send, so the event is not missed if
        // it is posted quickly.
        com.calvotix.vip.app.utils.LiveDataBus.get().with("转换完成", String::class.java).observe(w) { converted = true }
        AppHost.tap(w.findViewById(R.id.btn_to_send))
        AppHost.run(20000) { converted }
        // An extra 500 lets any second send dialog appear, so a duplicate would be counted below.
        AppHost.run(500)
        // Counts showing dialogs that carry a send button; exactly one means the choice is offered
        // once.
        val sendChoices = org.robolectric.shadows.ShadowDialog.getShownDialogs()
            .count { it.isShowing && it.findViewById<View>(R.id.btn_wechat) != null }
        assertEquals(1, sendChoices)
    }

    /** My collections: the collected package counted, the collected voices listed, one uncollected. */
    @Test
    fun myCollectionsListAndUncollect() {
        Voices.login(vip = true)
        // Seeds two collected voices and one collected package through the API.
        for (id in listOf("101", "102")) Voices.post("/api/myVoice/createCollectVoice", mapOf("id" to id), SPUtils.token)
        Voices.post("/api/myVoice/createCollectVoiceType", mapOf("id" to "11"), SPUtils.token)
        val a = Voices.open<MyVoiceActivity>()
        // Tab index 1 holds the collections.
        AppHost.tap(a.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.view)
        // runCatching yields null while the fragment or its view does not exist yet, so the wait
        // can keep polling.
        val tab = { runCatching { Voices.fragment(a, com.calvotix.vip.ui.fragment.CollectionFragment::class.java).requireView() }.getOrNull() }
        AppHost.run(5000) { tab()?.let { v -> Voices.texts(v).any { "游戏开黑" in it } } == true }
        val collect = tab()!!
        assertTrue(Voices.texts(collect).any { "游戏开黑" in it })
        AppHost.tap(collect.findViewById(R.id.btn_to_collect))
        // AppHost.top is the foreground activity; the wait ends when the collected-voices screen
        // is on top.
        AppHost.run(5000) { AppHost.top is com.calvotix.vip.ui.activity.MyCollectVoiceActivity }
        val list = AppHost.top!!.findViewById<RecyclerView>(R.id.recycler)
        AppHost.run(5000) { list.adapter!!.itemCount == 2 && list.childCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        // Tapping collect on a collected voice removes it, so the server list drops from 2 to 1.
        AppHost.tap(list.getChildAt(0).findViewById(R.id.btn_collect))
        val voices = "/api/myVoice/collectVoiceList"
        AppHost.run(5000) { serverList(voices).size() == 1 }
        assertEquals(1, serverList(voices).size())
    }
}
