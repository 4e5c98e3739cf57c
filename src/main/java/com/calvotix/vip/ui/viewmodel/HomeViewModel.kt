/*
 * Fetches the voice package list for a given id and exposes it to observers as
 * mHomeVoiceListResult.
 */
package com.calvotix.vip.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calvotix.vip.app.bean.HomeChildResponse
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.http.HttpRepository
import com.calvotix.vip.http.rxHttpRequest

class HomeViewModel:BaseViewModel(){

    val mHomeVoiceListResult = MutableLiveData<List<HomeChildResponse>>()

    fun getHomeVoiceList(id:Int) {
        rxHttpRequest {
            // Setting value needs the main thread, and each fetch that completes replaces the
            // previous list.
            onRequest = {
                mHomeVoiceListResult.value = HttpRepository.getHomeVoiceList(id).await()
            }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/index/voicePackageList"
        }
    }
}
