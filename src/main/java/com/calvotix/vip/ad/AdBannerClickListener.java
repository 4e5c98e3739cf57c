/*
 * Banner ad callbacks, each a no-op by default, so the banner loaders can notify a listener that
 * overrides only the events it needs.
 */
package com.calvotix.vip.ad;

import android.view.View;

public interface AdBannerClickListener {

    default void onError(int code, String message){}

    default void onAdShow(){}

    default void onAdClicked(View view, int type){}

    default void onRenderFail(View view, String msg, int code){}

    default void onRenderSuccess(View view){}

    default void onSelected(int id, String optionName, boolean enforce){}

    default void onLoadSuccess(){}

}
