/*
 * Robolectric tests drive the AudioPlayer singleton through one recording and one playback.
 * Recording reads a synthetic sine signal from a ShadowAudioRecord source. Playback uses a
 * generated wav whose length is registered with ShadowMediaPlayer. Both tests wait on their
 * callbacks with idleUntil, because the results arrive through the main looper. tearDown clears
 * the recording source so that a later test in the same JVM does not read these samples.
 */
package com.calvotix.vip

import android.media.AudioRecord
import com.calvotix.vip.app.utils.AudioPlayer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AudioPlayerTest {

    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun tearDown() = ShadowAudioRecord.clearSource()

    @Test
    fun recordsFedSamplesUpToMaxLength() {
        var t = 0
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInShortArray(buf: ShortArray, offset: Int, size: Int, blocking: Boolean): Int {
                    // Each read fills the requested slice with a sine at 0.17 radians per sample,
                    // scaled to amplitude 10000. The counter t persists across reads, so the
                    // waveform stays continuous from one buffer to the next, and returning size
                    // reports a full read every time.
                    for (i in 0 until size) buf[offset + i] = (Math.sin(t++ * 0.17) * 10000).toInt().toShort()
                    return size
                }
            }
        }
        var success: Boolean? = null
        // The second argument, 1, is the requested length; the assertions below expect it to give
        // a 1000 ms duration and about one second of encoded audio.
        AudioPlayer.getInstance().startRecord({ success = it }, 1)
        idleUntil { success != null }
        val path = AudioPlayer.getInstance().path
        assertEquals(true, success)
        assertTrue(path.endsWith(".m4a") && File(path).length() > 0)
        assertEquals(1000, AudioPlayer.getInstance().duration)
        // Checks the written file itself through ffprobe, within 0.1 s, not only the duration the
        // player reports.
        assertEquals(1.0, probeDuration(path), 0.1)
    }

    @Test
    fun playsFileToCompletion() {
        val file = writeSineWav(tmp.newFile("a.wav"), 0.5)
        // MediaInfo(500, 0) tells the shadow player that this file lasts 500 ms with no
        // preparation delay, which is the duration asserted after completion.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.path), ShadowMediaPlayer.MediaInfo(500, 0))
        var done: Boolean? = null
        AudioPlayer.getInstance().startPlay(file.path) { done = it }
        assertTrue(AudioPlayer.getInstance().isPlaying)
        idleUntil { done != null }
        assertEquals(true, done)
        assertEquals(500, AudioPlayer.getInstance().duration)
        assertTrue(!AudioPlayer.getInstance().isPlaying)
    }
}
