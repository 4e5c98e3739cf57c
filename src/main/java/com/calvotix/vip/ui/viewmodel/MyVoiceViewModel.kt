/*
 * Lists, renames and deletes the user's changed-voice recordings, each through one rxHttpRequest
 * call that awaits HttpRepository and posts the result to its own LiveData. The three operations
 * share no state: an edit or delete leaves voiceListResult untouched, and only getVoiceList
 * replaces it.
 */
package com.calvotix.vip.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calvotix.vip.app.bean.BaseResultResponse
import com.calvotix.vip.app.bean.MyVoiceResponse
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.http.HttpRepository
import com.calvotix.vip.http.rxHttpRequest

class MyVoiceViewModel:BaseViewModel(){
    val editVoiceFileNameResult = MutableLiveData<BaseResultResponse>()

    val deleteVoiceResult = MutableLiveData<BaseResultResponse>()

    val voiceListResult = MutableLiveData<List<MyVoiceResponse>>()

    /**
     * Renames the recording with this id to title, and the server response lands in
     * editVoiceFileNameResult.
     */
    fun editVoiceFileName(title:String,id:Int) {
        rxHttpRequest {
            onRequest = {
                editVoiceFileNameResult.value = HttpRepository.editVoiceFileName(title,id).await()
            }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/myVoice/updateTitleChangeVoice"
        }
    }

    /**
     * Keeps no local record of the deleted id, so observers get only the server response.
     */
    fun deleteVoice(id:Int) {
        rxHttpRequest {
            onRequest = {
                deleteVoiceResult.value = HttpRepository.deleteVoice(id).await()
            }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/myVoice/deleteChangeVoice"
        }
    }

    fun getVoiceList() {
        rxHttpRequest {
            onRequest = {
                voiceListResult.value = HttpRepository.getChangeVoiceList().await()
            }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/myVoice/changeVoiceList"
        }
    }
}
