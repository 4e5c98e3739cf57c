/*
 * Abstract OkHttp callback that writes a response body to the file name inside folder path, and
 * reports progress, success or failure to the subclass hooks. The network and file work runs on
 * the thread OkHttp calls it from. Every hook is posted through a main-looper Handler, so
 * subclasses may update the UI from them.
 */
package com.opensource.svgaplayer.download;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * @Description: 下载回调
 */
public abstract class FileCallBack implements Callback {
    /**
     * 目标文件存储的文件夹路径
     */
    private String path;
    /**
     * 目标文件存储的文件名
     */
    private String name;
    /**
     * Bound to the main looper in the constructor, so the callback can be created on any thread.
     */
    private Handler handler;


    public FileCallBack(String path, String name) {
        this.path = path;
        this.name = name;
        handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFailure(Call call, final IOException e) {
        // A network error never reaches the body and only posts the failure hook to the main
        // thread.
        handler.post(() -> onDownloadFailed());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // With a null or empty path nothing is written and no hook is called at all.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        // 储存下载文件的目录
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        try {
            is = response.body().byteStream();
            // A non-2xx status is thrown here so the catch below reports it as a failure, in the
            // same way as any read or write error.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }

            response.body().contentLength();
            File file = new File(path, name);
            if (file.exists()) {
                // 如果文件存在，则先删除文件
                file.delete();
            } else {
                // 创建文件
                file.createNewFile();
            }
            fos = new FileOutputStream(file);
            long sum = 0;
            while ((len = is.read(buf)) != -1) {
                final long total1 = response.body().contentLength();
                fos.write(buf, 0, len);
                sum += len;
                // Example: for a 10240-byte body, the first 2048-byte read gives 2048/10240*100 =
                // 20. An unknown length of -1 gives a negative value, which the check below keeps
                // from being posted.
                int progress = (int) (sum * 1.0D / total1 * 100);
                // At most one main-thread message is posted per 2048-byte read, and only when the length is known.
                if (total1 > 0) {
                    handler.post(() -> onDownloading(progress));
                }
            }
            // Success is posted only after the whole body has been written and flushed.
            fos.flush();
            // 下载成功，回调下载得到的文件
            final File finalFile = file;
            final Call finalCall = call;
            final Response finalResponse = response;
            handler.post(() -> onSuccess(finalFile, finalCall, finalResponse));
        } catch (Exception e) {
            handler.post(() -> onDownloadFailed());
        } finally {
            // Each stream is closed in its own try and close errors are ignored, so a failing
            // close of one stream doesn't stop the other from closing.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
            }

        }
    }


    /**
     * 下载成功
     */
    public abstract void onSuccess(File file, Call call, Response response);

    /**
     * @param progress 下载进度
     */
    public abstract void onDownloading(int progress);


    /**
     * 下载失败
     */
    public abstract void onDownloadFailed();


}
