/*
 * Uploads the recording off the main thread and saves any non-null upload result under the bean's
 * id.
 */
package com.calvotix.vip.app.window

import com.calvotix.vip.app.bean.FloatVoiceChangeListResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 上传当前录音文件并保存
 */
suspend fun FloatVoiceChangeView.saveUploadedVoice(bean: FloatVoiceChangeListResponse) {
    withContext(Dispatchers.IO) {
        uploadVoiceFile(filePath!!)
    }?.let { saveVoice(bean.id.toString(), it) }
}
