// Stand-in for Pangolin/CSJ's TTNativeExpressAd (com.bytedance.sdk.openadsdk, not served): a banner ad. The stand-in
// service never loads one, so no instance exists.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

public interface TTNativeExpressAd {
    void render();

    void destroy();

    void setSlideIntervalTime(int millis);

    void setExpressInteractionListener(ExpressAdInteractionListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);

    void setDislikeDialog(Dialog dialog);

    DislikeInfo getDislikeInfo();

    void uploadDislikeEvent(String event);

    View getExpressAdView();

    int getInteractionType();

    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
