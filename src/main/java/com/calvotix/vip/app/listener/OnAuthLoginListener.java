/*
 * Login-choice handler with one callback each for wechatLogin and qqLogin.
 */
package com.calvotix.vip.app.listener;

public interface OnAuthLoginListener {

    void wechatLogin();

    void qqLogin();

}
