/*
 * Passes sourceType to HttpRepository.consumeChangerNum, awaits it, and stores the reply in
 * consumeChangerNumResult.
 */
package com.calvotix.vip.base

import com.calvotix.vip.http.HttpRepository

internal suspend fun BaseViewModel.consumeChangerNumRequest(sourceType: Int) {
    consumeChangerNumResult.value = HttpRepository.consumeChangerNum(sourceType).await()
}
