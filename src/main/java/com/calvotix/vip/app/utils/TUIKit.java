/*
 * Stores the application context and a cache directory path, both set by init, which then starts
 * background tasks and prepares file paths.
 */
package com.calvotix.vip.app.utils;

import android.content.Context;

public class TUIKit {
    private static Context sAppContext;
    private static String appCacheDir; // 全局使用的缓存目录

    public static void init(Context context) {
        sAppContext = context;

        // Internal files path, not external storage.
        appCacheDir = context.getFilesDir().getPath();

        // init thread
        BackgroundTasks.initInstance();

        // 初始化文件路径
        FileUtil.initPath();
    }

    public static String getAppCacheDir() {
        return appCacheDir;
    }

    public static Context getAppContext() {
        return sAppContext;
    }
}
