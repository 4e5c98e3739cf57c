// Stand-in for Pangolin/CSJ mediation's IMediationSplashRequestInfo (not served): the app passes none.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationSplashRequestInfo {
}
