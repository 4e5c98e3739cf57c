// Stand-in for Pangolin/CSJ mediation's IMediationAdSlot (com.bytedance.sdk.openadsdk, not served): extra slot settings.
package com.bytedance.sdk.openadsdk.mediation.ad;

import java.util.Map;

public interface IMediationAdSlot {
    String getWxAppId();

    boolean isSplashShakeButton();

    Map<String, Object> getExtraObject();

    IMediationSplashRequestInfo getMediationSplashRequestInfo();

    IMediationNativeToBannerListener getMediationNativeToBannerListener();

    boolean isAllowShowCloseBtn();

    boolean isUseSurfaceView();

    float getVolume();

    boolean isMuted();

    int getRewardAmount();

    String getRewardName();

    boolean isBidNotify();

    float getShakeViewWidth();

    float getShakeViewHeight();

    boolean isSplashPreLoad();

    String getScenarioId();
}
