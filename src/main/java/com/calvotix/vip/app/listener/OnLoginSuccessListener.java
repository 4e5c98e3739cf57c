/*
 * Reports a login outcome, where success carries an info string and failure carries nothing.
 */
package com.calvotix.vip.app.listener;

/**
 * 当前类注释:登陆监听.
 */

public interface OnLoginSuccessListener {

        void onLoginSuccess(String info);

        void onLoginFailed();



}
