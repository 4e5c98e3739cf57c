// Stand-in for ByteDance's Hume channel reader (not served): this APK carries no Hume channel, so it is "".
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    public static String getChannel(Context context) {
        return "";
    }
}
