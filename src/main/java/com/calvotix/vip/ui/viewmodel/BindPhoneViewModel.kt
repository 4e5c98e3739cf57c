/*
 * Sends a bind-mobile request through rxHttpRequest and publishes the server's string reply in
 * bindMobileResult.
 */
package com.calvotix.vip.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.http.HttpRepository
import com.calvotix.vip.http.rxHttpRequest

class BindPhoneViewModel : BaseViewModel() {
    //绑定手机号
    val bindMobileResult: MutableLiveData<String> = MutableLiveData()

    fun bindMobile(mobile: String, code: String) {
        rxHttpRequest {
            // The LiveData is set only after await returns, and this block sets nothing on
            // failure.
            onRequest = {
                bindMobileResult.value =
                    HttpRepository.bindMobile(mobile, code).await()
            }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/oAuthLogin/bindMobile"
        }
    }
}
