/*
 * Exposes methods for a WebView's JavaScript to call. Two of them open activities from the
 * application context, and one posts an event on the LiveDataBus.
 */
package com.calvotix.vip.app.bean

import android.content.Intent
import android.webkit.JavascriptInterface
import com.calvotix.vip.app.utils.AppContext
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.ui.activity.FeedBackActivity
import com.calvotix.vip.ui.activity.VipActivity

class AndroidTeacherInterface {
    @JavascriptInterface
    fun feedback() {
        // NEW_TASK is required because startActivity is called on a non-activity context.
        AppContext.getContext().startActivity(Intent(AppContext.getContext(), FeedBackActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    @JavascriptInterface
    fun buyVip() {
        AppContext.getContext().startActivity(Intent(AppContext.getContext(), VipActivity::class.java).apply {
            flags= Intent.FLAG_ACTIVITY_NEW_TASK
        })
    }

    @JavascriptInterface
    fun toAlbum() {
        // postValue suits the background thread that WebView uses for these calls; the posted
        // payload is an empty string.
        LiveDataBus.get().with("上传相册").postValue("")
    }
}
