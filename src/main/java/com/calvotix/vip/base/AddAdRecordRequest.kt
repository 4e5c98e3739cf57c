/*
 * Awaits the ad record call and stores its result in addAdRecordResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.addAdRecordRequest(adType: Int, adStatus: Int) {
    addAdRecordResult.value = HttpRepository.addAdRecord(adType, adStatus).await()
}
