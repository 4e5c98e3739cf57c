package com.calvotix.vip.event;

import com.calvotix.vip.app.bean.WXResponse;

/**
 * WeChat authorised the login; carries WeChat's access token reply.
 */
public class WeChatLoginEvent extends BaseEvent {
    private final WXResponse wxResponse;

    public WeChatLoginEvent(WXResponse wxResponse) {
        this.wxResponse = wxResponse;
    }

    public WXResponse getWxResponse() {
        return wxResponse;
    }
}
