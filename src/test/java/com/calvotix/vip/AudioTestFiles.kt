/*
 * Shared helpers for the audio tests. One writes a synthetic mono 16-bit PCM wav, one asks the
 * external ffprobe tool for a file's duration, and one pumps the Robolectric main looper in 20 ms
 * steps until a condition holds or the timeout ends.
 */
package com.calvotix.vip

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.io.RandomAccessFile

/** Writes a mono 16-bit sine wav. */
fun writeSineWav(file: File, seconds: Double, hz: Double = 440.0, rate: Int = 16000): File {
    // Sample count: at the default rate, 0.5 s gives 8000 samples, 16000 data bytes and a
    // 16044-byte file with the 44-byte header.
    val n = (seconds * rate).toInt()
    RandomAccessFile(file, "rw").use { raf ->
        raf.setLength(0)
        val data = ByteArray(44 + n * 2)
        // Stores v little-endian in the four bytes starting at off.
        fun int(off: Int, v: Int) { for (i in 0..3) data[off + i] = (v shr (8 * i)).toByte() }
        "RIFF".toByteArray().copyInto(data, 0); int(4, 36 + n * 2)
        "WAVEfmt ".toByteArray().copyInto(data, 8); int(16, 16)
        // Format 1 (PCM), one channel, byte rate rate*2, block align 2 and 16 bits per sample,
        // matching the mono 16-bit samples written below.
        data[20] = 1; data[22] = 1; int(24, rate); int(28, rate * 2); data[32] = 2; data[34] = 16
        "data".toByteArray().copyInto(data, 36); int(40, n * 2)
        for (i in 0 until n) {
            val s = (Math.sin(2 * Math.PI * hz * i / rate) * 12000).toInt()
            // Writes the low byte, then the high byte, so each sample of amplitude 12000 is stored
            // little-endian.
            data[44 + 2 * i] = s.toByte(); data[45 + 2 * i] = (s shr 8).toByte()
        }
        raf.write(data)
    }
    return file
}

/** Duration in seconds as ffprobe reads it. */
fun probeDuration(path: String): Double {
    val p = ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration", "-of", "csv=p=0", path)
        .redirectErrorStream(true).start()
    val out = p.inputStream.bufferedReader().readText().trim()
    p.waitFor()
    // Throws if the output is not a number, such as an error message, because stderr is merged
    // into the text read here.
    return out.toDouble()
}

/** Runs the main looper until done() holds or the timeout passes. */
fun idleUntil(timeoutMs: Long = 20000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done() && System.currentTimeMillis() < end) {
        // Advances the looper clock by 20 ms and runs what is due; the real sleep gives background
        // threads time to progress between checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}
