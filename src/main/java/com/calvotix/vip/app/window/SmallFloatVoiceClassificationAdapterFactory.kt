/*
 * A stateless singleton Function0 that creates a new SmallFloatVoiceClassificationAdapter on every
 * invoke call.
 */
package com.calvotix.vip.app.window

import com.calvotix.vip.ui.adapter.SmallFloatVoiceClassificationAdapter

internal object SmallFloatVoiceClassificationAdapterFactory : Function0<SmallFloatVoiceClassificationAdapter> {
    override fun invoke(): SmallFloatVoiceClassificationAdapter = SmallFloatVoiceClassificationAdapter()
}
