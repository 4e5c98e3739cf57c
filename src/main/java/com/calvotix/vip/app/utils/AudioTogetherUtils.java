/*
 * Singleton that plays a recording and a background track together, each through its own
 * MediaPlayer. startPlay stores the paths and callback, tears down any earlier session, then
 * prepares and starts the recording before the background track. Only the recording's completion
 * ends a session, releasing the players and reporting success. Any exception during setup shows a
 * toast, releases the players and reports failure.
 */
package com.calvotix.vip.app.utils;

import android.media.MediaPlayer;
import android.os.Handler;

import com.hjq.toast.Toaster;

/**
 * 音频同时播放工具类
 */

public class AudioTogetherUtils {

    private MediaPlayer mPlayerOne, mPlayerTwo;
    private static AudioTogetherUtils sInstance = new AudioTogetherUtils();
    private Callback mPlayCallback;
    private String mAudioRecordPath;
    private Handler mHandler = new Handler();
    private String backgroundPath;

    private AudioTogetherUtils() {

    }

    public static AudioTogetherUtils getInstance() {
        return sInstance;
    }

    /**
     * 1 开启播放器 2 设置播放文件 3 开始播放
     */
    public void startPlay(String recordPath, String backgroundPath, Callback callback) {
        mAudioRecordPath = recordPath;
        this.backgroundPath = backgroundPath;
        mPlayCallback = callback;
        // Releases players from an earlier call before new instances overwrite the fields.
        stopInternalPlay();
        try {
            mPlayerOne = new MediaPlayer();
            mPlayerOne.setDataSource(recordPath);
            mPlayerOne.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopInternalPlay();
                    onPlayCompleted(true);
                }
            });
            // prepare is synchronous, so start runs only once the file is ready, and a bad path
            // throws into the catch.
            mPlayerOne.prepare();
            mPlayerOne.start();

            mPlayerTwo = new MediaPlayer();
            mPlayerTwo.setDataSource( backgroundPath);


            mPlayerTwo.prepare();
            mPlayerTwo.start();



        } catch (Exception e) {
            Toaster.show("语音文件已损坏或不存在");
            stopInternalPlay();
            onPlayCompleted(false);
        }
    }



    /**
     * The callback runs after stopInternalPlay has already released the players, and the fields
     * are cleared only afterwards.
     */
    private void onPlayCompleted(boolean success) {
        if (mPlayCallback != null) {
            mPlayCallback.onCompletion(success);
        }
        // 清除引用
        mPlayerOne = null;
        mPlayerTwo = null ;
    }

    /**
     * 停止播放
     */
    private void stopInternalPlay() {
        if (mPlayerOne == null) {
            return;
        }
        // The recording player is released without stop, while the background player is stopped
        // and then released.
        mPlayerOne.release();
        mPlayerOne = null;

        if (mPlayerTwo == null) {
            return;
        }
        mPlayerTwo.stop();
        mPlayerTwo.release();
        mPlayerTwo = null;

    }


    public interface Callback {
        void onCompletion(Boolean success);
    }

}
