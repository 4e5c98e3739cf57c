package com.calvotix.vip.app.action;

/**
 * Window animations for dialogs.
 */
public interface AnimAction {

    /** The theme's own animation. */
    int ANIM_DEFAULT = -1;

    /** Slides in from the bottom edge. */
    int ANIM_BOTTOM = android.R.style.Animation_InputMethod;
}
