/*
 * Fetches customer-service text from the server and exposes it through a LiveData that views
 * observe.
 */
package com.calvotix.vip.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.http.HttpRepository
import com.calvotix.vip.http.rxHttpRequest

class SettingViewModel : BaseViewModel() {
    val customerServiceResult = MutableLiveData<String>()
    fun customerService() {
        rxHttpRequest {
            onRequest = {
                customerServiceResult.value = HttpRepository.customerService().await()
            }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/setting/customerService"
        }
    }
}
