/*
 * Reads the typed text from mEtContent and sends it with the bean's voiceType to
 * changeSeniorVoiceData, returning that nullable response unchanged.
 */
package com.calvotix.vip.app.window

import com.calvotix.vip.app.bean.BytedanceUnidirectionalResponse
import com.calvotix.vip.app.bean.CommonConfigBean

suspend fun FloatTextView.requestSeniorVoice(bean: CommonConfigBean.AdvanceVoiceListBean.VoiceListBean): BytedanceUnidirectionalResponse? {
    val text = mEtContent.text.toString()
    val voiceType = bean.voiceType
    return changeSeniorVoiceData(text, voiceType)
}
