/*
 * Sends a feedback form to the server and publishes the response through addFeedBackResult, which
 * observers read after addFeedBack's request block awaits HttpRepository.
 */
package com.calvotix.vip.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calvotix.vip.app.bean.AddFeedBackResponse
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.http.HttpRepository
import com.calvotix.vip.http.rxHttpRequest

class FeedBackViewModel:BaseViewModel(){

    /**
     * Holds the latest response, set only after the awaited call returns.
     */
    val addFeedBackResult = MutableLiveData<AddFeedBackResponse>()


    fun addFeedBack(map: Map<String, String>) {
        rxHttpRequest {
            onRequest = {
                addFeedBackResult.value = HttpRepository.addFeedBack(map).await()
            }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/setting/createFeedback"
        }
    }
}
