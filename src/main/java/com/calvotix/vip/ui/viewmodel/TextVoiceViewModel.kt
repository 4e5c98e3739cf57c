/*
 * Loads the text-voice configuration list over HTTP and publishes it to textVoiceListResult. Each
 * call makes a fresh request, and a successful one replaces the previous list.
 */
package com.calvotix.vip.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calvotix.vip.app.bean.TextVoiceResponse
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.http.HttpRepository
import com.calvotix.vip.http.rxHttpRequest

/**
 * 文字配音 ViewModel
 */
class TextVoiceViewModel : BaseViewModel() {

    val textVoiceListResult = MutableLiveData<List<TextVoiceResponse>>()

    /**
     * 获取文字配音列表
     * 对应接口：/api/v2/changeVoice/textConfigList
     */
    fun getTextVoiceList() {
        rxHttpRequest {
            onRequest = {
                textVoiceListResult.value = HttpRepository.getTextVoiceList().await()
            }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/v2/changeVoice/textConfigList"
        }
    }
}
