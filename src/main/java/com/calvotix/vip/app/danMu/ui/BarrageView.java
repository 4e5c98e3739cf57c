/*
 * Runs a self-reposting tick on the view's handler: setAdapter and attaching to a window post
 * mTick, and each run launches at most one item and then reposts itself. launchNext walks the
 * adapter's items in order through mNext, counts full passes in mRound and places each item in a
 * lane whose top is the lane number times the first item's measured height. Each item slides on
 * its own linear animator, tracked in mRunning, and its view is removed when that animation ends
 * or is cancelled.
 */
package com.calvotix.vip.app.danMu.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import com.calvotix.vip.app.danMu.adapter.BarrageAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Scrolls the adapter's items right to left in horizontal lanes (the home screen's sample voices).
 * Every interval it starts the next item in a lane whose last item has fully come in; the lanes
 * are those in the parts of the height Options.gravity allows. Items move at speed plus or minus a
 * random part of the wave, in px/s. Model 1 picks a free lane at random, others the topmost.
 */
public class BarrageView extends FrameLayout {

    /**
     * Bit flags ORed into Options.gravity; flag 1 << k allows the k-th third of the lanes, counted
     * from the top.
     */
    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_MIDDLE = 2;
    public static final int GRAVITY_BOTTOM = 4;
    public static final int MODEL_RANDOM = 1;

    public static class Options {
        int gravity = GRAVITY_TOP | GRAVITY_MIDDLE | GRAVITY_BOTTOM;
        long interval = 500;
        int speed = 200;
        int wave = 0;
        int model = MODEL_RANDOM;
        /**
         * Negative means endless; launchNext treats 0 like 1, so the list is shown once.
         */
        int repeat = -1;
        boolean click = true;

        public Options setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Options setInterval(long interval) {
            this.interval = interval;
            return this;
        }

        public Options setSpeed(int speed, int wave) {
            this.speed = speed;
            this.wave = wave;
            return this;
        }

        public Options setModel(int model) {
            this.model = model;
            return this;
        }

        /** How many times the list is shown; -1 without end. */
        public Options setRepeat(int repeat) {
            this.repeat = repeat;
            return this;
        }

        public Options setClick(boolean click) {
            this.click = click;
            return this;
        }
    }

    private final Random mRandom = new Random();
    private final List<Animator> mRunning = new ArrayList<>();
    private Options mOptions = new Options();
    private BarrageAdapter mAdapter;
    /**
     * The most recently launched view in each lane, used to tell when the lane has room; replaced
     * with an empty array when the lane count changes.
     */
    private View[] mLaneLast = new View[0];
    private int mNext;
    private int mItemHeight;
    private int mRound;
    private boolean mDestroyed;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (mDestroyed) {
                return;
            }
            launchNext();
            // Reposting from inside run keeps a single pending callback; the 16 ms floor stops an
            // interval of 0 or less from flooding the queue.
            postDelayed(this, Math.max(16, mOptions.interval));
        }
    };

    public BarrageView(Context context) {
        this(context, null);
    }

    public BarrageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(true);
    }

    public void setOptions(Options options) {
        mOptions = options;
    }

    public void setAdapter(BarrageAdapter<?> adapter) {
        mAdapter = adapter;
        mDestroyed = false;
        removeCallbacks(mTick);
        post(mTick);
    }

    /** Stops scrolling and removes every item. */
    public void destroy() {
        mDestroyed = true;
        removeCallbacks(mTick);
        // Iterates over a copy because cancel fires onAnimationEnd, which removes the animator
        // from mRunning during the loop.
        for (Animator a : new ArrayList<>(mRunning)) {
            a.cancel();
        }
        mRunning.clear();
        removeAllViews();
        if (mAdapter != null) {
            mAdapter.clear();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mTick);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mAdapter != null && !mDestroyed) {
            removeCallbacks(mTick);
            post(mTick);
        }
    }

    @SuppressWarnings("unchecked")
    private View createMeasured() {
        View view = mAdapter.createView(this, mAdapter.getItem(mNext), mOptions.click);
        view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return view;
    }

    private void launchNext() {
        if (mAdapter == null || mAdapter.getCount() == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Each wrap to the start counts one finished pass: with repeat 2, the second wrap sets
        // mRound to 2 and every later tick returns below.
        if (mNext >= mAdapter.getCount()) {
            mNext = 0;
            mRound++;
        }
        if (mOptions.repeat >= 0 && mRound >= Math.max(1, mOptions.repeat)) {
            return;
        }
        int itemHeight = mItemHeight;
        View view = null;
        // The first launch makes its view early to learn the row height, and that same view is
        // reused below rather than made twice.
        if (itemHeight == 0) {
            view = createMeasured();
            itemHeight = mItemHeight = Math.max(1, view.getMeasuredHeight());
        }
        // A 300 px tall view with 80 px items gets 3 lanes; a view shorter than one item still
        // gets 1.
        int lanes = Math.max(1, getHeight() / itemHeight);
        if (mLaneLast.length != lanes) {
            mLaneLast = new View[lanes];
        }
        List<Integer> free = new ArrayList<>();
        for (int i = 0; i < lanes; i++) {
            // Maps lane i to third 0, 1 or 2: with 5 lanes, lanes 0 and 1 give 0, lanes 2 and 3
            // give 1 and lane 4 gives 2.
            int third = Math.min(2, i * 3 / lanes);
            boolean allowed = (mOptions.gravity & (1 << third)) != 0;
            View last = mLaneLast[i];
            // A lane is free once its last item has left, or once that item's right edge is more
            // than one item height inside the right border: in a 1080 px wide view with 80 px
            // items, a 400 px wide item frees its lane once translationX drops under 600.
            boolean clear = last == null || last.getParent() == null
                    || last.getTranslationX() + last.getMeasuredWidth() < getWidth() - itemHeight;
            if (allowed && clear) {
                free.add(i);
            }
        }
        if (free.isEmpty()) {
            return;
        }
        if (view == null) {
            view = createMeasured();
        }
        int lane = mOptions.model == MODEL_RANDOM ? free.get(mRandom.nextInt(free.size())) : free.get(0);
        // Advanced only once an item really launches, so an item that found no free lane is
        // retried on the next tick.
        mNext++;
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.topMargin = lane * itemHeight;
        view.setTranslationX(getWidth());
        addView(view, lp);
        mLaneLast[lane] = view;
        // A random offset in -wave..wave is added: with speed 200 and wave 50 the item moves at
        // 150 to 250 px/s, and never under 20.
        int speed = Math.max(20, mOptions.speed + (mOptions.wave > 0 ? mRandom.nextInt(2 * mOptions.wave + 1) - mOptions.wave : 0));
        float distance = getWidth() + view.getMeasuredWidth();
        View item = view;
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, getWidth(), -view.getMeasuredWidth());
        anim.setInterpolator(new LinearInterpolator());
        // The path runs from the right edge until the item's right side passes the left edge: a
        // 1080 px view and a 400 px item at 200 px/s take 1480 * 1000 / 200 = 7400 ms.
        anim.setDuration((long) (distance * 1000 / speed));
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mRunning.remove(animation);
                removeView(item);
            }
        });
        mRunning.add(anim);
        anim.start();
    }
}
