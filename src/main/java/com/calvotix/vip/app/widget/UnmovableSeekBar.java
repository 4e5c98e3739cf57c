/*
 * Keeps a seek bar's look but ignores touch. onTouchEvent consumes nothing, so the thumb cannot be
 * dragged and progress changes only through setProgress in code.
 */
package com.calvotix.vip.app.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/** A seek bar that only shows progress: touches do not move it. */
public class UnmovableSeekBar extends AppCompatSeekBar {

    public UnmovableSeekBar(Context context) {
        super(context);
    }

    public UnmovableSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false also lets the touch pass on to the parent instead of stopping here.
        return false;
    }
}
