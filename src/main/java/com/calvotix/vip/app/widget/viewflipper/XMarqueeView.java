/*
 * A ViewFlipper holding one child per adapter item. refresh builds the children by creating and
 * binding a view for each position. The flipper shows them one at a time, with a 3000 ms flip
 * interval and 500 ms slides upward. setAdapter links the adapter back to this view so that the
 * adapter's setData can rebuild the children.
 */
package com.calvotix.vip.app.widget.viewflipper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

/**
 * A vertical marquee of one-line items (the VIP page's recent buyers): every few seconds the next
 * item slides up in place of the current one.
 */
public class XMarqueeView extends ViewFlipper {

    private XMarqueeViewAdapter<?> mAdapter;

    public XMarqueeView(Context context) {
        this(context, null);
    }

    public XMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public void setAdapter(XMarqueeViewAdapter<?> adapter) {
        mAdapter = adapter;
        adapter.attach(this);
        refresh();
    }

    private static Animation slide(float fromY, float toY) {
        // Offsets are fractions of the view's own height. The incoming view moves from 1 (one
        // height below) to 0, and the outgoing one from 0 to -1 (one height above).
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        a.setDuration(500);
        return a;
    }

    void refresh() {
        // Old children are removed first, so a rebuild never leaves stale rows. Every item then
        // gets a freshly created view; none are reused.
        removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            View view = mAdapter.onCreateView(this);
            mAdapter.onBindView(view, i);
            addView(view);
        }
    }
}
