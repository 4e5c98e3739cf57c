/*
 * Draws one rounded bar whose position and colour follow the pager through the IPagerIndicator
 * callbacks. onPositionDataProvide stores the tabs' bounds, and onPageScrolled turns the current
 * page, its neighbour and the fraction between them into mRect and the paint colour; onDraw only
 * paints that rectangle. onPageSelected reuses onPageScrolled with fraction 0 when no drag is in
 * progress. Setters change shape and colours, which show at the next onPageScrolled.
 */
package com.calvotix.vip.app.indicator;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A rounded bar at the bottom of the tabs that follows the pager. Mode: 0 spans the whole tab,
 * 1 the tab's text, 2 exactly lineWidth centred under the tab. While sliding, the bar's left edge
 * moves by the start interpolator and its right edge by the end interpolator; with several colors
 * the colour blends from one page's to the next.
 */
public class HomeIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private List<PositionData> mPositions = Collections.emptyList();
    /**
     * Opaque white by default; colours are picked by page index modulo the list size, so a shorter
     * list repeats.
     */
    private List<Integer> mColors = Collections.singletonList(0xFFFFFFFF);
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private int mScrollState;

    public HomeIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // Defaults of 3 dp high and 10 dp wide, converted to pixels with the screen density.
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mRect.isEmpty()) canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositions.isEmpty()) return;
        int last = mPositions.size() - 1;
        // Clamping keeps an out-of-range position on the first or last tab, so on the last page
        // next equals current and the bar stays put.
        PositionData current = mPositions.get(Math.max(0, Math.min(position, last)));
        PositionData next = mPositions.get(Math.max(0, Math.min(position + 1, last)));
        // floorMod keeps the index in range even for a negative position: with 3 colours, page 4
        // uses colour 1 and blends toward colour 2.
        int color = mColors.get(Math.floorMod(position, mColors.size()));
        int nextColor = mColors.get(Math.floorMod(position + 1, mColors.size()));
        mPaint.setColor((Integer) mArgbEvaluator.evaluate(positionOffset, color, nextColor));
        float left = left(current);
        float right = right(current);
        // Each edge moves from the current tab's edge toward the next tab's: a left edge going
        // from 100 to 300 at offset 0.25 with the linear interpolator sits at 150.
        mRect.left = left + (left(next) - left) * mStartInterpolator.getInterpolation(positionOffset);
        mRect.right = right + (right(next) - right) * mEndInterpolator.getInterpolation(positionOffset);
        mRect.bottom = getHeight();
        mRect.top = mRect.bottom - mLineHeight;
        invalidate();
    }

    /** A selection without a pager drag (a tap, or the first layout) moves the bar at once. */
    @Override
    public void onPageSelected(int position) {
        // State 0 is idle; while a drag or settle is running, onPageScrolled already moves the
        // bar, so the move is left to it.
        if (mScrollState == 0) onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        // Copied, so later changes to the caller's list do not move the bar.
        mPositions = new ArrayList<>(dataList);
    }

    private float left(PositionData data) {
        if (mMode == MODE_WRAP_CONTENT) return data.contentLeft;
        // Centred on the tab: with a tab centre of 200 and a lineWidth of 30, the bar spans 185 to
        // 215.
        if (mMode == MODE_EXACTLY) return data.horizontalCenter() - mLineWidth / 2;
        return data.left;
    }

    private float right(PositionData data) {
        if (mMode == MODE_WRAP_CONTENT) return data.contentRight;
        if (mMode == MODE_EXACTLY) return data.horizontalCenter() + mLineWidth / 2;
        return data.right;
    }

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public float getRoundRadius() {
        return mRoundRadius;
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public Interpolator getStartInterpolator() {
        return mStartInterpolator;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        // A null falls back to linear motion, so onPageScrolled never calls into a null
        // interpolator.
        mStartInterpolator = startInterpolator == null ? new LinearInterpolator() : startInterpolator;
    }

    public Interpolator getEndInterpolator() {
        return mEndInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        mEndInterpolator = endInterpolator == null ? new LinearInterpolator() : endInterpolator;
    }

    public void setColors(Integer... colors) {
        // A null or empty call keeps the current list; the given array backs the list, so later
        // writes to that array change the colours.
        if (colors != null && colors.length > 0) mColors = java.util.Arrays.asList(colors);
        invalidate();
    }
}
