/*
 * Lets a page set one listener, by default itself, on many views at once, found by id through
 * findViewById or passed in directly.
 */
package com.calvotix.vip.app.action;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * Makes this object the click listener of the given views; onClick does nothing until overridden.
 */
public interface ClickAction extends View.OnClickListener {

    <V extends View> V findViewById(@IdRes int id);

    default void setOnClickListener(@IdRes int... ids) {
        setOnClickListener(this, ids);
    }

    default void setOnClickListener(View.OnClickListener listener, @IdRes int... ids) {
        for (int id : ids) {
            // Each id has to resolve to a view in the current layout.
            findViewById(id).setOnClickListener(listener);
        }
    }

    default void setOnClickListener(View... views) {
        setOnClickListener(this, views);
    }

    default void setOnClickListener(View.OnClickListener listener, View... views) {
        for (View view : views) {
            view.setOnClickListener(listener);
        }
    }

    @Override
    default void onClick(View view) {
    }
}
