// Stand-in for Tencent Cloud TTS's QCloudPlayerCallback (libqcloudtts, not served): playback events of QCloudMediaPlayer.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public interface QCloudPlayerCallback {
    void onTTSPlayWait();

    void onTTSPlayStart();

    void onTTSPlayNext(String text, String utteranceId);

    void onTTSPlayStop();

    void onTTSPlayPause();

    void onTTSPlayResume();

    void onTTSPlayProgress(String currentWord, int currentIndex);

    void onTTSPlayError(QPlayerError error);
}
