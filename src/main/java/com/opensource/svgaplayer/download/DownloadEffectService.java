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
 * Job service that downloads two fixed beauty bundles into the EffectManager cache, skipping any
 * already cached.
 */
public class DownloadEffectService extends JobIntentService {
    /**
     * JobIntentService expects the same job id for every enqueue of one service class.
     */
    private static final int JOB_ID = 10002;
    private int svgaALLLoadCount;
    private int svgaLoadCount;
    private static final String TAG = "DownloadService";

    public static boolean isFinishDownLoad;
    public List<DownloadBeautyBean> list =new ArrayList<>();

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context.getApplicationContext(), DownloadEffectService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        list.clear();
        svgaALLLoadCount = 0;
        svgaLoadCount = 0;

        DownloadBeautyBean faceBeauty = new DownloadBeautyBean();
        faceBeauty.setDownloadUrl("https://files.example/resource/face_beautification.bundle");
        faceBeauty.setBeautyName("face_beautification.bundle");
        list.add(faceBeauty);

        DownloadBeautyBean aiFaceBeauty = new DownloadBeautyBean();
        aiFaceBeauty.setDownloadUrl("https://files.example/resource/ai_face_processor.bundle");
        aiFaceBeauty.setBeautyName("ai_face_processor.bundle");
        list.add(aiFaceBeauty);
        for (DownloadBeautyBean bean : list) {
            File file = getCacheFile(this, getCacheKey(this, bean.getDownloadUrl(), bean.getBeautyName()));
            if (file == null || !file.exists()) {
                svgaALLLoadCount++;
            }
        }

        downloadResourceFile(this);

    }

    /**
     * 美颜框架资源文件下载
     *
     */
    private void  downloadResourceFile(Context context) {
        // One thread per bundle; both downloads can run at once.
        ExecutorService pool = Executors.newFixedThreadPool(2);
        for (DownloadBeautyBean downloadBeautyBean : list) {
            pool.execute(()->{
                if (downloadBeautyBean != null) {
                    // The cache key is derived from URL and name by EffectManager; a file already
                    // stored under that key means no download.
                    String cacheKey = getCacheKey(context, downloadBeautyBean.getDownloadUrl(), downloadBeautyBean.getBeautyName());
                    File file = getCacheFile(context, cacheKey);
                    // A null cache file is treated the same as a missing one.
                    if (file != null && file.exists()) {
                        Log.e(TAG, cacheKey+"已存在");
                    } else {
                        downloadEffectFiles(context, downloadBeautyBean.getDownloadUrl(), downloadBeautyBean.getBeautyName());
                    }
                }
            });
        }
    }

    /**
     * 获取下载缓存键
     *
     * @param context
     * @param downloadUrl
     * @param cacheDes
     * @return
     */
    protected String getCacheKey(Context context, String downloadUrl, String cacheDes) {
        return EffectManager.obtain(context).getCacheKey(downloadUrl, cacheDes);
    }

    /**
     * 获取下载缓存文件
     *
     * @param context
     * @param cacheKey
     * @return
     */
    protected File getCacheFile(Context context, String cacheKey) {
        return EffectManager.obtain(context).getCacheFile(cacheKey);
    }

    /**
     * 美颜框资源文件下载完成重命名
     *
     * @param context
     * @param downLoadUrl
     * @param cacheKey
     */
    private void downloadEffectFiles(final Context context, String downLoadUrl, String cacheKey) {
        // Downloads go into the EffectManager cache root rather than a caller-given path.
        String cacheRootDir = EffectManager.obtain(context).getCacheDir();
        // Despite its name, this is the bundle name and is used as the file name inside
        // cacheRootDir.
        final String cacheDir = cacheKey;
        // Uses the same URL and name as the lookup in downloadResourceFile, so the renamed file
        // ends up under the key that lookup checks.
        String downloadKey = EffectManager.obtain(context).getCacheKey(downLoadUrl, cacheDir);
        DownloadMangerV2.download(downLoadUrl, cacheRootDir, cacheDir, new DownloadListener() {
            @Override
            public void onCheckerStartDownload() {

            }

            @Override
            public void onCheckerDownloading(int progress) {

            }

            @Override
            public void onCheckerDownloadSuccess(File file) {
                // Successes and failures both advance the counter; the finish flag is set once it
                // equals svgaALLLoadCount.
                svgaLoadCount++;
                Log.e(TAG, "onCheckerDownloadSuccess: Effect下载完毕" + file.getAbsolutePath());
                if (svgaALLLoadCount==svgaLoadCount) {
                    isFinishDownLoad = true;
                }
                EffectManager.obtain(context).rename(file, downloadKey);
            }

            @Override
            public void onCheckerDownloadFail() {
                svgaLoadCount++;
                Log.e(TAG, "onCheckerDownloadFail: 下载错误svgaALLLoadCount:" + svgaALLLoadCount + " svgaLoadCount:" + svgaLoadCount);
                if (svgaALLLoadCount==svgaLoadCount) {
                    isFinishDownLoad = true;
                }
                //失败移除升级文件，下次继续下载
                EffectManager.obtain(context).deleteFile(new File(cacheRootDir, cacheDir));
            }
        });
    }
}
