/*
 * Reward-ad lifecycle hooks, all no-op defaults, so implementers override only the events they
 * need.
 */
package com.calvotix.vip.app.listener;

public interface RewardAdListener {


    default void onCancel(){}


    default void onAdClose(){}


    default void onVideoComplete(){}

    default void onAdRequest() {}


    default void onAdShow() { }


    default void onRewardVideoAdLoad() {

    }

}
