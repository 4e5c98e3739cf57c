// Stand-in for Alipay's OpenAuthTask (com.alipay.sdk:alipaysdk-android, replaced: see PayTask): only its callback type
// is named by the app.
package com.alipay.sdk.app;

import android.os.Bundle;

public class OpenAuthTask {
    public interface Callback {
        void onResult(int resultCode, String memo, Bundle bizResult);
    }
}
