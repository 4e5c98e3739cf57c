/*
 * Smooth scroller that waits until the target child is laid out, then asks PagerGridLayoutManager
 * for the offset that snaps that child into page position. It then scrolls by that offset with
 * deceleration. With any other layout manager, the action is left unchanged at this step.
 */
package com.calvotix.vip.app.pagelayout;

import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class PagerGridSmoothScroller extends LinearSmoothScroller {

    private RecyclerView mRecyclerView;

    public PagerGridSmoothScroller(RecyclerView recyclerView) {
        super(recyclerView.getContext());
        mRecyclerView = recyclerView;
    }


    @Override
    protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
        RecyclerView.LayoutManager layoutManager = mRecyclerView.getLayoutManager();
        if (layoutManager == null)
            return;

        if (layoutManager instanceof PagerGridLayoutManager) {
            int adapterPosition = mRecyclerView.getChildAdapterPosition(targetView);
            // The returned pair is read as horizontal offset first, vertical second.
            int[] snapOffset = ((PagerGridLayoutManager) layoutManager).getSnapOffset(adapterPosition);
            int mHorizontalOffset = snapOffset[0];
            int mVerticalOffset = snapOffset[1];

            final int dx = mHorizontalOffset;
            final int dy = mVerticalOffset;
            // Duration follows the longer axis, and a zero distance gives zero time, which skips
            // the update.
            final int time = calculateTimeForScrolling(Math.max(Math.abs(dx), Math.abs(dy)));
            if (time > 0)
                action.update(dx, dy, time, mDecelerateInterpolator);
        }


    }

    @Override
    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel equals configured milliseconds per inch divided by screen dots
        // per inch; for example, 60 / 480 gives 0.125 ms per pixel.
        return PagerConfig.getMillisecondsPreInch() / (float) (displayMetrics.densityDpi);
    }
}
