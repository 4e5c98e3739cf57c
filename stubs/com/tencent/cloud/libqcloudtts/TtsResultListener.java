// Stand-in for Tencent Cloud TTS's TtsResultListener (libqcloudtts, not served): how synthesis results reach the app.
package com.tencent.cloud.libqcloudtts;

import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo;

public interface TtsResultListener {
    void onSynthesizeData(byte[] bytes, String utteranceId, String text, int engineType, String requestId);

    void onSynthesizeData(byte[] bytes, String utteranceId, String text, int engineType);

    void onError(TtsError error, String utteranceId, String text);

    void onOfflineAuthInfo(QCloudOfflineAuthInfo offlineAuthInfo);
}
