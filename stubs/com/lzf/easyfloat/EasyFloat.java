// Stand-in for EasyFloat (com.lzf.easyfloat): with(activity)...show() inflates the layout and adds
// it as a floating view on the activity's decor view (CURRENT_ACTIVITY), at the given gravity and
// offset; it can be dragged and, with RESULT_HORIZONTAL, settles on the nearer side. Floats are
// known by tag until dismissed or detached with their activity.
package com.lzf.easyfloat;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.enums.SidePattern;
import com.lzf.easyfloat.interfaces.OnInvokeView;

import java.util.HashMap;
import java.util.Map;

public final class EasyFloat {
    private static final String DEFAULT_TAG = "default";
    private static final Map<String, View> FLOATS = new HashMap<>();

    private EasyFloat() {
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public static boolean isShow(String tag) {
        return FLOATS.containsKey(tag == null ? DEFAULT_TAG : tag);
    }

    public static void dismiss(String tag) {
        View view = FLOATS.remove(tag == null ? DEFAULT_TAG : tag);
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public static final class Builder {
        private final Activity activity;
        private ShowPattern showPattern = ShowPattern.CURRENT_ACTIVITY;
        private SidePattern sidePattern = SidePattern.DEFAULT;
        private String tag = DEFAULT_TAG;
        private boolean dragEnable = true;
        private int gravity = android.view.Gravity.START | android.view.Gravity.TOP;
        private int offsetX;
        private int offsetY;
        /**
         * Stored but never read here, unlike EasyFloat, which keeps the float anchored to that
         * side when its size changes.
         */
        private int layoutChangedGravity = android.view.Gravity.START;
        private int layoutId;
        private OnInvokeView invokeView;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setShowPattern(ShowPattern showPattern) {
            this.showPattern = showPattern;
            return this;
        }

        public Builder setSidePattern(SidePattern sidePattern) {
            this.sidePattern = sidePattern;
            return this;
        }

        public Builder setTag(String tag) {
            this.tag = tag == null ? DEFAULT_TAG : tag;
            return this;
        }

        public Builder setDragEnable(boolean dragEnable) {
            this.dragEnable = dragEnable;
            return this;
        }

        public Builder setGravity(int gravity, int offsetX, int offsetY) {
            this.gravity = gravity;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public Builder setLayoutChangedGravity(int layoutChangedGravity) {
            this.layoutChangedGravity = layoutChangedGravity;
            return this;
        }

        public Builder setLayout(int layoutId, OnInvokeView invokeView) {
            this.layoutId = layoutId;
            this.invokeView = invokeView;
            return this;
        }

        public void show() {
            // A tag that is already showing is skipped silently here, while EasyFloat reports a
            // failed creation through its callback.
            if (isShow(tag) || activity.isFinishing()) return;
            // The float is added as a child of the activity's decor view, whereas EasyFloat places
            // it in a window of its own through WindowManager.
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            View view = LayoutInflater.from(activity).inflate(layoutId, decor, false);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity);
            view.setTranslationX(offsetX);
            view.setTranslationY(offsetY);
            if (invokeView != null) invokeView.invoke(view);
            final String key = tag;
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override public void onViewAttachedToWindow(View v) { }

                @Override public void onViewDetachedFromWindow(View v) {
                    if (FLOATS.get(key) == v) FLOATS.remove(key);
                }
            });
            if (dragEnable) view.setOnTouchListener(new Dragger(decor));
            FLOATS.put(key, view);
            decor.addView(view, params);
        }

        /** Moves the float with the finger; with RESULT_HORIZONTAL it then settles on the nearer side. */
        private final class Dragger implements View.OnTouchListener {
            private final ViewGroup parent;
            private float lastX;
            private float lastY;
            private boolean moved;

            Dragger(ViewGroup parent) {
                this.parent = parent;
            }

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        moved = false;
                        return false;
                    case MotionEvent.ACTION_MOVE:
                        float dx = event.getRawX() - lastX;
                        float dy = event.getRawY() - lastY;
                        if (!moved && Math.abs(dx) + Math.abs(dy) < 8) return false;
                        moved = true;
                        v.setTranslationX(v.getTranslationX() + dx);
                        v.setTranslationY(v.getTranslationY() + dy);
                        lastX = event.getRawX();
                        lastY = event.getRawY();
                        return true;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        if (moved && sidePattern == SidePattern.RESULT_HORIZONTAL) {
                            float left = v.getLeft() + v.getTranslationX();
                            boolean toLeft = left + v.getWidth() / 2f < parent.getWidth() / 2f;
                            v.animate().translationX(toLeft ? -v.getLeft() : parent.getWidth() - v.getRight()).start();
                        }
                        return moved;
                    default:
                        return false;
                }
            }
        }
    }
}
