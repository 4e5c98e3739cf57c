package com.calvotix.vip

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ui.activity.LoginChooseActivity
import com.calvotix.vip.ui.activity.OpenTextVoiceActivity
import com.calvotix.vip.ui.activity.TextVoiceActivity
import com.calvotix.vip.ui.activity.VipActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** Text to voice from the Home tab's text button. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class TextVoiceJobsTest {

    /** Home's text button: the intro for a non-VIP, the tool itself for a VIP. */
    private fun fromHome() {
        Voices.limitedUseFromConfig()
        val main = AppHost.launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))
        AppHost.run(1500)
        AppHost.tap(main.findViewById(R.id.btn_to_text))
        AppHost.run(2000) { AppHost.top !is MainActivity }
    }

    /** Taps the view [id] of the top screen and lets the app answer (a screen it starts is launched). */
    private fun tap(id: Int) { AppHost.tap(AppHost.top!!.findViewById(id)); AppHost.settle(300) }

    /** Picks the voice titled [title] in the shown category list, once the list has it. */
    private fun pick(screen: TextVoiceActivity, title: String) {
        val list = screen.findViewById<RecyclerView>(R.id.content_recyclerview)
        val item = { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { v -> texts(v).any { it == title } } }
        AppHost.run(10000) { item() != null }
        AppHost.tap(item() ?: throw AssertionError("no voice $title in ${texts(list)}"))
    }

    private fun texts(v: View): List<String> = when (v) {
        is android.widget.TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** A logged-in non-VIP with a free try opens the tool from the intro; without one, VipActivity. */
    @Test
    fun introTrialThenPaywall() {
        Voices.login()
        fromHome()
        assertTrue(AppHost.top is OpenTextVoiceActivity)
        tap(R.id.tv_limit_use)
        AppHost.run(1000) { AppHost.top is TextVoiceActivity }
        assertTrue((AppHost.top as TextVoiceActivity).intent.getBooleanExtra("experience", false))
        AppHost.top!!.finish()
        SPUtils.textFreeNum = 0
        tap(R.id.tv_limit_use)
        assertTrue(AppHost.top is VipActivity)
        AppHost.top!!.finish()
        tap(R.id.btn_confirm)
        assertTrue(AppHost.top is VipActivity)
    }

    /** Without login the trial goes to the login chooser. */
    @Test
    fun introTrialNeedsLogin() {
        AppHost.consentGiven()
        fromHome()
        tap(R.id.tv_limit_use)
        assertTrue(AppHost.top is LoginChooseActivity)
    }

    /** A VIP types text and picks a voice: it is spoken to an mp3, played, then saved. */
    @Test
    fun textToVoiceSpeaksAndSaves() {
        Voices.login(vip = true)
        fromHome()
        val screen = AppHost.top as TextVoiceActivity
        screen.findViewById<EditText>(R.id.et_content).setText("你好，今天天气很好")
        pick(screen, "机器人")
        AppHost.run(20000) { screen.seniorVoicePath.isNotEmpty() && File(screen.seniorVoicePath).exists() }
        assertTrue(probeDuration(screen.seniorVoicePath) > 0.5)
        tap(R.id.btn_save)
        AppHost.run(10000) { AppHost.top is com.calvotix.vip.ui.activity.SaveVoiceActivity }
        assertTrue(AppHost.top is com.calvotix.vip.ui.activity.SaveVoiceActivity)
    }

    /** Text to voice checks: empty text, more than 100 characters, and no free count left for a non-VIP. */
    @Test
    fun textChecks() {
        Voices.login()
        SPUtils.textFreeNum = 0
        val screen = AppHost.launch(Intent(RuntimeEnvironment.getApplication(), TextVoiceActivity::class.java)) as TextVoiceActivity
        pick(screen, "机器人")
        assertEquals("请输入内容", Voices.toast())
        val edit = screen.findViewById<EditText>(R.id.et_content)
        edit.setText("字".repeat(120))
        assertEquals(100, edit.text.length)
        AppHost.run(1100) // past the list's tap debounce
        pick(screen, "机器人")
        AppHost.run(1000) { AppHost.top is VipActivity }
        assertTrue(AppHost.top is VipActivity)
        assertTrue(screen.seniorVoicePath.isEmpty())
    }
}
