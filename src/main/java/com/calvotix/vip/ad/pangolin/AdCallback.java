package com.calvotix.vip.ad.pangolin;

/**
 * Reports only the outcome; neither method gets an error code or a payload.
 */
public interface AdCallback {

    void onSuccess();

    void onFailed();
}
