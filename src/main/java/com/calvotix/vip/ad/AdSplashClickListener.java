/*
 * Splash ad callbacks, all no-op by default; onSplashRenderSuccess is overloaded, one form also
 * passing the SDK's CSJSplashAd.
 */
package com.calvotix.vip.ad;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * 开屏广告监听
 */
public interface AdSplashClickListener {

    default void onAdLoadFailed(int code, String msg){

    }

    default void onSplashRenderSuccess(){

    }

    /**
     * 广告展示完毕
     * @param isSkip 是否跳过
     */
    default void onAdShowComplete(boolean isSkip){

    }

    default void onSplashRenderSuccess(CSJSplashAd csjSplashAd){

    }

}
