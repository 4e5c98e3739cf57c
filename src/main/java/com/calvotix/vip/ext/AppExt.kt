package com.calvotix.vip.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.calvotix.vip.app.utils.AppContext
import com.hjq.toast.Toaster
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.calvotix.vip.R
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** Puts text on the clipboard under label. */
fun copyTextIntoClipboard(text: String?, label: String? = "") {
    val clipboard = AppContext.getContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
}

/**
 * Asks WeChat for an authorization code; the answer comes back through WXEntryActivity
 * (WeChatLoginEvent). Without WeChat installed the user is told to install it.
 */
fun weChatLogin() {
    val api = WXAPIFactory.createWXAPI(AppContext.getContext(), "WX_APP_ID_PLACEHOLDER", true)
    if (!api.isWXAppInstalled) {
        Toaster.show("请安装微信")
        return
    }
    api.registerApp("WX_APP_ID_PLACEHOLDER")
    val req = SendAuth.Req()
    req.scope = "snsapi_userinfo"
    req.state = "wechat_login"
    api.sendReq(req)
}

/**
 * The ad SDK's start-up settings (AppUtils.adSdkInit): the app's name, and mediation when the server's
 * aggregation switch (SPUtils.aggregationShow) is on.
 */
fun buildConfig(): TTAdConfig = TTAdConfig.Builder()
    .appId("YOUR_PANGLE_APP_ID")
    .appName(AppContext.getContext().getString(R.string.app_name))
    .useMediation(SPUtils.aggregationShow)
    .debug(false)
    .supportMultiProcess(false)
    .build()
