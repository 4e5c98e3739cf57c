/*
 * Suspends while the file at the given path is uploaded, returning the upload result or null.
 */
package com.calvotix.vip.app.window

import com.calvotix.vip.app.bean.UploadFileBean

internal suspend fun FloatVoiceChangeView.uploadVoice(outputSoundPath: String): UploadFileBean? {
    return uploadVoiceFile(outputSoundPath)
}
