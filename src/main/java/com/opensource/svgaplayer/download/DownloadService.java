/*
 * Runs as a queued background job that builds an EffectCacheData with one DownloadEffect. It keeps
 * the entries whose download URL is non-empty and not already cached according to EffectManager,
 * then downloads each one into EffectManager's cache directory. Each download is written under a
 * temporary name. On success the file and its cache key are handed to EffectManager.rename; on
 * failure the temporary file is deleted. Both outcomes increment svgaLoadCount, and the static
 * isFinishDownLoad is set when that count reaches the number of queued files, or at once when
 * nothing needs downloading.
 */
package com.opensource.svgaplayer.download;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.opensource.svgaplayer.EffectCacheData;
import com.opensource.svgaplayer.EffectCacheData.DownloadEffect;
import com.opensource.svgaplayer.EffectCacheData.DownloadModel;
import com.opensource.svgaplayer.EffectManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadService extends JobIntentService {
    private static final int JOB_ID = 10001;
    /**
     * Number of files queued in this job; it is set before any task starts.
     */
    private int svgaALLLoadCount;
    /**
     * Count of finished downloads; success and failure both increment it.
     */
    private int svgaLoadCount;
    private static final String TAG = "DownloadService";

    /**
     * Static, so other code can read it without holding the service instance.
     */
    public static boolean isFinishDownLoad;

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent intent) {
        // Uses the application context and the fixed JOB_ID, so every call queues under the same
        // job id.
        enqueueWork(context.getApplicationContext(), DownloadService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {

        // The intent is not read; the work list is built here with a single entry.
        EffectCacheData effectCacheData=new EffectCacheData();
        DownloadEffect effect = new DownloadEffect();
        effect.setId("123");
        effect.setGiftSvga("http://cdn.example/gift/svg/e82d8892c9683fde429118619cb9c99f99d7aa4a.svga");
        effect.setGiftName("晚安");
        effect.setVersionNum("123");
        List<DownloadEffect> list=new ArrayList<>();
        list.add(effect);
        effectCacheData.setList(list);
        downloadResourceFile(this,effectCacheData);
    }


    /**
     * 下载SVGA资源文件
     *
     */
    private void  downloadResourceFile(final Context context,EffectCacheData effectCacheData) {
        List<DownloadModel> downloadFiles = getDownloadSVGAFiles(effectCacheData);
        // An empty list means every entry is cached or has no URL, so the flag is set and no pool
        // is created.
        if (downloadFiles == null || downloadFiles.size() == 0) {//下载完成
            isFinishDownLoad = true;
            return;
        }
        int threadCount= downloadFiles == null ?0: downloadFiles.size();
        // Stored before any task is submitted, so each callback compares against the final total.
        svgaALLLoadCount=threadCount;
        if(threadCount==0)
        {
            isFinishDownLoad = true;
        }
        // One task per file runs on a pool of up to 100 threads. shutdown lets submitted tasks
        // finish but does not wait for them.
        ExecutorService pool = Executors.newFixedThreadPool(100);
        if (downloadFiles != null && downloadFiles.size() > 0) {
            for (DownloadModel downloadEffect : downloadFiles) {
                pool.execute(()->{
                    if (downloadEffect != null) {
                        Log.e(TAG, "下载SVGA资源下载："+downloadEffect.getDownloadId());
                        downloadSVGAFiles(context, downloadEffect.getDownloadUrl(), downloadEffect.getDownloadDes(), downloadEffect.getDownVersion());
                    }
                });
            }
        }
        pool.shutdown();
    }


    /**
     * SVGA资源文件下载完成重命名
     *
     * @param context
     * @param downLoadUrl
     * @param cacheDes
     */
    private void downloadSVGAFiles(final Context context, String downLoadUrl, String cacheDes, String versionNum) {
        String cacheRootDir = EffectManager.obtain(context).getCacheDir();
        // The cache key comes from the same URL and description pair that getDownloadSVGAFiles
        // checked with cacheExists.
        String cacheKey = EffectManager.obtain(context).getCacheKey(downLoadUrl, cacheDes);
        //下载的临时文件名
        String cacheDir = String.format("temp_%s_%s", System.currentTimeMillis(), cacheKey);
        Log.e(TAG, "downloadKey"+cacheDir);
        Log.e(TAG, "cacheKey"+cacheKey);
        Log.e(TAG, "cacheDir"+cacheRootDir);
        // Downloads into the cache root under the temporary name, not the final key.
        DownloadMangerV2.download(downLoadUrl, cacheRootDir, cacheDir, new DownloadListener() {
            @Override
            public void onCheckerStartDownload() {

            }

            @Override
            public void onCheckerDownloading(int progress) {

            }

            @Override
            public void onCheckerDownloadSuccess(File file) {
                svgaLoadCount++;
                Log.e(TAG, "onCheckerDownloadSuccess: Effect下载完毕svgaALLLoadCount:" + svgaALLLoadCount + " svgaLoadCount:" + svgaLoadCount);
                if (svgaALLLoadCount==svgaLoadCount) {
                    isFinishDownLoad = true;
                }
                // Hands the finished temporary file and the cache key to EffectManager.rename.
                EffectManager.obtain(context).rename(file, cacheKey);
            }

            @Override
            public void onCheckerDownloadFail() {
                // Failures count toward the total too. The temporary file is then deleted by the
                // same root and name that were passed to download.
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

    /**
     * 查询缓存中不存在需要下载的SVGA文件
     * @param effectCacheData
     * @return list
     */
    private List<DownloadModel> getDownloadSVGAFiles(EffectCacheData effectCacheData) {
        List<DownloadEffect> effects =effectCacheData.getEffects();
        List<DownloadModel> downloadModel = new ArrayList<>();
        // A null effects list yields an empty result, so this method never returns null.
        if (effects != null) {
            for (DownloadEffect downloadEffect : effects) {
                // TextUtils.isEmpty is true for both null and "", so entries without a URL are
                // skipped.
                if (!TextUtils.isEmpty(downloadEffect.getDownloadUrl())) {
                    boolean cacheExist = EffectManager.obtain(this).cacheExists(downloadEffect.getDownloadUrl(), downloadEffect.getDownloadDes());
                    if (cacheExist == false) {
                        // DownloadEffect entries go into a DownloadModel list, so DownloadEffect
                        // is a subtype of DownloadModel.
                        downloadModel.add(downloadEffect);
                        continue;
                    }
                }
            }
        }
        return downloadModel;
    }

}
