/*
 * Process-wide singleton that relays a voice-mode click to every registered
 * OnTextVoiceClickListener in registration order. The list holds strong references, so each
 * listener stays reachable until removeListener is called.
 */
package com.calvotix.vip.app.listener;

import com.calvotix.vip.app.bean.TextVoiceResponse;

import java.util.ArrayList;
import java.util.List;

public class TextVoiceManager{

    private static final TextVoiceManager INSTANCE = new TextVoiceManager();

    private final List<OnTextVoiceClickListener> mHandlers = new ArrayList<>();
    private OnTextVoiceClickListener mOnTextVoiceClickListener;



    private TextVoiceManager() {

    }

    public static TextVoiceManager getInstance() {
        return INSTANCE;
    }

    public void adapterClick(TextVoiceResponse.VoiceModesBean articleBean) {
        for (int i = 0; i < mHandlers.size(); i++) {
            mHandlers.get(i).adapterClick(articleBean);
        }
    }

    public void addListener(OnTextVoiceClickListener handler) {
        // contains compares with equals, so registering the same listener twice still yields one
        // call per click.
        if (!mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }
    public void removeListener(OnTextVoiceClickListener handler) {
        mHandlers.remove(handler);
    }



}
