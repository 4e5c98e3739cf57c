/*
 * Loads two collection lists through rxHttpRequest, each into its own LiveData: a list of voice
 * entries and a single custom-list response object. The two calls are independent, so they may be
 * made in either order.
 */
package com.calvotix.vip.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calvotix.vip.app.bean.CollectionVoiceResponse
import com.calvotix.vip.app.bean.MyCollectionVoiceResponse
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.http.HttpRepository
import com.calvotix.vip.http.rxHttpRequest

class CollectionViewModel : BaseViewModel() {

    //收藏的音色列表结果
    val collectionVoiceListResult: MutableLiveData<List<CollectionVoiceResponse>> =
        MutableLiveData<List<CollectionVoiceResponse>>()

    //收藏的定制列表结果
    val collectionMyVoiceListResult: MutableLiveData<MyCollectionVoiceResponse> =
        MutableLiveData<MyCollectionVoiceResponse>()


    /**收藏的音色列表 */
    fun getCollectionVoiceList() {
        // Uses loadingType 0, while the bind and delete requests use 1.
        rxHttpRequest {
            onRequest = {
                collectionVoiceListResult.value =
                    HttpRepository.getCollectionVoiceList().await()
            }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/myVoice/collectVoiceList"
        }
    }


    /**收藏的定制列表 */
    fun getMyCollectionVoiceList() {
        // Fills collectionMyVoiceListResult with one response object, not a list, and under a
        // different requestCode from the call above.
        rxHttpRequest {
            onRequest = {
                collectionMyVoiceListResult.value =
                    HttpRepository.getMyCollectionVoiceList().await()
            }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/myVoice/collect"
        }
    }


}
