package com.calvotix.vip.app.window

import com.calvotix.vip.ui.adapter.SmallFloatVoiceDataAdapter

/**
 * Returns a new adapter on every call; callers never share one.
 */
object SmallFloatVoiceDataAdapterFactory : () -> SmallFloatVoiceDataAdapter {
    override fun invoke(): SmallFloatVoiceDataAdapter {
        return SmallFloatVoiceDataAdapter()
    }
}
