/*
 * Callback for an authorization step; cancel defaults to doing nothing.
 */
package com.calvotix.vip.app.listener;

public interface AuthCallBack {

    void onSuccess();

    default void cancel(){}

}
