/*
 * Suspends to upload the file at filePath through uploadVoiceFile, returning its result, which may
 * be null.
 */
package com.calvotix.vip.app.window

import com.calvotix.vip.app.bean.UploadFileBean

internal suspend fun FloatHighVoiceChangeView.`uploadCurrentFile`(): UploadFileBean? {
    return uploadVoiceFile(filePath)
}
