// Stand-in for Pangolin/CSJ's TTAdLoadType (com.bytedance.sdk.openadsdk, not served): how an ad is loaded.
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD
}
