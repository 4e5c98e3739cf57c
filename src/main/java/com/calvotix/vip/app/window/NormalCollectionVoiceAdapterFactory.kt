/*
 * Singleton function object that builds a new NormalCollectionVoiceAdapter each time it is
 * invoked.
 */
package com.calvotix.vip.app.window

import com.calvotix.vip.ui.adapter.NormalCollectionVoiceAdapter

object NormalCollectionVoiceAdapterFactory : () -> NormalCollectionVoiceAdapter {
    override fun invoke(): NormalCollectionVoiceAdapter {
        return NormalCollectionVoiceAdapter()
    }
}
