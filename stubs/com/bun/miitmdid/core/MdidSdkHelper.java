// Stand-in for the MSA OAID SDK's MdidSdkHelper (com.bun.miitmdid, not served, native-only): a device-id service.
// No OAID provider exists here: certificates cannot be checked and every device answers "not supported".
package com.bun.miitmdid.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;

import java.util.Collections;

public class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20230919;
    /** InitSdk's answer when the device offers no OAID service. */
    public static final int DEVICE_NOT_SUPPORTED = 1008612;

    public static boolean InitCert(Context context, String pem) {
        return false;
    }

    public static void setGlobalTimeout(long millis) {
    }

    /** Returns DEVICE_NOT_SUPPORTED; the caller then reports an empty supplier itself, the listener is not called. */
    public static int InitSdk(Context context, boolean logOn, boolean getOAID, boolean getVAID, boolean getAAID,
                              IIdentifierListener listener) {
        return DEVICE_NOT_SUPPORTED;
    }

    public static void requestOAIDPermission(Context context, IPermissionCallbackListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onDenied(Collections.emptyList()));
    }
}
