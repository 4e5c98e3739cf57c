// Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer): the global picture scale type.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    private static int showType;

    private GSYVideoType() {
    }

    public static int getShowType() {
        return showType;
    }

    public static void setShowType(int type) {
        showType = type;
    }
}
