/*
 * Suspends to fetch the common configuration through commonConfigListV2, and may return null.
 */
package com.calvotix.vip.app.window

import com.calvotix.vip.app.bean.CommonConfigBean

internal suspend fun FloatHighVoiceChangeView.`loadCommonConfig`(): CommonConfigBean? {
    return commonConfigListV2()
}
