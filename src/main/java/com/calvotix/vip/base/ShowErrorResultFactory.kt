/*
 * A singleton factory that creates a fresh, empty MutableResult of LoadStatusEntity each time it
 * is invoked, so each caller gets its own instance.
 */
package com.calvotix.vip.base

import com.kunminx.architecture.domain.message.MutableResult
import com.calvotix.vip.http.LoadStatusEntity

internal object ShowErrorResultFactory : (() -> MutableResult<LoadStatusEntity>) {

    override fun invoke(): MutableResult<LoadStatusEntity> {
        return MutableResult()
    }
}
