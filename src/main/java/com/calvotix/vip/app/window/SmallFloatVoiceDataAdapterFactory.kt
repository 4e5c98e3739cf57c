/*
 * A stateless singleton Function0 that creates a new SmallFloatVoiceDataAdapter on every invoke.
 */
package com.calvotix.vip.app.window

import com.calvotix.vip.ui.adapter.SmallFloatVoiceDataAdapter

internal object SmallFloatVoiceDataAdapterFactory : Function0<SmallFloatVoiceDataAdapter> {
    override fun invoke(): SmallFloatVoiceDataAdapter = SmallFloatVoiceDataAdapter()
}
