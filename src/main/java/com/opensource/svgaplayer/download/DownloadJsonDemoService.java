package com.opensource.svgaplayer.download;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.opensource.svgaplayer.DownloadBeautyBean;
import com.opensource.svgaplayer.EffectManager;
import com.opensource.svgaplayer.JsonBean;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Job service that downloads every entry of the "jsonData" extra into the directory given by
 * "path", skipping names already present.
 */
public class DownloadJsonDemoService extends JobIntentService {
    private static final int JOB_ID = 10006;
    private int svgaALLLoadCount;
    private int svgaLoadCount;
    private static final String TAG = "DownloadService";

    public static boolean isFinishDownLoad;
    /**
     * Static and replaced on every job by the intent's list, so it may become null.
     */
    public static ArrayList<JsonBean> stringList =new ArrayList<>();
    public static String path ="";
    public List<DownloadBeautyBean> list =new ArrayList<>();

    /**
     * Convenience method for enqueuing work in to this service.
     */

    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context.getApplicationContext(), DownloadJsonDemoService.class, JOB_ID, intent);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // The extra must have been put as an ArrayList of JsonBean; any other Serializable type
        // fails here with ClassCastException.
        stringList =(ArrayList<JsonBean>) intent.getSerializableExtra("jsonData");
        path   =intent.getStringExtra("path");
        // A null or empty list ends the job with nothing downloaded and no directory created.
        if(stringList !=null && stringList.size()>0)
        {
            list.clear();
            svgaALLLoadCount = 0;
            svgaLoadCount = 0;
            for (int i = 0; i < stringList.size(); i++) {
                DownloadBeautyBean downloadBeautyBean = new DownloadBeautyBean();
                downloadBeautyBean.setDownloadUrl(stringList.get(i).getValue());
                // The URL comes from getValue; the file name is the part of getName after its last
                // "/", e.g. "json/a.json" gives "a.json".
                downloadBeautyBean.setBeautyName(stringList.get(i).getName().substring(stringList.get(i).getName().lastIndexOf("/")+1));
                list.add(downloadBeautyBean);
                if (!new File(path + downloadBeautyBean.getBeautyName()).exists()) {
                    svgaALLLoadCount++;
                }
            }
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }
            downloadResourceFile(this);
        }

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
        // shutdown lets queued downloads run to the end but does not wait for them.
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
                // The completed file is renamed to the entry's file name, the name the existence
                // check looks for.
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
