/*
 * Uploads filePath off the main thread and, on a non-null result, saves it under voiceId.
 */
package com.calvotix.vip.app.window

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FloatTextView.uploadAndSaveVoice(){
    val bean = withContext(Dispatchers.IO) {
        uploadVoiceFile(
            filePath
        )
    }
    if (bean != null) {
        saveVoice(voiceId, bean)
    }
}
