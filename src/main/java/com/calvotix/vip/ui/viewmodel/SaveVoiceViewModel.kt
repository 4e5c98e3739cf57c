/*
 * Sends the user's verdict on a voice to the server. scoreVoice passes a satisfaction type and a
 * voice id, while dissatisfiedVoice passes a caller-built map. Each wraps its HttpRepository call
 * in an rxHttpRequest block and publishes the awaited BaseResultResponse to its own LiveData, so
 * observers can tell the two replies apart.
 */
package com.calvotix.vip.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calvotix.vip.app.bean.BaseResultResponse
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.http.HttpRepository
import com.calvotix.vip.http.rxHttpRequest

class SaveVoiceViewModel : BaseViewModel() {


    val scoreVoiceResult = MutableLiveData<BaseResultResponse>()
    val dissatisfiedVoiceResult = MutableLiveData<BaseResultResponse>()
    fun scoreVoice(satisfyType:Int,voiceId:Int) {
        rxHttpRequest {
            onRequest = {
                scoreVoiceResult.value = HttpRepository.scoreVoice(satisfyType,voiceId).await()
            }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/myVoice/updateSatisfyChangeVoice"
        }

    }

    /**
     * The map values are typed Any, so the caller decides the type of each field sent with this
     * request.
     */
    fun dissatisfiedVoice(map:Map<String,Any>) {
        rxHttpRequest {
            onRequest = {
                dissatisfiedVoiceResult.value = HttpRepository.dissatisfiedVoice(map).await()
            }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/myVoice/updateSatisfyChangeVoice"
        }

    }




}
