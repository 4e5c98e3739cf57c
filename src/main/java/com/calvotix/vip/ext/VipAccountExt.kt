/*
 * Reads login and membership state from SPUtils: login means a non-empty token, and each
 * membership check needs a non-empty time string that DateTimeUtil.afterDate accepts.
 */
package com.calvotix.vip.ext

import android.text.TextUtils
import com.calvotix.vip.app.utils.DateTimeUtil

fun isLogin() = !TextUtils.isEmpty(SPUtils.token)


fun isVip(): Boolean {
     // Only this check also requires login; the package and float-window checks look at their
     // times alone.
     if (!isLogin()) {
         return false
     }
     if (TextUtils.isEmpty(SPUtils.changeVoiceTime)) {
         return false
     }else {
         return DateTimeUtil.afterDate(SPUtils.changeVoiceTime)
     }
}



fun isPackageVip(): Boolean {
    if (TextUtils.isEmpty(SPUtils.voicePackageTime)) {
        return false
    }else {
        return DateTimeUtil.afterDate(SPUtils.voicePackageTime)
    }
}

fun isFloatVip(): Boolean {
    if (TextUtils.isEmpty(SPUtils.floatWindowTime)) {
        return false
    }else {
        return DateTimeUtil.afterDate(SPUtils.floatWindowTime)
    }
}
