// Stand-in for VasDolly's ChannelReaderUtil (not served): this APK is not channel-signed, so there is no channel (null).
package com.tencent.vasdolly.helper;

import android.content.Context;

public class ChannelReaderUtil {
    public static String getChannel(Context context) {
        return null;
    }
}
