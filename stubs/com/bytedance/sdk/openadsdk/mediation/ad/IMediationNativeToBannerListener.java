// Stand-in for Pangolin/CSJ mediation's IMediationNativeToBannerListener (not served): the app passes none.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationNativeToBannerListener {
}
