package com.calvotix.vip

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calvotix.vip.app.utils.AudioPlayer
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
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

/** V9-V15: emotion voices, sending, my voices and reports. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class VoiceResultJobsTest {

    private fun toast() = Voices.toast()

    /** The workbench with a normal TTS voice picked: its mp3. */
    private fun spokenNormal(): Pair<com.calvotix.vip.ui.activity.VoiceCustomActivity, java.io.File> {
        val w = Voices.workbench()
        val since = System.currentTimeMillis()
        val normal = Voices.fragment(w, VoiceCustomNormalFragment::class.java)
        Voices.tapItem(normal.requireView().findViewById(R.id.recycler), "温柔女声")
        AppHost.run(20000) { Voices.newest(TUIKitConstants.COLLECTION_DIR, since) != null }
        return w to Voices.newest(TUIKitConstants.COLLECTION_DIR, since)!!
    }

    /** V9: the emotion tab recognises the recording again and speaks it with the picked voice. */
    @Test
    fun emotionVoiceSpeaksRecognisedText() {
        Voices.login(vip = true)
        val w = Voices.workbench()
        w.findViewById<View>(R.id.btn_more).performClick()
        val two = Voices.fragment(w, VoiceCustomTwoFragment::class.java)
        AppHost.run(20000) { two.view != null && two.requireView().findViewById<RecyclerView>(R.id.collection_recycle).childCount > 0 }
        AppHost.run(15000) // the recognition of the recording
        val since = System.currentTimeMillis()
        Voices.tapItem(two.requireView().findViewById(R.id.collection_recycle), "知性女声")
        AppHost.run(20000) { Voices.newest(TUIKitConstants.VOICE_SYNTHESIS, since) != null }
        assertTrue(probeDuration(Voices.newest(TUIKitConstants.VOICE_SYNTHESIS, since)!!.path) > 0.3)
    }

    /** V11: send to WeChat after its tutorial was accepted: the audio worker waits for WeChat to hold the microphone, then plays the file. */
    @Test
    fun sendToWeChatQueuesAudioWorker() {
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication())
        Voices.login(vip = true)
        SPUtils.wechatShare = true
        val (w, mp3) = spokenNormal()
        w.findViewById<View>(R.id.btn_to_send).performClick()
        AppHost.run(1000) { AppHost.dialog() != null }
        AppHost.dialog()!!.findViewById<View>(R.id.btn_wechat).performClick()
        AppHost.run(500)
        assertEquals(1, WorkManager.getInstance(w).getWorkInfosByTag(AudioWorker::class.java.name).get().size)
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(mp3.path),
            org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0))
        AudioPlayer.getInstance().stopPlay()
        AppHost.run(1500)
        assertTrue(!AudioPlayer.getInstance().isPlaying)
        val am = org.robolectric.Shadows.shadowOf(w.getSystemService(android.media.AudioManager::class.java))
        am.setActiveRecordingConfigurations(listOf(am.createActiveRecordingConfiguration(1, android.media.MediaRecorder.AudioSource.MIC, "com.tencent.mm")), true)
        AppHost.run(3000) { AudioPlayer.getInstance().isPlaying }
        assertTrue(AudioPlayer.getInstance().isPlaying)
    }

    /** V13: my voices: rename (empty name refused), delete down to the empty list. */
    @Test
    fun myVoicesRenameAndDelete() {
        Voices.login(vip = true)
        for (t in listOf("第一.mp3", "第二.mp3"))
            Voices.post("/api/myVoice/createChangeVoice", mapOf("voice_file" to AppHost.server.url() + "/media/a.mp3",
                "title" to t, "voice_mode_id" to "5", "source_type" to "1", "voice_duration" to "1000"), SPUtils.token)
        val a = Voices.open<MyVoiceActivity>()
        AppHost.run(3000)
        val list = a.findViewById<RecyclerView>(R.id.recycle)
        AppHost.run(3000) { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        list.getChildAt(0).findViewById<View>(R.id.btn_edit).performClick()
        AppHost.run(300)
        val edit = AppHost.dialog()!!
        edit.findViewById<EditText>(R.id.et_content).setText("")
        edit.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("请输入文件名称", toast())
        AppHost.run(1100) // past the button's click debounce
        edit.findViewById<EditText>(R.id.et_content).setText("新名字")
        edit.findViewById<View>(R.id.btn_confirm).performClick()
        val titles = { Voices.post("/api/myVoice/changeVoiceList", emptyMap(), SPUtils.token).toString() }
        AppHost.run(3000) { "新名字.mp3" in titles() }
        assertTrue("新名字.mp3" in titles())
        repeat(2) {
            AppHost.run(1100) // past the list's tap debounce
            list.getChildAt(0).findViewById<View>(R.id.btn_delete).performClick()
            AppHost.run(300)
            AppHost.dialog()!!.findViewById<View>(R.id.btn_confirm).performClick()
            AppHost.run(2000) { toast() == "删除成功" }
        }
        AppHost.run(500)
        assertTrue((0 until list.childCount).none { list.getChildAt(it).findViewById<View>(R.id.btn_delete) != null })
        assertEquals(0, Voices.post("/api/myVoice/changeVoiceList", emptyMap(), SPUtils.token).asJsonArray.size())
    }

    /** V10: a DIY effect group previewed to an mp3, saved as a preset, listed, and deleted by long press. */
    @Test
    fun diyEffectPreviewSaveAndDelete() {
        Voices.login(vip = true)
        val w = Voices.workbench()
        w.findViewById<View>(R.id.btn_custom).performClick()
        AppHost.run(1500)
        val three = Voices.fragment(w, com.calvotix.vip.ui.fragment.VoiceCustomThreeFragment::class.java).requireView()
        three.findViewById<View>(R.id.btn_play).performClick()
        assertEquals("还未选择音色", toast())
        three.findViewById<RecyclerView>(R.id.recycler).getChildAt(0).performClick()
        AppHost.run(300)
        val since = System.currentTimeMillis()
        three.findViewById<View>(R.id.btn_play).performClick()
        AppHost.run(20000) { Voices.newest(TUIKitConstants.TEMPORARY_TEXT_RECORD_DIR, since) != null }
        assertTrue(probeDuration(Voices.newest(TUIKitConstants.TEMPORARY_TEXT_RECORD_DIR, since)!!.path) > 0.5)
        AppHost.run(1200)
        three.findViewById<View>(R.id.btn_add).performClick()
        AppHost.run(300)
        AppHost.dialog()!!.findViewById<EditText>(R.id.et_content).setText("我的音效")
        AppHost.dialog()!!.findViewById<View>(R.id.btn_confirm).performClick()
        val custom = three.findViewById<RecyclerView>(R.id.custom_recycle)
        AppHost.run(5000) { custom.childCount > 0 }
        assertTrue("我的音效" in Voices.texts(custom))
        custom.getChildAt(0).performLongClick()
        AppHost.run(300)
        AppHost.dialog()!!.findViewById<View>(R.id.btn_confirm).performClick()
        AppHost.run(5000) { custom.childCount == 0 || three.findViewById<View>(R.id.linear_custom).visibility != View.VISIBLE }
        assertEquals(0, Voices.post("/api/changeVoice/customVoiceModeList", emptyMap(), SPUtils.token).asJsonArray.size())
    }

    /** V14: my collections: the collected package counted, the collected voices listed, one uncollected. */
    @Test
    fun myCollectionsListAndUncollect() {
        Voices.login(vip = true)
        for (id in listOf("101", "102")) Voices.post("/api/myVoice/createCollectVoice", mapOf("id" to id), SPUtils.token)
        Voices.post("/api/myVoice/createCollectVoiceType", mapOf("id" to "11"), SPUtils.token)
        val a = Voices.open<MyVoiceActivity>()
        a.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        AppHost.run(3000)
        val collect = Voices.fragment(a, com.calvotix.vip.ui.fragment.CollectionFragment::class.java).requireView()
        assertTrue(Voices.texts(collect).any { "游戏开黑" in it })
        collect.findViewById<View>(R.id.btn_to_collect).performClick()
        AppHost.run(3000) { AppHost.top is com.calvotix.vip.ui.activity.MyCollectVoiceActivity }
        val list = AppHost.top!!.findViewById<RecyclerView>(R.id.recycler)
        AppHost.run(3000) { list.adapter!!.itemCount == 2 }
        assertEquals(2, list.adapter!!.itemCount)
        list.getChildAt(0).findViewById<View>(R.id.btn_collect).performClick()
        AppHost.run(2000)
        assertEquals(1, Voices.post("/api/myVoice/collectVoiceList", emptyMap(), SPUtils.token).asJsonArray.size())
    }
}
