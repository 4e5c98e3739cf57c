/*
 * Interstitial ad callbacks; only onAdScreenShow must be implemented, and the rest default to
 * no-ops.
 */
package com.calvotix.vip.ad;

/**
 * desc   : 插屏广告监听
 */
public interface AdScreenClickListener {

    default void show(int code, String message){}

    void onAdScreenShow();

    default void onAdShow(){}

    default void onSkippedVideo(){}

    default void onVideoComplete(){}

    default void onAdClose(){}

    default void onAdVideoBarClick(){}

}
