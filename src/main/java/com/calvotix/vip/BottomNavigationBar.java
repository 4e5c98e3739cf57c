/*
 * A horizontal bar built in code: two text tabs share the width around a fixed round centre
 * button. The side tabs recolour themselves through select before telling the listener, while the
 * centre button only forwards its click. The home tab starts selected.
 */
package com.calvotix.vip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * MainActivity's bottom bar: the home tab, the round record button in the centre and the setting
 * tab. The tapped tab is highlighted; the centre button does not change the selection.
 */
public class BottomNavigationBar extends LinearLayout {

    public interface onBottomNavClickListener {
        void onToHome();

        void onToSetting();

        void onCenterIconClick();
    }

    /**
     * Text colours for the selected and the unselected tab.
     */
    private static final int SELECTED = Color.parseColor("#FF333333");
    private static final int NORMAL = Color.parseColor("#FF999999");

    private final TextView mHome;
    private final TextView mSetting;
    /**
     * May stay null; each click checks it before calling.
     */
    private onBottomNavClickListener mListener;

    public BottomNavigationBar(Context context) {
        this(context, null);
    }

    public BottomNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mHome = tab("首页");
        TextView center = new TextView(context);
        center.setText("录音");
        center.setGravity(Gravity.CENTER);
        center.setTextColor(Color.WHITE);
        GradientDrawable round = new GradientDrawable();
        round.setShape(GradientDrawable.OVAL);
        round.setColor(Color.parseColor("#FFFF8A00"));
        center.setBackground(round);
        int size = dp(56);
        // A fixed 56 dp circle with 16 dp on each side; the tabs take the width that is left.
        LayoutParams lp = new LayoutParams(size, size);
        lp.leftMargin = lp.rightMargin = dp(16);
        addView(mHome);
        addView(center, lp);
        mSetting = tab("我的");
        addView(mSetting);
        mHome.setOnClickListener(v -> {
            select(true);
            if (mListener != null) mListener.onToHome();
        });
        mSetting.setOnClickListener(v -> {
            select(false);
            if (mListener != null) mListener.onToSetting();
        });
        center.setOnClickListener(v -> {
            if (mListener != null) mListener.onCenterIconClick();
        });
        // Home is highlighted from the start, before any listener is set.
        select(true);
    }

    public void setOnListener(onBottomNavClickListener listener) {
        mListener = listener;
    }

    private void select(boolean home) {
        // Exactly one of the two tabs is highlighted at any time.
        mHome.setTextColor(home ? SELECTED : NORMAL);
        mSetting.setTextColor(home ? NORMAL : SELECTED);
    }

    private TextView tab(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Width 0 with weight 1 splits the remaining width equally between the two tabs.
        tv.setLayoutParams(new LayoutParams(0, dp(56), 1f));
        return tv;
    }

    private int dp(int v) {
        // Converts dp to pixels, rounded: 56 dp at density 2.75 is 154 px.
        return Math.round(v * getResources().getDisplayMetrics().density);
    }
}
