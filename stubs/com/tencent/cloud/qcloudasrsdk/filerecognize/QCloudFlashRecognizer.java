// Stand-in for Tencent Cloud ASR flash recognition (qcloudasrsdk, not served): recognizes the file on this machine with
// pocketsphinx (its US-English model; ffmpeg makes the 16 kHz mono wav it reads) and answers on the main thread with
// JSON holding the text in flash_result[0].text.
package com.tencent.cloud.qcloudasrsdk.filerecognize;

import android.os.Handler;
import android.os.Looper;

import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class QCloudFlashRecognizer {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private QCloudFlashRecognizerListener callback;

    /**
     * The credentials are ignored here, since nothing is sent anywhere; the real recognizer uses
     * them to sign its requests to the Tencent Cloud service.
     */
    public QCloudFlashRecognizer(String appId, String secretId, String secretKey) {
    }

    public void setCallback(QCloudFlashRecognizerListener callback) {
        this.callback = callback;
    }

    /** Starts recognition of params' file; returns 0 when started, -1 when there is no file to recognize. */
    public int recognize(QCloudFlashRecognitionParams params) {
        if (params == null || params.getPath() == null || params.getPath().isEmpty()) {
            return -1;
        }
        final String path = params.getPath();
        Thread worker = new Thread(() -> {
            String result = "";
            Exception error = null;
            File wav = null;
            try {
                if (!new File(path).exists()) {
                    throw new IOException("no such file: " + path);
                }
                wav = File.createTempFile("flash_asr", ".wav");
                String[] out = new String[1];
                if (run(Arrays.asList(System.getProperty("ffmpeg.path", "/usr/bin/ffmpeg"), "-nostdin", "-y",
                        "-i", path, "-ar", "16000", "-ac", "1", "-f", "wav", wav.getPath()), out) != 0) {
                    throw new IOException("cannot decode " + path + ": " + out[0]);
                }
                if (run(Arrays.asList(System.getProperty("pocketsphinx.path", "/usr/bin/pocketsphinx_continuous"),
                        "-infile", wav.getPath(), "-logfn", "/dev/null"), out) != 0) {
                    throw new IOException("recognition failed: " + out[0]);
                }
                String text = out[0].trim().replaceAll("\\s+", " ");
                // Each answer here holds one sentence with only channel_id and text, unlike the
                // service's answer, whose flash_result entries also carry a sentence_list with
                // per-sentence timing.
                JSONArray sentences = new JSONArray().put(new JSONObject().put("channel_id", 0).put("text", text));
                result = new JSONObject()
                        .put("request_id", UUID.randomUUID().toString())
                        .put("status", 0)
                        .put("message", "success")
                        .put("flash_result", sentences)
                        .toString();
            } catch (Exception e) {
                error = e;
            } finally {
                if (wav != null) {
                    wav.delete();
                }
            }
            final String answer = result;
            final Exception exception = error;
            mainHandler.post(() -> {
                if (callback != null) {
                    callback.recognizeResult(this, answer, exception);
                }
            });
        }, "flash-asr");
        worker.setDaemon(true);
        worker.start();
        return 0;
    }

    /** Runs a command, keeping its standard output in out[0]; returns its exit code. */
    private static int run(List<String> command, String[] out) throws Exception {
        Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = p.getInputStream()) {
            in.transferTo(buffer);
        }
        out[0] = buffer.toString(StandardCharsets.UTF_8.name());
        return p.waitFor();
    }
}
