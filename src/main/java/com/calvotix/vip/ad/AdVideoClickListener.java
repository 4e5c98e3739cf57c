/*
 * Rewarded video ad callbacks, all no-op by default, so listeners override only the events they
 * handle.
 */
package com.calvotix.vip.ad;

public interface AdVideoClickListener {

    default void onCancel(){}

    default void onAdShow(){}

    /**
     * 视频观看完成
     */
    default void onVideoComplete(){}

    /**
     * 视频失败
     */
    default void onAdFailed(){}

    /**
     * 视频关闭
     */
    default void onAdClose(){}

    default void onRewardVideoAdLoad(){}
}
