/*
 * Sends a delete-user request with the given data through rxHttpRequest and publishes the string
 * reply in deleteUserResult.
 */
package com.calvotix.vip.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.http.HttpRepository
import com.calvotix.vip.http.rxHttpRequest

class CancellationViewModel : BaseViewModel() {
    /**注销结果 */
    val deleteUserResult: MutableLiveData<String> = MutableLiveData()
    fun deleteUser(data: String) {
        rxHttpRequest {
            // The LiveData is set only after await returns, and this block sets nothing on
            // failure.
            onRequest = {
                deleteUserResult.value =
                    HttpRepository.deleteUser(data).await()
            }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/oAuthLogin/deleteUser"
        }
    }
}
