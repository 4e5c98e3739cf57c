// Stand-in for Umeng socialize's UMShareAPI (not served): a sign-in service. The platform apps are not here, so a
// sign-in answers onError (app not installed) or, when the app is installed, onCancel; it never completes.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    public static final int ACTION_AUTHORIZE = 0;

    private static UMShareAPI sInstance;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI(context);
        }
        return sInstance;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        String pkg = platform == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : "com.tencent.mm";
        boolean installed;
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        final boolean appInstalled = installed;
        mainHandler.post(() -> {
            listener.onStart(platform);
            if (appInstalled) {
                listener.onCancel(platform, ACTION_AUTHORIZE);
            } else {
                listener.onError(platform, ACTION_AUTHORIZE, new Throwable(platform + " is not installed"));
            }
        });
    }

    /**
     * Empty here, so nothing reaches the listener; in the real API this call passes the QQ or
     * WeChat activity's result back to the auth listener.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
