// Stand-in for Pangolin/CSJ's TTAdInteractionListener (com.bytedance.sdk.openadsdk, not served): raw ad events.
package com.bytedance.sdk.openadsdk;

import java.util.Map;

public interface TTAdInteractionListener {
    void onAdEvent(int type, Map<String, Object> extra);
}
