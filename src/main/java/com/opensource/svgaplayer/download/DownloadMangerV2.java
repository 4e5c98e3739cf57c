/*
 * Each call starts a new thread, and all calls share one OkHttpClient. Every listener callback
 * runs on that thread, not the main thread: start first, then progress while bytes arrive, then
 * success. Fail is called on a non-2xx answer, a missing body or any exception.
 */
package com.opensource.svgaplayer.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file to dir/fileName on a background thread, reporting start, progress (0-100),
 * the finished file or failure to the listener.
 */
public class DownloadMangerV2 {

    /**
     * One client for all downloads, so they share its connection pool and threads.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void download(String url, String dir, String fileName, DownloadListener listener) {
        new Thread(() -> {
            listener.onCheckerStartDownload();
            File file = new File(dir, fileName);
            try (Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    listener.onCheckerDownloadFail();
                    return;
                }
                file.getParentFile().mkdirs();
                // -1 when the server sends no length; progress is then never reported.
                long total = body.contentLength();
                long done = 0;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    for (int n; (n = in.read(buf)) != -1; ) {
                        out.write(buf, 0, n);
                        done += n;
                        // For example, 4,096 of 16,384 bytes gives 25; done * 100 is computed in
                        // long, so large files do not overflow before the division.
                        if (total > 0) listener.onCheckerDownloading((int) (done * 100 / total));
                    }
                }
                listener.onCheckerDownloadSuccess(file);
            } catch (Exception e) {
                listener.onCheckerDownloadFail();
            }
        }).start();
    }
}
