/*
 * Singleton function object that returns a new SmallFloatTextAdapter on every invocation.
 */
package com.calvotix.vip.app.window

import com.calvotix.vip.ui.adapter.SmallFloatTextAdapter

object SmallFloatTextAdapterFactory : () -> SmallFloatTextAdapter {
    override fun invoke(): SmallFloatTextAdapter {
        return SmallFloatTextAdapter()
    }
}
