/*
 * Inflates a layout with three images and a text label. setCountDown starts a looping scale pulse
 * across the images and a CountDownTimer that writes the remaining whole seconds into the label
 * once per second. Only removeAnim stops them; otherwise both keep running.
 */
package com.calvotix.vip.ui.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;
import com.calvotix.vip.R;
import com.calvotix.vip.app.utils.DateTimeUtil;

/**
 * 转换时显示的loading视图：三个图片依次缩放，并显示倒计时
 */
public class ChangeLoadingView extends RelativeLayout {

    private ShapeableImageView iv_one, iv_two, iv_three;

    private TextView tv_time;

    private AnimatorSet mAnimatorSet;

    private CountDownTimer mCountDownTimer;

    public ChangeLoadingView(Context context) {
        super(context);
        init();
    }

    public ChangeLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChangeLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_change_loading, this);
        tv_time = findViewById(R.id.tv_duration);
        iv_one = findViewById(R.id.iv_one);
        iv_two = findViewById(R.id.iv_two);
        iv_three = findViewById(R.id.iv_three);
    }

    /**
     * Call removeAnim before calling this again. Both fields are overwritten here, so the earlier
     * timer and animation could no longer be cancelled.
     */
    public void setCountDown(long voiceTime) {
        setAnim();
        // The extra second makes the label start at the full duration. For voiceTime 3000 the
        // timer spans 4000 ms, and the first tick sees just under 4000, say 3998, which truncates
        // to 3.
        mCountDownTimer = new CountDownTimer(voiceTime + 1000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                Log.e("转换倒计时", DateTimeUtil.formatSecondsTo00(seconds));
                tv_time.setText(DateTimeUtil.formatSecondsTo00(seconds));
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    private void setAnim() {
        mAnimatorSet = new AnimatorSet();
        // The five values are spread evenly over each cycle. Image one peaks at 2x at the first
        // quarter, image two at the half and image three at three quarters, so the pulse passes
        // through them in turn.
        ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(iv_one, "scaleX",
                1.0f, 2f, 1f, 1f, 1.0f);

        ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(iv_one, "scaleY",
                1.0f, 2f, 1f, 1f, 1.0f);

        ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(iv_two, "scaleX",
                1.0f, 1f, 2f, 1f, 1.0f);

        ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(iv_two, "scaleY",
                1.0f, 1f, 2f, 1f, 1.0f);

        ObjectAnimator scaleX3 = ObjectAnimator.ofFloat(iv_three, "scaleX",
                1.0f, 1f, 1f, 2f, 1.0f);

        ObjectAnimator scaleY3 = ObjectAnimator.ofFloat(iv_three, "scaleY",
                1.0f, 1f, 1f, 2f, 1.0f);

        // A repeat count of -1 is ValueAnimator.INFINITE, so the set never ends by itself.
        scaleX1.setRepeatCount(-1);
        scaleY1.setRepeatCount(-1);

        scaleX2.setRepeatCount(-1);
        scaleY2.setRepeatCount(-1);

        scaleX3.setRepeatCount(-1);
        scaleY3.setRepeatCount(-1);

        // A duration set on the AnimatorSet overrides each child's duration, giving a 1250 ms
        // cycle.
        mAnimatorSet.setDuration(1250)
                .play(scaleX1).with(scaleY1)
                .with(scaleX2).with(scaleY2)
                .with(scaleX3).with(scaleY3);
        mAnimatorSet.start();

    }

    public void removeAnim() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        if (mAnimatorSet != null) {
            mAnimatorSet.removeAllListeners();
            mAnimatorSet.cancel();
        }
    }
}
