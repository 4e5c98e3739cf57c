/*
 * Turns a recording into a voice-changed audio file by building an ffmpeg audio filter chain and
 * running it through FfmpegRunner. The filter string comes either from a preset type
 * (presetFilter) or from a list of DIY groups (customFilter, groupFilter, value), and render
 * checks the paths before running ffmpeg with it. Previews render to one shared cache file and
 * play through a single static MediaPlayer, while saves report to an IAiSoundListener through
 * deliver. The async methods queue their work on one background thread, and all callbacks and
 * player changes are posted to the main looper.
 */
package com.calvotix.vip;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import com.calvotix.vip.app.bean.AddCustomSound;
import com.calvotix.vip.app.utils.FfmpegRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local voice effects. A type from ext.getFmodType picks a preset; the DIY screen passes
 * AddCustomSound groups (type 1 to 9) whose child values drive the filters. Each render decodes
 * the input, applies the effect chain and encodes the file named by the output path (its
 * extension picks the format) through ffmpeg.
 */
public class AiSound {

    /**
     * Preset types read by presetFilter; TYPE_NORMAL and any unlisted value fall through to the
     * pass-through filter anull.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_LOLITA = 1;
    public static final int TYPE_UNCLE = 2;
    public static final int TYPE_THRILLER = 3;
    public static final int TYPE_FUNNY = 4;
    public static final int TYPE_ETHEREAL = 5;
    public static final int TYPE_CHORUS = 6;
    public static final int TYPE_TREMOLO = 7;

    /**
     * Every render works at this rate: the input is resampled to it before the effects, the pitch
     * filters scale from it, and the output is written at it.
     */
    private static final int RATE = 44100;

    /**
     * Render results. Callers implement either form: onFinish/onError, or
     * OnComplete/OnCancel/OnError. Both are called.
     */
    public interface IAiSoundListener {
        default void onFinish(String inputSoundPath, String outputSoundPath, int type) {
        }

        default void onError(String msg) {
        }

        default void OnComplete(int saveStatus, String sPath) {
        }

        default void OnCancel() {
        }

        default void OnError(String s) {
        }
    }

    private static Context sContext;
    private static String sSourcePath;
    private static MediaPlayer sPlayer;
    /**
     * A single thread, so queued renders run one at a time in the order they were submitted.
     */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        // Keeps the application context where there is one, so the static field does not hold on
        // to an Activity.
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Remembers the source the DIY screen works on. */
    public static void initSound(String path) {
        sSourcePath = path;
    }

    /** Renders the preset effect to a temporary file and plays it. */
    public static void playSoundAsync(String path, int type) {
        // Playback starts only when render returns null; a failed preview gives no callback.
        WORKER.execute(() -> {
            File out = tempFile();
            if (render(path, out.getPath(), presetFilter(type)) == null) {
                play(out.getPath());
            }
        });
    }

    /** Renders the groups onto path and plays the result (runs on the calling thread). */
    public static void addCustomSound(String path, List<AddCustomSound> sounds) {
        // The ffmpeg run happens on the caller's thread, which waits for it to finish; only
        // playback is posted to the main thread.
        File out = tempFile();
        if (render(path, out.getPath(), customFilter(sounds)) == null) {
            play(out.getPath());
        }
    }

    public static void saveSoundAsync(String inputPath, String outputPath, int type, IAiSoundListener listener) {
        WORKER.execute(() -> deliver(render(inputPath, outputPath, presetFilter(type)), inputPath, outputPath, type, listener));
    }

    /**
     * Renders the groups onto soundPath; sourcePath is the recording reported back as the input.
     */
    public static void saveCustomSoundAsync(String soundPath, String sourcePath, String savePath,
                                            List<AddCustomSound> sounds, IAiSoundListener listener) {
        // Reports sourcePath, not soundPath, as the input, and 0 as the type.
        WORKER.execute(() -> deliver(render(soundPath, savePath, customFilter(sounds)), sourcePath, savePath, 0, listener));
    }

    public static boolean isPlay() {
        // Reads the field once, so a concurrent stopSound cannot null it between the check and the
        // call; a released player throws IllegalStateException, which is read as not playing.
        MediaPlayer player = sPlayer;
        try {
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        }
    }

    public static void stopSound() {
        // Clears the field before stopping, so the completion listener and isPlay no longer see
        // this player; release runs even when stop throws.
        MediaPlayer player = sPlayer;
        sPlayer = null;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
        }
    }

    private static void deliver(String error, String input, String output, int type, IAiSoundListener listener) {
        if (listener == null) {
            return;
        }
        // Success fires onFinish and then OnComplete with saveStatus 1; failure fires onError and
        // then OnError with the same message.
        MAIN.post(() -> {
            if (error == null) {
                listener.onFinish(input, output, type);
                listener.OnComplete(1, output);
            } else {
                listener.onError(error);
                listener.OnError(error);
            }
        });
    }

    private static void play(String path) {
        MAIN.post(() -> {
            stopSound();
            MediaPlayer player = new MediaPlayer();
            try {
                player.setDataSource(path);
                // Compares against the field, so a player that has already been replaced cannot
                // stop the newer preview.
                player.setOnCompletionListener(mp -> {
                    if (sPlayer == mp) {
                        stopSound();
                    }
                });
                // sPlayer is set only after start succeeds; on any exception the new player is
                // released, and sPlayer stays null from the stopSound above.
                player.prepare();
                player.start();
                sPlayer = player;
            } catch (Exception e) {
                player.release();
            }
        });
    }

    private static File tempFile() {
        File dir = sContext != null ? sContext.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        // The name is always the same, so each preview overwrites the last one.
        return new File(dir, "ai_sound_play.mp3");
    }

    /** Returns null on success, else the error message. */
    private static String render(String input, String output, String filter) {
        // Returns a message for the listener, or null once ffmpeg reports success.
        if (input == null || !new File(input).isFile()) {
            return "音频文件不存在";
        }
        if (output == null || output.isEmpty()) {
            return "输出路径为空";
        }
        File parent = new File(output).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        // The leading aresample brings any input to 44100 Hz, so that asetrate in the filters
        // scales from a known rate; -vn drops video streams and -ar fixes the output rate.
        boolean ok = FfmpegRunner.run("-i", input, "-vn", "-af", "aresample=" + RATE + "," + filter, "-ar", String.valueOf(RATE), output);
        return ok ? null : "变声失败";
    }

    private static String presetFilter(int type) {
        switch (type) {
            case TYPE_LOLITA:
                // Example: factor 1.6 gives asetrate=70560 followed by atempo=0.6250.
                return pitchShift(1.6);
            case TYPE_UNCLE:
                return pitchShift(0.8);
            case TYPE_THRILLER:
                return pitchShift(0.8) + ",tremolo=f=6:d=0.6,aecho=0.8:0.8:120:0.4";
            case TYPE_FUNNY:
                // asetrate at double the rate, so pitch and speed both double.
                return frequency(2.0);
            case TYPE_ETHEREAL:
                return "aecho=0.8:0.9:300|600:0.4|0.2";
            case TYPE_CHORUS:
                return "chorus=0.6:0.9:50|60|40:0.4|0.32|0.3:0.25|0.4|0.3:2|2.3|1.3";
            case TYPE_TREMOLO:
                return "tremolo=f=5:d=0.8";
            default:
                return "anull";
        }
    }

    private static String customFilter(List<AddCustomSound> sounds) {
        List<String> parts = new ArrayList<>();
        if (sounds != null) {
            for (AddCustomSound sound : sounds) {
                String f = groupFilter(sound);
                if (f != null) {
                    parts.add(f);
                }
            }
        }
        // Groups are chained in list order; a group that yields null adds nothing, and an empty
        // chain becomes anull.
        return parts.isEmpty() ? "anull" : String.join(",", parts);
    }

    private static String groupFilter(AddCustomSound sound) {
        switch (sound.getType()) {
            case 1: // 音调语速: tape pitch (speed and pitch together) and tempo, 50 = unchanged
                // Example: key 1 at 75 gives 2^0.5, which is asetrate=62367; key 2 at 25 gives
                // atempo=0.7071; 0 and 100 give the bounds 0.5 and 2.
                return frequency(Math.pow(2, (value(sound, 1, 50) - 50) / 50.0))
                        + ",atempo=" + fmt(clamp(Math.pow(2, (value(sound, 2, 50) - 50) / 50.0), 0.5, 2));
            case 2: // 音色: pitch shift keeping the length, 100 = unchanged
                // A value of 100 gives factor 1 and 150 gives 1.5; values outside 50–200 are
                // clamped to 0.5–2.
                return pitchShift(clamp(value(sound, 1, 100) / 100.0, 0.5, 2));
            case 3: { // 回声: delay ms, feedback %, echo level dB
                double delay = clamp(value(sound, 1, 500), 10, 1000);
                double feedback = clamp(value(sound, 2, 50) / 100.0, 0, 0.95);
                double level = db(value(sound, 3, 9));
                StringBuilder delays = new StringBuilder();
                StringBuilder decays = new StringBuilder();
                double gain = level;
                double sum = 1;
                // Each tap comes one more delay later, with its level capped at 1, and the gain is
                // then multiplied by feedback; the loop stops after five taps or once the gain is
                // below 0.01. With the defaults (500 ms, 0.5, 9 dB ≈ 2.818) the levels are 1, 1,
                // 0.7046, 0.3523 and 0.1762, and sum ends at 4.2331.
                for (int k = 1; k <= 5 && gain >= 0.01; k++) {
                    double d = Math.min(1, gain);
                    appendTap(delays, decays, delay * k, d);
                    sum += d;
                    gain *= feedback;
                }
                // A level below −40 dB yields no tap, so the group is dropped.
                if (delays.length() == 0) {
                    return null;
                }
                // The output gain is 1/sum, which is 0.2362 in the example above.
                return "aecho=1:" + fmt(1 / sum) + ":" + delays + ":" + decays;
            }
            case 4: { // 混响: decay time ms, early delay ms, density %, low gain dB, wet dB, dry dB
                double decayTime = clamp(value(sound, 1, 1500), 100, 20000);
                double early = clamp(value(sound, 2, 40), 0, 100);
                // Density sets the tap count: 0 gives 2 taps, 55 gives 7 and 100 gives 12.
                int taps = 2 + (int) (clamp(value(sound, 3, 100), 0, 100) / 10);
                double wet = Math.min(1, db(value(sound, 5, -6)));
                double dry = clamp(db(value(sound, 6, 0)), 0.001, 1);
                double span = Math.min(decayTime, 3000);
                StringBuilder delays = new StringBuilder();
                StringBuilder decays = new StringBuilder();
                double sum = dry;
                for (int k = 0; k < taps; k++) {
                    // Taps step evenly through at most 3 s of span, starting after early + 10 ms,
                    // and are stretched by 1, 1.13 and 1.26 in turn. With the defaults the first
                    // tap is at 50 + 1500/13 = 165.38 ms.
                    double t = early + 10 + span * (k + 1) / (taps + 1) * (1 + 0.13 * (k % 3));
                    // Each level falls by a factor of 10^-3 over decayTime, starting from wet; the
                    // first default tap gets 0.5012 × 10^-0.3308 ≈ 0.234.
                    double d = clamp(wet * Math.pow(10, -3 * t / decayTime), 0.001, 1);
                    appendTap(delays, decays, t, d);
                    sum += d;
                }
                // max(1, sum) means the output gain can only turn the mix down.
                String reverb = "aecho=" + fmt(dry) + ":" + fmt(1 / Math.max(1, sum)) + ":" + delays + ":" + decays;
                int low = value(sound, 4, 0);
                return low == 0 ? reverb : reverb + ",bass=g=" + low + ":f=250";
            }
            case 5: { // 合唱: wet level %, rate Hz, depth %
                // The wet level defaults to 0.01; depth percent maps 0–100 onto 0–4, so the
                // default 3 gives 0.12.
                double mix = clamp(value(sound, 1, 1) / 100.0, 0.01, 1);
                double rate = clamp(value(sound, 2, 1), 0.1, 20);
                double depth = clamp(value(sound, 3, 3) / 100.0 * 4, 0.1, 4);
                return "chorus=0.7:0.9:45|60:" + fmt(mix) + "|" + fmt(mix * 0.8) + ":" + fmt(rate) + "|"
                        + fmt(rate * 1.3) + ":" + fmt(depth) + "|" + fmt(depth * 1.2);
            }
            case 6: // 均衡: low, mid, high gain dB
                // The three gains go to ffmpeg unclamped, as whole dB.
                return "bass=g=" + value(sound, 1, 0) + ":f=300,equalizer=f=1000:t=o:w=2:g=" + value(sound, 2, 0)
                        + ",treble=g=" + value(sound, 3, 0) + ":f=3000";
            case 7: // 颤音: rate Hz, depth %
                return "tremolo=f=" + fmt(clamp(value(sound, 1, 5), 0.1, 20)) + ":d=" + fmt(clamp(value(sound, 2, 100) / 100.0, 0, 1));
            case 8: // 高通滤波: cut-off Hz, Q
                // Width type q, so key 2 is the filter's Q.
                return "highpass=f=" + fmt(clamp(value(sound, 1, 5000), 10, 20000)) + ":t=q:w=" + fmt(clamp(value(sound, 2, 1), 0.1, 10));
            case 9: // 低通滤波: cut-off Hz, Q
                return "lowpass=f=" + fmt(clamp(value(sound, 1, 5000), 10, 20000)) + ":t=q:w=" + fmt(clamp(value(sound, 2, 1), 0.1, 10));
            default:
                return null;
        }
    }

    /**
     * Keeps the delay and decay lists the same length and pipe-separated.
     */
    private static void appendTap(StringBuilder delays, StringBuilder decays, double delay, double decay) {
        if (delays.length() > 0) {
            delays.append('|');
            decays.append('|');
        }
        delays.append(fmt(delay));
        decays.append(fmt(decay));
    }

    /** Changes pitch by factor and keeps the length. */
    private static String pitchShift(double factor) {
        // asetrate shifts pitch and speed by factor, and atempo 1/factor restores the length;
        // atempo is held to 0.5–2.
        return frequency(factor) + ",atempo=" + fmt(clamp(1 / factor, 0.5, 2));
    }

    /** Plays back at factor times the rate: pitch and speed change together. */
    private static String frequency(double factor) {
        // Declares the samples to be at RATE × factor, rounded to whole Hz, then resamples back to
        // RATE.
        return "asetrate=" + Math.round(RATE * factor) + ",aresample=" + RATE;
    }

    /**
     * The first child with a matching key wins; a null child list or a missing key gives def.
     */
    private static int value(AddCustomSound sound, int key, int def) {
        if (sound.getChildVoice() != null) {
            for (AddCustomSound.CustomChildVoice child : sound.getChildVoice()) {
                if (child.getChildKey() == key) {
                    return child.getChildValue();
                }
            }
        }
        return def;
    }

    private static double db(double decibels) {
        // Decibels to linear gain: 0 dB → 1, −6 dB → 0.501, 9 dB → 2.818.
        return Math.pow(10, decibels / 20);
    }

    private static double clamp(double v, double min, double max) {
        return Math.max(min, Math.min(max, v));
    }

    private static String fmt(double v) {
        // Locale.US keeps a dot as the decimal separator whatever the device locale; four places,
        // as in 0.7071.
        return String.format(Locale.US, "%.4f", v);
    }
}
