/*
 * A singleton factory that returns a new, empty MutableResult of LoadingDialogEntity on each call,
 * so no two callers share an instance.
 */
package com.calvotix.vip.base

import com.kunminx.architecture.domain.message.MutableResult
import com.calvotix.vip.http.LoadingDialogEntity

internal object LoadingDialogResultFactory : (() -> MutableResult<LoadingDialogEntity>) {

    override fun invoke(): MutableResult<LoadingDialogEntity> {
        return MutableResult()
    }
}
