/*
 * Reads and sets the media (music stream) volume through the system AudioManager.
 */
package com.calvotix.vip.app.utils;

import android.content.Context;
import android.media.AudioManager;

public class VolumeChecker {

    // 当前多媒体通道音量大小
    public static int getCurrentMediaVolume(Context context) {
        // 媒体音量
        return ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    // 设置最大媒体音量
    public static void setMediaVolumeMax(Context context) {
        // The context argument is not used; AppContext.getContext() supplies the service.
        // FLAG_SHOW_UI shows the system volume panel.
        AudioManager audioManager = (AudioManager) AppContext.getContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC),
                AudioManager.FLAG_SHOW_UI);
    }

    public static void setMediaVolume(Context context, int level) {
        AudioManager audioManager = (AudioManager) AppContext.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Flags of 0 change the volume without showing UI. The level goes to AudioManager
        // unchecked, so it should lie between 0 and the stream maximum.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, level, 0);

    }


}
