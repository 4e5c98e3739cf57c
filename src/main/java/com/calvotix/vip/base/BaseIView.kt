/*
 * Contract for screens that show and dismiss loading indicators and report request errors.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.LoadStatusEntity
import com.calvotix.vip.http.LoadingDialogEntity

interface BaseIView {
    fun showLoading(setting: LoadingDialogEntity)
    fun dismissLoading(setting: LoadingDialogEntity)
    fun onRequestError(loadStatus: LoadStatusEntity)
}
