package com.calvotix.vip.http

import kotlinx.coroutines.CoroutineScope

/**
 * Tells the page to show or hide the wait dialog for one request; only loadingType 1 is shown.
 */
data class LoadingDialogEntity(
    var loadingType: Int = 0,
    var loadingMessage: String = "",
    var isShow: Boolean = false,
    var requestCode: String = "",
    var coroutineScope: CoroutineScope? = null
)
