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
 * Job service that downloads the single file named by the "url" extra into the directory given by
 * the "path" extra, skipping it when a file of the same name is already there.
 */
public class DownloadDynamicVideoService extends JobIntentService {
    private int svgaALLLoadCount;
    private int svgaLoadCount;
    private static final String TAG = "DownloadService";

    public static boolean isFinishDownLoad;
    public static String path ="";
    public List<DownloadBeautyBean> list =new ArrayList<>();

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent intent) {
        // The job id comes from the "job_id" extra and is 0 when the extra is absent.
        int jobId = intent.getIntExtra("job_id", 0);
        enqueueWork(context.getApplicationContext(), DownloadDynamicVideoService.class, jobId, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        String url = intent.getStringExtra("url");
        path   = intent.getStringExtra("path");
        list.clear();
        svgaALLLoadCount = 0;
        svgaLoadCount = 0;
        DownloadBeautyBean downloadBeautyBean = new DownloadBeautyBean();
        downloadBeautyBean.setDownloadUrl(url);
        // The file name is the URL text after its last "/", e.g. ".../svga/a.svga" gives "a.svga";
        // a URL with no "/" is used whole, since lastIndexOf returns -1.
        downloadBeautyBean.setBeautyName(url.substring(url.lastIndexOf("/")+1));
        list.add(downloadBeautyBean);
        if (!new File(path + downloadBeautyBean.getBeautyName()).exists()) {
            svgaALLLoadCount++;
        }

        // The target directory must exist before the download writes into it.
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        downloadResourceFile(this);
    }


    /**
     * 美颜框架资源文件下载
     *
     */
    private void  downloadResourceFile(final Context context) {
        ExecutorService pool = Executors.newFixedThreadPool(100);
        for (DownloadBeautyBean downloadBeautyBean : list) {
            pool.execute(()->{
                if (downloadBeautyBean != null) {
                    // Path and name are joined with no separator, so this check only matches when
                    // path ends with "/".
                    File downLoadFile = new File(path + downloadBeautyBean.getBeautyName());
                    if (!downLoadFile.exists()) {
                        downloadEffectFiles(context, downloadBeautyBean.getDownloadUrl(), downloadBeautyBean.getBeautyName());
                    }
                }
            });
        }
        // shutdown lets queued downloads run to the end but accepts no new tasks; it does not wait
        // for them.
        pool.shutdown();
    }


    /**
     * 美颜框资源文件下载完成重命名
     *
     * @param context
     * @param downLoadUrl
     * @param cacheKey
     */
    private void downloadEffectFiles(final Context context, String downLoadUrl, String cacheKey) {
        DownloadMangerV2.download(downLoadUrl, path, cacheKey, new DownloadListener() {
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
                // The completed file is renamed to the bean name, the name the existence check
                // above looks for.
                EffectManager.obtain(context).rename(file, cacheKey);
            }

            @Override
            public void onCheckerDownloadFail() {
                svgaLoadCount++;
                Log.e(TAG, "onCheckerDownloadFail: 下载错误svgaALLLoadCount:" + svgaALLLoadCount + " svgaLoadCount:" + svgaLoadCount);
                if (svgaALLLoadCount==svgaLoadCount) {
                    isFinishDownLoad = true;
                }
                //失败移除升级文件，下次继续下载
                EffectManager.obtain(context).deleteFile(new File(path, cacheKey));
            }
        });
    }

}
