// Stand-in for Tencent Cloud TTS's QPlayerError (libqcloudtts, not served): a playback failure.
package com.tencent.cloud.libqcloudtts.MediaPlayer;

public class QPlayerError {
    private final String mMessage;

    public QPlayerError(int code, String message) {
        mMessage = message;
    }

    public String getmMessage() {
        return mMessage;
    }
}
