package com.calvotix.vip.app.utils;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * The app's one recorder and player. Recording reads 16 kHz mono PCM from the microphone
 * (AudioRecord) and, when stopped or at the maximum length, encodes it to an m4a file (the format
 * the speech recognizer is given). Playback goes through MediaPlayer, local paths or URLs.
 */
public class AudioPlayer {

    public interface Callback {
        void onCompletion(boolean success);
    }

    private static final int SAMPLE_RATE = 16000;
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile boolean mRecording;
    private volatile int mRecordSession;
    private volatile int mAmplitude;
    private String mPath = "";
    private int mDuration;
    private MediaPlayer mPlayer;
    private Callback mPlayCallback;
    private boolean mPlaying;

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }

    /** Records until stopRecord() or maxSeconds, then calls back on the main thread. */
    @SuppressLint("MissingPermission")
    public void startRecord(Callback callback, int maxSeconds) {
        if (mRecording) {
            return;
        }
        mRecording = true;
        final int session = ++mRecordSession;
        new Thread(() -> {
            File dir = new File(System.getProperty("java.io.tmpdir"), "record");
            dir.mkdirs();
            String name = "record_" + System.currentTimeMillis();
            File pcm = new File(dir, name + ".wav");
            File out = new File(dir, name + ".m4a");
            long samples = 0;
            boolean ok = false;
            AudioRecord record = null;
            try (OutputStream os = new FileOutputStream(pcm)) {
                os.write(new byte[44]);
                int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                int size = Math.max(min, SAMPLE_RATE / 5);
                record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, size * 2);
                record.startRecording();
                long max = (long) maxSeconds * SAMPLE_RATE;
                short[] buf = new short[size];
                byte[] bytes = new byte[size * 2];
                ok = true;
                while (mRecording && session == mRecordSession && samples < max) {
                    int n = record.read(buf, 0, (int) Math.min(buf.length, max - samples));
                    if (n < 0) {
                        ok = false;
                        break;
                    }
                    int peak = 0;
                    for (int i = 0; i < n; i++) {
                        peak = Math.max(peak, Math.abs(buf[i]));
                        bytes[2 * i] = (byte) buf[i];
                        bytes[2 * i + 1] = (byte) (buf[i] >> 8);
                    }
                    os.write(bytes, 0, n * 2);
                    mAmplitude = peak;
                    samples += n;
                }
            } catch (Exception e) {
                ok = false;
            } finally {
                if (record != null) {
                    try {
                        record.stop();
                    } catch (IllegalStateException ignored) {
                    }
                    record.release();
                }
            }
            if (session == mRecordSession) {
                mRecording = false;
                mAmplitude = 0;
            }
            ok = ok && samples > 0 && writeWavHeader(pcm, samples)
                    && FfmpegRunner.run("-f", "wav", "-i", pcm.getPath(), "-c:a", "aac", "-b:a", "64k", out.getPath());
            pcm.delete();
            boolean success = ok;
            int duration = (int) (samples * 1000 / SAMPLE_RATE);
            mHandler.post(() -> {
                mPath = success ? out.getPath() : "";
                mDuration = success ? duration : 0;
                if (callback != null) {
                    callback.onCompletion(success);
                }
            });
        }).start();
    }

    public void stopRecord() {
        mRecording = false;
    }

    /** Peak level (0 to 32767) of the latest microphone buffer, 0 when not recording. */
    public int getAmplitude() {
        return mAmplitude;
    }

    /** Path of the last finished recording, empty when there is none. */
    public String getPath() {
        return mPath;
    }

    public void setAudioPathEmpty() {
        mPath = "";
    }

    /** Length in ms of the file being played, else of the last recording. */
    public int getDuration() {
        return mDuration;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    /** Plays a file or URL; callback gets true at the end, false on failure. */
    public void startPlay(String path, Callback callback) {
        stopPlay();
        if (path == null || path.isEmpty()) {
            if (callback != null) {
                callback.onCompletion(false);
            }
            return;
        }
        MediaPlayer player = new MediaPlayer();
        mPlayer = player;
        mPlayCallback = callback;
        mPlaying = true;
        player.setOnPreparedListener(mp -> {
            mDuration = mp.getDuration();
            mp.start();
        });
        player.setOnCompletionListener(mp -> finish(mp, true));
        player.setOnErrorListener((mp, what, extra) -> {
            finish(mp, false);
            return true;
        });
        try {
            player.setDataSource(path);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            finish(player, false);
        }
    }

    public void stopPlay() {
        MediaPlayer player = mPlayer;
        mPlayer = null;
        mPlayCallback = null;
        mPlaying = false;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
        }
    }

    private void finish(MediaPlayer mp, boolean success) {
        if (mp != mPlayer) {
            return;
        }
        Callback callback = mPlayCallback;
        mPlayer = null;
        mPlayCallback = null;
        mPlaying = false;
        mp.release();
        if (callback != null) {
            callback.onCompletion(success);
        }
    }

    private static boolean writeWavHeader(File file, long samples) {
        long dataLen = samples * 2;
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            byte[] h = new byte[44];
            putStr(h, 0, "RIFF");
            putInt(h, 4, (int) (36 + dataLen));
            putStr(h, 8, "WAVEfmt ");
            putInt(h, 16, 16);
            h[20] = 1; // PCM
            h[22] = 1; // mono
            putInt(h, 24, SAMPLE_RATE);
            putInt(h, 28, SAMPLE_RATE * 2);
            h[32] = 2;
            h[34] = 16;
            putStr(h, 36, "data");
            putInt(h, 40, (int) dataLen);
            raf.seek(0);
            raf.write(h);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static void putStr(byte[] b, int off, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[off + i] = (byte) s.charAt(i);
        }
    }

    private static void putInt(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
        b[off + 2] = (byte) (v >> 16);
        b[off + 3] = (byte) (v >> 24);
    }
}
