package com.calvotix.vip.app.action;

import android.view.View;
import android.view.ViewGroup;


import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;

/**
 * A page with a TitleBar somewhere in its layout.
 */
public interface TitleBarAction extends OnTitleBarListener {

    TitleBar getTitleBar();

    /** The first TitleBar found in the view tree, or null. */
    default TitleBar obtainTitleBar(ViewGroup group) {
        if (group == null) {
            return null;
        }
        for (int i = 0; i < group.getChildCount(); i++) {
            View view = group.getChildAt(i);
            if (view instanceof TitleBar) {
                return (TitleBar) view;
            }
            if (view instanceof ViewGroup) {
                TitleBar titleBar = obtainTitleBar((ViewGroup) view);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }
}
