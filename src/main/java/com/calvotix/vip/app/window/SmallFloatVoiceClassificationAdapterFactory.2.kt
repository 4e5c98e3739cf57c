package com.calvotix.vip.app.window

import com.calvotix.vip.ui.adapter.SmallFloatVoiceClassificationAdapter

/**
 * Returns a new adapter on every call; callers never share one.
 */
object SmallFloatVoiceClassificationAdapterFactory : () -> SmallFloatVoiceClassificationAdapter {
    override fun invoke(): SmallFloatVoiceClassificationAdapter {
        return SmallFloatVoiceClassificationAdapter()
    }
}
