/*
 * Receives the WeChat SDK's result after a WeChat Pay request and turns it into app signals.
 * Success posts the 微信支付成功 key and a PaySuccessEvent. A cancel or a general error shows a toast
 * and posts the 微信支付失败 key, and any other code only shows a toast. The intent from onCreate or
 * onNewIntent is handed to the IWXAPI, which calls onReq or onResp.
 */
package com.calvotix.vip.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.hjq.toast.Toaster
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.event.PaySuccessEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER")?.apply {
            handleIntent(intent, this@WXPayEntryActivity)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq) {
        when (baseReq.type) {
            // Launches from WeChat are accepted but trigger no action.
            ConstantsAPI.COMMAND_LAUNCH_BY_WX -> {
            }
        }
    }

    override fun onResp(resp: BaseResp) {
        when (resp.type) {
            // Responses of any other type skip straight to finish().
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> {
                        //支付成功
                        LiveDataBus.get().with("微信支付成功").postValue("")
                        PaySuccessEvent().post()
                    }
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        //支付取消
                        Toaster.show("取消支付")
                        // Cancel and error share this key, so observers cannot tell them apart
                        // from the bus alone.
                        LiveDataBus.get().with("微信支付失败").postValue("")
                    }
                    BaseResp.ErrCode.ERR_COMM -> {
                        //支付错误
                        Toaster.show("支付失败")
                        LiveDataBus.get().with("微信支付失败").postValue("")
                    }
                    else -> {
                        //未知错误
                        Toaster.show("支付未知，请联系客服")
                    }
                }
            }

        }
        // finish() runs after every response, whatever its type or code, so each result closes
        // this screen.
        finish()
    }
}
