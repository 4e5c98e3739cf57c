/*
 * Submits a complaint: addReport passes the caller's string map to HttpRepository.addReport inside
 * an rxHttpRequest block and publishes the awaited AddReportResponse through addReportResult for
 * the UI to observe.
 */
package com.calvotix.vip.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calvotix.vip.app.bean.AddReportResponse
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.http.HttpRepository
import com.calvotix.vip.http.rxHttpRequest

class ReportViewModel : BaseViewModel() {


    val addReportResult = MutableLiveData<AddReportResponse>()

    /**
     * 提交投诉
     */
    fun addReport(map:Map<String,String>) {
        rxHttpRequest {
            // The awaited response is assigned with value (setValue), which LiveData only permits
            // on the main thread.
            onRequest = {
                addReportResult.value = HttpRepository.addReport(map).await()
            }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/setting/createComplain"
        }
    }



}
