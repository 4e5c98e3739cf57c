// Stand-in for Tencent Cloud TTS's TtsMode (libqcloudtts, not served): only online synthesis is used.
package com.tencent.cloud.libqcloudtts;

public enum TtsMode {
    ONLINE
}
