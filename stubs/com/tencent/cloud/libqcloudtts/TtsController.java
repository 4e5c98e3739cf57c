// Stand-in for Tencent Cloud TTS's TtsController (libqcloudtts, not served): synthesizes speech on this machine with
// espeak-ng (voice type, language, speed and volume mapped onto espeak-ng's variants and options; emotion has no
// counterpart) and hands the audio, as mp3 made by ffmpeg, to the listener on the main thread.
package com.tencent.cloud.libqcloudtts;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TtsController {

    private static TtsController sInstance;

    /** espeak-ng voice variants, picked by the online voice type. */
    private static final String[] VARIANTS = {"m1", "f1", "m2", "f2", "m3", "f3", "m4", "f4", "m5", "f5"};
    /** Speed factor for online speeds -2 .. 6, as the app's speed slider labels them. */
    private static final float[] SPEED_FACTORS = {0.6f, 0.8f, 1f, 1.2f, 1.5f, 2f, 2f, 2f, 2.5f};

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "tts-synthesize");
        t.setDaemon(true);
        return t;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Context context;
    private TtsResultListener listener;
    private int voiceType;
    private int language = 1;
    private float speed;
    private float volume;

    public static synchronized TtsController getInstance() {
        if (sInstance == null) {
            sInstance = new TtsController();
        }
        return sInstance;
    }

    public static synchronized void release() {
        sInstance = null;
    }

    public void init(Context context, TtsMode mode, TtsResultListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    /** Starts synthesis of text; the result arrives through the listener. Returns an error only when it cannot start. */
    public TtsError synthesize(String text) {
        if (context == null || listener == null) {
            return new TtsError(-1, "TtsController is not initialised");
        }
        if (text == null || text.trim().isEmpty()) {
            return new TtsError(-2, "text is empty");
        }
        final TtsResultListener target = listener;
        final String utteranceId = UUID.randomUUID().toString();
        final String requestId = UUID.randomUUID().toString();
        final List<String> voiceArgs = Arrays.asList(
                "-v", (language == 2 ? "en-us" : "cmn") + "+" + VARIANTS[Math.abs(voiceType) % VARIANTS.length],
                "-s", String.valueOf(Math.round(175 * speedFactor())),
                "-a", String.valueOf(Math.max(0, Math.min(200, Math.round(100 + 10 * volume)))));
        executor.execute(() -> {
            File dir = new File(context.getCacheDir(), "tts");
            File txt = new File(dir, utteranceId + ".txt");
            File wav = new File(dir, utteranceId + ".wav");
            File mp3 = new File(dir, utteranceId + ".mp3");
            try {
                dir.mkdirs();
                Files.write(txt.toPath(), text.getBytes(StandardCharsets.UTF_8));
                String[] out = new String[1];
                List<String> espeak = new ArrayList<>(Arrays.asList(
                        System.getProperty("espeak.path", "/usr/bin/espeak-ng"), "-b", "1"));
                espeak.addAll(voiceArgs);
                espeak.addAll(Arrays.asList("-f", txt.getPath(), "-w", wav.getPath()));
                int code = run(espeak, out);
                if (code == 0) {
                    code = run(Arrays.asList(System.getProperty("ffmpeg.path", "/usr/bin/ffmpeg"), "-nostdin", "-y",
                            "-i", wav.getPath(), "-codec:a", "libmp3lame", "-q:a", "4", mp3.getPath()), out);
                }
                if (code != 0 || !mp3.exists()) {
                    TtsError error = new TtsError(code, "synthesis failed",
                            new TtsError.ServiceError(String.valueOf(code), "synthesis failed", out[0]));
                    mainHandler.post(() -> target.onError(error, utteranceId, text));
                    return;
                }
                byte[] audio = Files.readAllBytes(mp3.toPath());
                mainHandler.post(() -> target.onSynthesizeData(audio, utteranceId, text, 0, requestId));
            } catch (Exception e) {
                TtsError error = new TtsError(-3, String.valueOf(e.getMessage()));
                mainHandler.post(() -> target.onError(error, utteranceId, text));
            } finally {
                txt.delete();
                wav.delete();
                mp3.delete();
            }
        });
        return null;
    }

    private float speedFactor() {
        int index = Math.round(speed) + 2;
        return SPEED_FACTORS[Math.max(0, Math.min(SPEED_FACTORS.length - 1, index))];
    }

    /** Runs a command, keeping its output in out[0]; returns its exit code. */
    private static int run(List<String> command, String[] out) throws Exception {
        Process p = new ProcessBuilder(command).redirectErrorStream(true).start();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(buffer);
        }
        out[0] = buffer.toString(StandardCharsets.UTF_8.name());
        return p.waitFor();
    }

    public void setOnlineVoiceType(int voiceType) {
        this.voiceType = voiceType;
    }

    public void setOnlineVoiceSpeed(float speed) {
        this.speed = speed;
    }

    public void setOnlineVoiceVolume(float volume) {
        this.volume = volume;
    }

    /** 1 Chinese (espeak-ng "cmn", which reads Latin text as English), 2 English. */
    public void setOnlineVoiceLanguage(int language) {
        this.language = language;
    }

    // espeak-ng has no emotions, and no service is reached: the settings below are taken and have no effect.
    public void setOnlineEmotionCategory(String category) {
    }

    public void setOnlineEmotionIntensity(int intensity) {
    }

    public void setSecretId(String secretId) {
    }

    public void setSecretKey(String secretKey) {
    }

    public void setOnlineProjectId(int projectId) {
    }

    public void setConnectTimeout(int millis) {
    }

    public void setReadTimeout(int millis) {
    }

    public void setCheckNetworkIntervalTime(int millis) {
    }

    public void setOnlineParam(String key, Object value) {
    }
}
