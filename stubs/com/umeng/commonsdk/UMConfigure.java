// Stand-in for Umeng common's UMConfigure (com.umeng.umsdk:common, served, but its classes fail the JVM's bytecode
// verifier and asms is native-only): an analytics service, so nothing is collected or sent; the device has no OAID
// unless a test gives it one.
package com.umeng.commonsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.commonsdk.listener.OnGetOaidListener;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    /** The device's OAID: "" (none can be read here) unless a test's own call sets one. */
    public static String deviceOaid = "";

    /** Answers on the main thread with the device's OAID. */
    public static void getOaid(Context context, OnGetOaidListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetOaid(deviceOaid));
    }
}
