package com.opensource.svgaplayer.download;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.opensource.svgaplayer.DownloadBeautyBean;
import com.opensource.svgaplayer.EffectManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * JobIntentService that downloads each URL in the "list" extra into path, skipping names already
 * on disk.
 */
public class DownloadVideoDemoService extends JobIntentService {

    /**
     * Must stay fixed for this class and differ from other services' ids; the SVG service uses
     * 10004.
     */
    private static final int JOB_ID = 10003;

    /**
     * Convenience method for enqueuing work in to this service.
     *
     * @param context Context
     * @param work    Intent
     */
    public static void enqueueWork(Context context, Intent work) {
        // The application context is used so queued work does not hold on to an Activity.
        enqueueWork(context.getApplicationContext(), DownloadVideoDemoService.class, JOB_ID, work);
    }

    /**
     * Static and overwritten by each job, so readers only ever see the latest request.
     */
    public static List<String> stringList = new ArrayList<>();
    public static boolean isFinishDownLoad = false;
    public static String path = "";
    public List<DownloadBeautyBean> list = new ArrayList<>();


    //    下載列表回答次數
    private int svgaLoadCount = 0;
    private int svgaALLLoadCount;
    private static final String TAG = "DownloadService";

    public DownloadVideoDemoService() {

    }

    @Override
    protected void onHandleWork(Intent intent) {
        stringList = intent.getStringArrayListExtra("list");
        // Names are appended directly to path, so path should end with a separator.
        path = intent.getStringExtra("path");


        // A null or empty list does nothing and leaves isFinishDownLoad unchanged.
        if (stringList != null && stringList.size() > 0) {
            list.clear();
            svgaALLLoadCount = 0;
            svgaLoadCount = 0;
            for (int i = 0; i < stringList.size(); i++) {
                DownloadBeautyBean beautyBean = new DownloadBeautyBean();
                beautyBean.setDownloadUrl(stringList.get(i));
                // The file name is the last URL segment: "v/a.mp4" gives "a.mp4". With no slash,
                // -1 + 1 = 0 keeps the whole string.
                beautyBean.setBeautyName(stringList.get(i).substring(stringList.get(i).lastIndexOf("/") + 1));

                list.add(beautyBean);
                if (!new File(path + beautyBean.getBeautyName()).exists()) {
                    svgaALLLoadCount++;
                }
            }
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();

            }
            downloadResourceFile(DownloadVideoDemoService.this);

        }
    }


    /**
     * 仅下载本地尚不存在的文件
     */
    private void downloadResourceFile(Context context) {
        // Runs up to 100 downloads at once. shutdown returns without waiting, so onHandleWork ends
        // before the downloads do.
        ExecutorService executorService = Executors.newFixedThreadPool(100);
        for (DownloadBeautyBean effectBean : list) {
            executorService.execute(() -> {
                if (effectBean != null) {
                    if (!new File(path + effectBean.getBeautyName()).exists()) {
                        downloadEffectFiles(context, effectBean.getDownloadUrl(), effectBean.getBeautyName());
                    }
                }
            });
        }
        executorService.shutdown();
    }

    protected String getVideoCacheKey(Context context, String url, String beautyId) {
        return EffectManager.obtain(context).getVideoCacheKey(url, beautyId);
    }

    protected File getCacheVideoFile(Context context, String url) {
        return EffectManager.obtain(context).getCacheVideoFile(url);
    }


    /**
     * 下载素材文件
     */
    private void downloadEffectFiles(Context context, String url, final String name) {
        DownloadMangerV2.download(url, path, name, new DownloadListener() {
            @Override
            public void onCheckerStartDownload() {
            }

            @Override
            public void onCheckerDownloading(int progress) {

            }

            @Override
            public void onCheckerDownloadSuccess(File file) {
                // Success and failure both count, so the flag means every attempt has settled.
                svgaLoadCount++;
                Log.e(TAG, "onCheckerDownloadSuccess: Effect下载完毕" + file.getAbsolutePath());
                if (svgaALLLoadCount == svgaLoadCount) {
                    isFinishDownLoad = true;
                }
                EffectManager.obtain(context).rename(file, name);
            }

            @Override
            public void onCheckerDownloadFail() {
                svgaLoadCount++;
                Log.e(TAG, "onCheckerDownloadFail: 下载错误" + "svgaALLLoadCount:" + svgaALLLoadCount + " svgaLoadCount:" + svgaLoadCount);
                if (svgaALLLoadCount == svgaLoadCount) {
                    isFinishDownLoad = true;
                }

                // A failed download removes the partly written file at path/name.
                EffectManager.obtain(context).deleteFile(new File(path, name));
            }
        });
    }


}
