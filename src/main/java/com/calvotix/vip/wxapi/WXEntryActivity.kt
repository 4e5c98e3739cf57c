/*
 * Receives the WeChat SDK's callbacks after a WeChat login. On approval it exchanges the returned
 * authorization code for an access token over HTTP and posts the response as a WeChatLoginEvent.
 * On denial, cancellation or a failed request it shows a toast and closes. onCreate and
 * onNewIntent both hand the launching intent to the IWXAPI, which then calls back onResp.
 */
package com.calvotix.vip.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.hjq.toast.Toaster
import com.calvotix.vip.app.action.HandlerAction
import com.calvotix.vip.app.bean.WXResponse
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.event.WeChatLoginEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch
import rxhttp.toAwait
import rxhttp.wrapper.param.RxHttp

class WXEntryActivity : ComponentActivity(), IWXAPIEventHandler, HandlerAction {


    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER")?.apply {
            handleIntent(intent, this@WXEntryActivity)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the newest delivery before the SDK parses it.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onResp(baseResp: BaseResp) {

        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // 发送成功
                val code = (baseResp as SendAuth.Resp).code
                // lifecycleScope ties the token request to this activity, so the request is
                // cancelled if the activity is destroyed first.
                lifecycleScope.launch { getWXAccessToken(code) }
            }
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                // 拒绝授权
                Toaster.show("拒绝授权")
                finish()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                // 发送取消
                LiveDataBus.get().with("微信登录取消").postValue(true)
                Toaster.show("取消登录")
                finish()
            }
        }
    }

    private suspend fun getWXAccessToken(code: String) {
        val request =
            RxHttp.get("/sns/oauth2/access_token")
                .setDomainTowechatIfAbsent()
                .add("appid", "WX_APP_ID_PLACEHOLDER")
                .add("secret", "WX_APP_SECRET_PLACEHOLDER")
                .add("code", code)
                .add("grant_type", "authorization_code")
                .toAwait<WXResponse>()
        // runCatching turns any network or parsing exception from await into a failed Result
        // instead of letting it escape the coroutine.
        val result = runCatching { request.await() }
        result.onSuccess {
            WeChatLoginEvent(it).post()
            finish()
        }.onFailure {
            // A failed exchange posts the same 微信登录取消 signal as a user cancel, so listeners treat
            // both cases alike.
            LiveDataBus.get().with("微信登录取消").postValue(true)
            Toaster.show("登录失败")
            finish()
        }
    }

    override fun onReq(baseReq: BaseReq) {

    }


}
