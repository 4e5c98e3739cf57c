/*
 * A tab title driven by the navigator through IPagerTitleView. The constructor fixes text size,
 * centring, side padding and a single line. onSelected and onDeselected swap between the two
 * colours and between bold and normal typeface. The scroll callbacks do nothing, so the title
 * changes all at once when selection lands rather than blending during a swipe.
 */
package com.calvotix.vip.app.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title of the "my voices" pager: selectedColor and bold when its page is current,
 * normalColor otherwise.
 */
public class ProfileTitleView extends AppCompatTextView implements IPagerTitleView {

    /**
     * Both colours start at 0, which is fully transparent, until a setter runs.
     */
    private int mNormalColor;
    private int mSelectedColor;

    public ProfileTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // 10dp of side padding converted to pixels and rounded to the nearest pixel.
        int pad = Math.round(10 * getResources().getDisplayMetrics().density);
        setPadding(pad, 0, pad, 0);
        setSingleLine();
    }

    public int getNormalColor() {
        return mNormalColor;
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public int getSelectedColor() {
        return mSelectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    /**
     * The colours must be set before the navigator first calls this, or the text is drawn
     * transparent.
     */
    public void onSelected(int index, int totalCount) {
        setTextColor(mSelectedColor);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    public void onDeselected(int index, int totalCount) {
        setTextColor(mNormalColor);
        setTypeface(Typeface.DEFAULT);
    }

    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }
}
