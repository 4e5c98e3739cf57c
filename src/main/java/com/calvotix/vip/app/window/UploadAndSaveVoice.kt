/*
 * Uploads the current file on Dispatchers.IO, then saves the result under currentItem's id; if
 * either is null, nothing is saved.
 */
package com.calvotix.vip.app.window

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FloatHighVoiceChangeView.`uploadAndSaveVoice`() {
    val uploadFileBean = withContext(Dispatchers.IO) { uploadCurrentFile() } ?: return
    currentItem?.let { saveVoice(it.id.toString(), uploadFileBean) }
}
