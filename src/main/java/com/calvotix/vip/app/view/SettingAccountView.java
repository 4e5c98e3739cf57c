/*
 * Draws a settings row as a vertically centred text view with a grey chevron stroked near the
 * right edge. The constructor prepares the round-capped stroke paint and reserves right padding so
 * text stops before the chevron. onDraw adds the two strokes after the normal text and drawables
 * are drawn.
 */
package com.calvotix.vip.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A row of the setting screen: its text (and any android:drawableStart icon) with a chevron drawn
 * at the right edge to show the row opens another screen.
 */
public class SettingAccountView extends AppCompatTextView {

    private final Paint mArrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SettingAccountView(Context context) {
        this(context, null);
    }

    public SettingAccountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float d = getResources().getDisplayMetrics().density;
        mArrowPaint.setColor(Color.parseColor("#FF999999"));
        mArrowPaint.setStyle(Paint.Style.STROKE);
        mArrowPaint.setStrokeWidth(1.5f * d);
        mArrowPaint.setStrokeCap(Paint.Cap.ROUND);
        setGravity(Gravity.CENTER_VERTICAL);
        // Right padding becomes at least 24dp, and any larger padding from XML is kept. The
        // chevron reaches from 12dp to 16dp from the edge, so text ends before it.
        setPadding(getPaddingLeft(), getPaddingTop(), Math.max(getPaddingRight(), (int) (24 * d)), getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float d = getResources().getDisplayMetrics().density;
        // The tip sits 12dp from the right edge at mid-height. The two strokes start 4dp further
        // left and 5dp above or below it, forming a right-pointing arrow.
        float x = getWidth() - 12 * d;
        float y = getHeight() / 2f;
        canvas.drawLine(x - 4 * d, y - 5 * d, x, y, mArrowPaint);
        canvas.drawLine(x, y, x - 4 * d, y + 5 * d, mArrowPaint);
    }
}
