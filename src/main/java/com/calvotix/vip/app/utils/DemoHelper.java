/*
 * Obtains device identifiers such as the OAID through the MdidSdkHelper native SDK and hands the
 * OAID to an AppIdsUpdater callback. The constructor first loads the native library, except on x86
 * ABIs. getDeviceIds then initialises the certificate once from an asset PEM, sets a timeout and
 * starts the SDK with this object as listener. onSupport receives the supplier, records the
 * support flags and forwards the OAID, unless removeIdsUpdater has cleared the callback. The
 * timing fields are static, so they are shared by all instances.
 */
package com.calvotix.vip.app.utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class DemoHelper implements IIdentifierListener {
    public static final String TAG = "DemoHelper";
    /**
     * Compared with MdidSdkHelper.SDK_VERSION_CODE at construction, and only a warning is logged
     * on mismatch.
     */
    public static final int HELPER_VERSION_CODE = 20230919;
    public static final String ASSET_FILE_NAME_CERT = "com.calvotix.vip.cert.pem";

    private boolean isCertInit = false;
    private boolean isArchSupport = false;
    private boolean isSupported = false;
    private boolean isLimited = false;
    private boolean isSupportRequestOAIDPermission = false;
    public boolean isSDKLogOn = true;

    private AppIdsUpdater appIdsUpdater;

    /**
     * The library must load before any SDK call, and the version check runs only when the ABI was
     * judged supported.
     */
    public DemoHelper(AppIdsUpdater appIdsUpdaterListener, String libName) {
        loadLibrary(libName);
        if (isArchSupport) {
            if(MdidSdkHelper.SDK_VERSION_CODE != HELPER_VERSION_CODE) {
                Log.w(TAG, "SDK version not match.");
            }
        }
        appIdsUpdater = appIdsUpdaterListener;
    }

    /**
     * After this, onSupport drops every result, so a late asynchronous callback no longer reaches
     * the caller.
     */
    public void removeIdsUpdater() {
        if (appIdsUpdater != null) {
            appIdsUpdater = null;
        }
    }

    /**
     * Filled from System.nanoTime despite the name, so the differences are in nanoseconds.
     * endTimeMillis changes only in onSupport, so a logged difference can come from an earlier
     * callback.
     */
    public static long startTimeMillis;
    public static long endTimeMillis;
    public void getDeviceIds(Context cxt) {
        getDeviceIds(cxt, true, true, true);
    }

    /**
     * Certificate initialisation is retried on each call until it succeeds once. Each SDK call
     * catches Error, such as a linkage failure when the native library is missing, so the app
     * keeps running.
     */
    public void getDeviceIds(Context cxt, boolean getOAID, boolean getVAID, boolean getAAID) {

        startTimeMillis = System.nanoTime();
        if(!isCertInit) {
            try {
                startTimeMillis = System.nanoTime();
                isCertInit = MdidSdkHelper.InitCert(cxt, loadPemFromAssetFile(cxt, ASSET_FILE_NAME_CERT));
            }catch (Error e){
                e.printStackTrace();
            }

            if(!isCertInit) {
                Log.w(TAG, "getDeviceIds: cert init failed");
            }
        }
        int errCode = 0;
        try{
                MdidSdkHelper.setGlobalTimeout(5000);
        }catch (Error e){
            e.printStackTrace();
        }
        
        try {
            errCode = MdidSdkHelper.InitSdk(cxt, isSDKLogOn, getOAID, getVAID, getAAID, this);
        }catch (Error e){
            e.printStackTrace();
        } finally {
            Log.d(TAG, "Time Consume:" + (endTimeMillis - startTimeMillis));
        }
        // For the failure codes, an empty IdSupplierImpl is passed to onSupport, so the updater
        // still gets a callback. For the asynchronous code, the SDK is expected to call onSupport
        // itself later.
        IdSupplierImpl idSupplier = new IdSupplierImpl();
        if (errCode == 1008616) {
            Log.w(TAG, "cert not init or check not pass");
            onSupport(idSupplier);
        } else if (errCode == 1008612) {
            Log.w(TAG, "device not supported");
            onSupport(idSupplier);
        } else if (errCode == 1008613) {
            Log.w(TAG, "failed to load config file");
            onSupport(idSupplier);
        } else if (errCode == 1008611) {
            Log.w(TAG, "manufacturer not supported");
            onSupport(idSupplier);
        } else if (errCode == 1008615) {
            Log.w(TAG, "sdk call error");
            onSupport(idSupplier);
        } else if (errCode == 1008614) {
            Log.i(TAG, "result delay (async)");
        } else if (errCode == 1008610) {
            Log.i(TAG, "result ok (sync)");
        } else {
            Log.w(TAG, "getDeviceIds: unknown code: " + errCode);
        }
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        if (idSupplier == null) {
            Log.w(TAG, "onSupport: supplier is null");
            return;
        }
        if (null == appIdsUpdater) {
            Log.w(TAG, "onSupport: callbackListener is null");
            return;
        }
        endTimeMillis = System.nanoTime();
        boolean support = idSupplier.isSupported();
        boolean limited = idSupplier.isLimited();
        String oaid = idSupplier.getOAID();
        setIsSupported(support);
        setIsLimited(limited);
        setSupportRequestOAIDPermission(idSupplier.isSupportRequestOAIDPermission());
        appIdsUpdater.onIdsValid(oaid);
    }

    /**
     * Reads the asset line by line and appends '\n' after each line, including the last. Returns
     * "" if opening or reading fails.
     */
    public static String loadPemFromAssetFile(Context context, String assetFileName) {
        try (InputStream is = context.getAssets().open(assetFileName);
             BufferedReader in = new BufferedReader(new InputStreamReader(is))) {
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) {
                builder.append(line);
                builder.append('\n');
            }
            return builder.toString();

        } catch (IOException e) {
            Log.e(TAG, "loadPemFromAssetFile failed");
        }
        return "";
    }


    public long getTimeConsume() {
        return endTimeMillis - startTimeMillis;
    }

    /**
     * Reads ro.product.cpu.abi through reflection on the hidden SystemProperties class. Any
     * Throwable, from the reflection or from System.loadLibrary, is swallowed. If reflection
     * fails, isArchSupport stays false. If the load itself fails, it stays true.
     */
    public String loadLibrary(String lName) {
        String arch = "Arch: ";
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method method = clz.getMethod("get", String.class, String.class);
            String abi = (String)method.invoke(clz, "ro.product.cpu.abi", "");
            if (abi.contains("x86")){
                isArchSupport = false;
            } else {
                isArchSupport = true;
                arch = arch + "Not x86";
                System.loadLibrary(lName);
            }
        } catch (Throwable e) {
            // 加载C++库失败，无法使用SDK
        }
        if (!isArchSupport) {
            arch = arch + "x86\n";
        }
        return arch;
    }

    public boolean isArchSupport() {
        return isArchSupport;
    }

    public void requestOAIDPermission(Context activity, IPermissionCallbackListener listener) {
        MdidSdkHelper.requestOAIDPermission(activity, listener);
    }

    public interface AppIdsUpdater {
        void onIdsValid(String oaid);
    }


    public boolean getIsSupported() {
        return isSupported;
    }


    /**
     * Returns the stored value so the call can be used inline.
     */
    public boolean setIsSupported(boolean value) {
        isSupported = value;
        return value;
    }

    public boolean getIsLimited() {
        return isLimited;
    }

    public boolean setIsLimited(boolean value) {
        isLimited = value;
        return value;
    }

    public boolean getIsSupportRequestOAIDPermission() {
        return isSupportRequestOAIDPermission;
    }

    public void setSupportRequestOAIDPermission(boolean supportRequestOAIDPermission) {
        isSupportRequestOAIDPermission = supportRequestOAIDPermission;
    }
}
