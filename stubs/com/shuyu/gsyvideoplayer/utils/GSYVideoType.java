// Stand-in for GSYVideoPlayer's GSYVideoType (com.shuyu.gsyvideoplayer): the global picture scale type, which the
// stand-in player does not apply.
package com.shuyu.gsyvideoplayer.utils;

public final class GSYVideoType {
    private GSYVideoType() {
    }

    public static void setShowType(int type) {
    }
}
