package com.calvotix.vip.app.bean;

import java.util.Map;

/**
 * The result map the Alipay SDK's payV2 returns. resultStatus is "9000" for a paid order, "6001"
 * when the user cancelled and "6002" on a network error; null when the map has no such key.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
