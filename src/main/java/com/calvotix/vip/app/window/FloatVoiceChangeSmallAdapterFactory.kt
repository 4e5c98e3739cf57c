/*
 * Supplies a fresh SmallFloatVoiceAdapter each time the lambda is invoked.
 */
package com.calvotix.vip.app.window

import com.calvotix.vip.ui.adapter.SmallFloatVoiceAdapter

internal val FloatVoiceChangeSmallAdapterFactory = { SmallFloatVoiceAdapter() }
