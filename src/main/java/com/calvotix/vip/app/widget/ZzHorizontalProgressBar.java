/*
 * Draws a full-width grey pill with an orange pill over it from the left. setMax and setProgress
 * clamp their values and trigger a redraw. onDraw sizes the orange part by progress over max.
 */
package com.calvotix.vip.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A rounded horizontal bar that draws progress out of max (the update download). */
public class ZzHorizontalProgressBar extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mMax = 100;
    private int mProgress;

    public ZzHorizontalProgressBar(Context context) {
        this(context, null);
    }

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint.setColor(Color.parseColor("#FFEEEEEE"));
        mProgressPaint.setColor(Color.parseColor("#FFFF8A00"));
    }

    public int getMax() {
        return mMax;
    }

    public void setMax(int max) {
        // Max is at least 1, so the division in onDraw never divides by zero.
        mMax = Math.max(1, max);
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    public void setProgress(int progress) {
        // Clamped to 0..current max. For example, with max 100, a value of 150 is stored as 100
        // and -5 as 0.
        mProgress = Math.max(0, Math.min(mMax, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height turns both ends into full semicircles.
        float r = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, r, r, mBgPaint);
        if (mProgress > 0) {
            // The fill is never narrower than the view is tall, so small progress still draws a
            // whole round cap. For example, width 300, height 10 and progress 1 of 100 gives 3,
            // which is raised to 10.
            mRect.right = Math.max(getHeight(), getWidth() * (float) mProgress / mMax);
            canvas.drawRoundRect(mRect, r, r, mProgressPaint);
        }
    }
}
