package com.calvotix.vip.event;

import android.widget.EditText;

/**
 * The floating window must take focus so the keyboard can open for this edit text.
 */
public class FloatShowKeyBoardEvent extends BaseEvent {
    private final EditText editText;

    public FloatShowKeyBoardEvent(EditText editText) {
        this.editText = editText;
    }

    public EditText getEditText() {
        return editText;
    }
}
