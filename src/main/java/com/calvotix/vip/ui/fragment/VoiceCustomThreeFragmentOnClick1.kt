/*
 * Runs the fragment's onClickInner on the IO dispatcher and suspends the caller until it finishes.
 */
package com.calvotix.vip.ui.fragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun VoiceCustomThreeFragment.onClickIo() {
    withContext(Dispatchers.IO) {
        onClickInner()
    }
}
