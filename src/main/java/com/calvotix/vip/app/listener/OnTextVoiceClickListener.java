/*
 * Receives the VoiceModesBean of a clicked adapter item, as relayed by TextVoiceManager.
 */
package com.calvotix.vip.app.listener;

import com.calvotix.vip.app.bean.TextVoiceResponse;

public interface OnTextVoiceClickListener {
    void adapterClick(TextVoiceResponse.VoiceModesBean articleBean);
}
