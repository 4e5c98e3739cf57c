/*
 * Re-synthesizes the text in the window's edit box with the voice at the given adapter position.
 * It clears previously generated audio, resets the stored path and posts a stop event. It then
 * selects the item, consumes one changer use and starts online synthesis, which reports back to a
 * FloatTextViewSynthesizeListener.
 */
package com.calvotix.vip.app.window

import android.text.TextUtils
import com.calvotix.vip.app.cloud.VoiceCompoundUtils
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.event.FloatPackageStopEvent

class FloatTextViewReloadVoice(private val floatTextView: FloatTextView,private val position: Int) {
    suspend operator fun invoke() {
        if (TextUtils.isEmpty(floatTextView.mEtContent.text.toString())) {
            return
        }
        // Both output folders are emptied so that stale files from earlier syntheses or TTS
        // requests are not replayed.
        FileUtil.deleteFilesInFolder(TUIKitConstants.VOICE_SYNTHESIS)
        FileUtil.deleteFilesInFolder(TUIKitConstants.SENIOR_DIR)
        floatTextView.filePath = ""
        FloatPackageStopEvent().post()
        floatTextView.mSmallFloatVoiceAdapter.changeData(position)
        val bean = floatTextView.mSmallFloatVoiceAdapter.getItem(position)
        // The use is consumed even when getItem returns null and no synthesis starts.
        floatTextView.consumeChangerNum()
        if (bean != null) {
            floatTextView.voiceId=bean.id.toString()
            VoiceCompoundUtils.getInstance()
                .init()
            VoiceCompoundUtils.getInstance().setOnlineVoiceType(bean.ttsId)
            VoiceCompoundUtils.getInstance().setTextAndPlayer(
                floatTextView.mEtContent.text.toString(), false,
                FloatTextViewSynthesizeListener(floatTextView)
            )
        }
    }

}
