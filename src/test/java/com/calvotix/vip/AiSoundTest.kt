/*
 * Runs AiSound's save calls on real files under Robolectric and checks the outcome through the
 * listener callbacks and the output's measured duration. Each test writes a 2.0-second input with
 * writeSineWav, starts an asynchronous save, and waits with idleUntil until the callback fields
 * show an answer.
 */
package com.calvotix.vip

import org.robolectric.RuntimeEnvironment
import com.calvotix.vip.app.bean.AddCustomSound
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AiSoundTest {

    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Records whichever of onFinish or onError fires; the wait condition stops on either.
     */
    private class Result : AiSound.IAiSoundListener {
        var output: String? = null
        var error: String? = null
        override fun onFinish(inputSoundPath: String?, outputSoundPath: String, type: Int) { output = outputSoundPath }
        override fun onError(msg: String?) { error = msg }
    }

    @Test
    fun funnyEffectDoublesSpeed() {
        AiSound.init(RuntimeEnvironment.getApplication())
        val input = writeSineWav(tmp.newFile("in.wav"), 2.0)
        val out = File(tmp.root, "out/funny.mp3").path
        val result = Result()
        AiSound.saveSoundAsync(input.path, out, AiSound.TYPE_FUNNY, result)
        idleUntil { result.output != null || result.error != null }
        assertNull(result.error)
        assertEquals(out, result.output)
        // The funny effect is expected to halve the length: 2.0 s in, about 1.0 s out, within 0.1
        // s.
        assertEquals(1.0, probeDuration(out), 0.1)
    }

    @Test
    fun customSpeedGroupShortensAndMissingInputFails() {
        val input = writeSineWav(tmp.newFile("in.wav"), 2.0)
        // A type 1 group with child values 50 and 100; with it the 2.0-second input is expected to
        // come out at about 1.0 s.
        val speed = AddCustomSound().setType(1).setChildVoice(listOf(
            AddCustomSound.CustomChildVoice().setChildKey(1).setChildValue(50),
            AddCustomSound.CustomChildVoice().setChildKey(2).setChildValue(100)))
        var saved: String? = null
        // The same path is passed as both inputs; this listener overrides only OnComplete, whose
        // path is kept in saved.
        AiSound.saveCustomSoundAsync(input.path, input.path, File(tmp.root, "c.mp3").path, listOf(speed),
            object : AiSound.IAiSoundListener {
                override fun OnComplete(saveStatus: Int, sPath: String?) { saved = sPath }
            })
        val missing = Result()
        // This path was never created, so the save is expected to call onError and never onFinish.
        AiSound.saveSoundAsync(File(tmp.root, "none.m4a").path, File(tmp.root, "x.mp3").path, 0, missing)
        // Both saves are in flight at once; the wait ends only after each has answered.
        idleUntil { saved != null && missing.error != null }
        assertEquals(1.0, probeDuration(saved!!), 0.1)
        assertNotNull(missing.error)
        assertNull(missing.output)
    }
}
