/*
 * Shows a live recording level. startRecord posts a sampler on the view's handler that, every 50
 * ms, shifts the level history left, appends the latest AudioPlayer amplitude scaled to 0..1 and
 * redraws. onDraw turns each of the 30 levels into a rounded bar centred on the middle line.
 * stopRecord and detaching cancel the sampler, and stopRecord also zeroes the history.
 */
package com.calvotix.vip.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.calvotix.vip.app.utils.AudioPlayer;

/**
 * The record screen's wave: while recording it samples the microphone level from AudioPlayer
 * every 50 ms and draws the recent levels as bars mirrored about the centre line, newest on the
 * right. When stopped it keeps flat bars.
 */
public class LineWaveVoiceView extends View {

    private static final int BARS = 30;
    private static final long STEP_MS = 50;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Levels from 0 to 1, oldest at index 0 and newest at BARS - 1.
     */
    private final float[] mLevels = new float[BARS];
    private boolean mRecording;

    private final Runnable mSampler = new Runnable() {
        @Override
        public void run() {
            // Ends the loop once recording is off, without posting itself again.
            if (!mRecording) {
                return;
            }
            System.arraycopy(mLevels, 1, mLevels, 0, BARS - 1);
            // Amplitude is divided by 20000 and capped at 1. For example, 5000 gives 0.25 and
            // 30000 gives 1.
            mLevels[BARS - 1] = Math.min(1f, AudioPlayer.getInstance().getAmplitude() / 20000f);
            invalidate();
            postDelayed(this, STEP_MS);
        }
    };

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.parseColor("#FFFF8A00"));
    }

    public void startRecord() {
        // A second start while running would post a second loop and double the sampling rate.
        if (mRecording) {
            return;
        }
        mRecording = true;
        post(mSampler);
    }

    public void stopRecord() {
        mRecording = false;
        removeCallbacks(mSampler);
        java.util.Arrays.fill(mLevels, 0f);
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mSampler);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each bar takes half of its slot, centred in it. For example, width 300 gives slot 10,
        // bar 5 and a left offset of 2.5 within the slot.
        float slot = getWidth() / (float) BARS;
        float bar = slot * 0.5f;
        float mid = getHeight() / 2f;
        float min = bar / 2;
        for (int i = 0; i < BARS; i++) {
            // Half-height is the level times half the view height, but never below bar/2. A zero
            // level therefore draws a circle as tall as the bar is wide.
            float half = Math.max(min, mLevels[i] * mid);
            float left = i * slot + (slot - bar) / 2;
            mRect.set(left, mid - half, left + bar, mid + half);
            canvas.drawRoundRect(mRect, bar / 2, bar / 2, mPaint);
        }
    }
}
