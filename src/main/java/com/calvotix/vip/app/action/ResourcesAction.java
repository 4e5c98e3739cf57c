/*
 * Resource lookups built on one abstract getContext(). Every default method resolves strings,
 * drawables, colors and system services through that context, so an implementer only has to supply
 * it.
 */
package com.calvotix.vip.app.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public interface ResourcesAction {

    Context getContext();

    default Resources getResources() {
        return getContext().getResources();
    }

    /**
     * 获取字符串
     */
    default String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    /**
     * 获取字符串
     */
    default String getString(@StringRes int id, Object... formatArgs) {
        // The formatted variant goes through Resources so formatArgs fill the string's
        // placeholders; for example, "%1$d items" with 3 gives "3 items".
        return getResources().getString(id, formatArgs);
    }

    /**
     * 获取图片
     */
    default Drawable getDrawable(@DrawableRes int id) {
        // ContextCompat smooths over API-level differences in these lookups.
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * 获取颜色
     */
    default int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * 获取系统服务
     */
    default <S> S getSystemService(Class<S> serviceClass) {
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }
}
