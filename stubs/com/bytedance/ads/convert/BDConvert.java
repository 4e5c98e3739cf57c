// Stand-in for ByteDance's BDConvert conversion reporting (not served): an ad-attribution service; nothing is reported.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

public class BDConvert {
    public static void init(Context context, Activity activity) {
    }
}
