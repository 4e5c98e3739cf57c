/*
 * Filters each text edit. Characters that Character.isSpaceChar reports are removed from the
 * inserted text. The rest is cut to what fits under maxLength, counting only the text that remains
 * once the replaced range is gone.
 */
package com.calvotix.vip.app.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter that drops spaces and keeps the text at most maxLength characters long.
 */
public class LengthAndNoSpaceFilter implements InputFilter {
    private final int maxLength;

    public LengthAndNoSpaceFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder kept = new StringBuilder();
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (!Character.isSpaceChar(c)) {
                kept.append(c);
            }
        }
        // Room left after the replaced range dest[dstart, dend) is removed. For example, maxLength
        // 10, dest length 8 and 2 characters replaced gives 10 - 6 = 4.
        int room = maxLength - (dest.length() - (dend - dstart));
        if (room <= 0) {
            return "";
        }
        if (kept.length() > room) {
            kept.setLength(room);
        }
        // Nothing was dropped or cut, so returning null keeps the source as typed, spans included.
        if (kept.length() == end - start) {
            return null;
        }
        return kept.toString();
    }
}
