// Stand-in for Tencent Cloud TTS's offline auth info (libqcloudtts, not served): never produced, online mode only.
package com.tencent.cloud.libqcloudtts.engine.offlineModule.auth;

public class QCloudOfflineAuthInfo {
}
