/*
 * Builds the app's storage directory paths once, when the class is first loaded; each path is
 * APP_DIR plus a fixed subfolder.
 */
package com.calvotix.vip.app.utils;

import android.os.Environment;

public class TUIKitConstants {

    public static String SD_CARD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Uses the cache directory from TUIKit.init when it is set, else a package-named folder on
     * external storage. Because this runs at class load, init must run first for paths to follow
     * the internal directory.
     */
    public static String APP_DIR = TUIKit.getAppCacheDir() != null ? TUIKit.getAppCacheDir(): SD_CARD_PATH + "/" + TUIKit.getAppContext().getPackageName();

    /**
     * For a cache directory D, this is D + "/record".
     */
    public static String RECORD_DIR = APP_DIR + "/record"; //录音文件的存储路径

    public static String TEXT_RECORD_DIR = APP_DIR + "/text_record"; //文字转录音文件的存储路径

    public static String TEMPORARY_TEXT_RECORD_DIR = APP_DIR + "/temporary_text_record"; //文字转录音临时音频的存储路径

    public static String VOICE_SYNTHESIS = APP_DIR + "/voice_synthesis"; //语音合成文件的存储路径

    public static String MEDIA_DIR = APP_DIR + "/media"; //媒体文件的存储路径

    public static String BACKGROUND_DIR = APP_DIR + "/background"; //背景音的存储路径

    public static String MERGE_DIR = APP_DIR + "/merge"; //混音文件的存储路径

    public static String COLLECTION_DIR = APP_DIR + "/collection_voice"; //采集声音的存储路径

    public static String CHANGE_DIR = APP_DIR + "/change_voice"; //标准变声的存储路径

    public static String SENIOR_DIR = APP_DIR + "/senior_voice"; //高级变声的存储路径

    public static String DOWNLOAD_DIR = APP_DIR + "/download"; //下载文件的存储路径

    public static String AUDIO_VOICE_CHANGE_DIR = APP_DIR + "/audio_voice_change"; //导入音频变声的存储路径

}
