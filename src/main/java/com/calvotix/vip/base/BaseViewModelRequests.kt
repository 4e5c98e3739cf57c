/*
 * Each suspending helper awaits a single HttpRepository call and assigns the response to the value
 * of the matching field on the given view model. The assignment happens only after await resumes,
 * so observers see the response once it has arrived.
 */
package com.calvotix.vip.base

import com.calvotix.vip.app.bean.UpLoadFileType
import com.calvotix.vip.http.HttpRepository

// The BaseViewModel requests that have no piece elsewhere in base/. Each stores its answer in the
// view model's result; a failure propagates to rxHttpRequest and leaves the result unchanged.

internal suspend fun textSatisfyTypeRequest(vm: BaseViewModel, satisfyType: Int, voiceModeType: Int) {
    // Both type codes go to the request unchanged; nothing is checked here.
    vm.textSatisfyTypeResult.value = HttpRepository.textSatisfyType(satisfyType, voiceModeType).await()
}

internal suspend fun uploadFileRequest(vm: BaseViewModel, filePath: String) {
    vm.uploadFileResult.value = HttpRepository.uploadFile(filePath).await()
}

internal suspend fun uploadFilesRequest(vm: BaseViewModel, filePath: List<String>, type: UpLoadFileType) {
    // The whole list goes into one request with the given type; an empty list is passed through as
    // is.
    vm.uploadFilesResult.value = HttpRepository.uploadFiles(filePath, type).await()
}

internal suspend fun wechatPayRequest(vm: BaseViewModel, map: Map<String, String>, token: String) {
    // The token is passed as its own argument, not added to the order fields in map.
    vm.wechatCreateOrderResult.value = HttpRepository.createWechatOrder(map, token).await()
}

internal suspend fun updateVersionRequest(vm: BaseViewModel) {
    vm.updateVersionResult.value = HttpRepository.updateVersion().await()
}

internal suspend fun uploadInfoRequest(vm: BaseViewModel) {
    vm.uploadInfoResult.value = HttpRepository.uploadInfo().await()
}

internal suspend fun vipLookAdRequest(vm: BaseViewModel) {
    vm.vipLookAdResult.value = HttpRepository.vipLookAd().await()
}

internal suspend fun uploadErrorRequest(vm: BaseViewModel, errMsg: String) {
    vm.uploadErrorResponse.value = HttpRepository.uploadError(errMsg).await()
}
