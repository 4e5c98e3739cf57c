// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android, served, but under Robolectric it calls Alipay's own
// servers): a billing service, so every payment ends unpaid, cancelled (resultStatus "6001"), unless a test has set
// the next answer with setNextResultForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> sNextResult;

    public PayTask(Activity activity) {
    }

    /** For tests only: the answer the next payV2 call gives (once). */
    public static synchronized void setNextResultForTest(Map<String, String> result) {
        sNextResult = result;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        synchronized (PayTask.class) {
            if (sNextResult != null) {
                Map<String, String> result = new HashMap<>(sNextResult);
                sNextResult = null;
                return result;
            }
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "payment cancelled: no Alipay here");
        return result;
    }
}
