// Stand-in for the mediation handle of Pangolin/CSJ ads (com.bytedance.sdk.openadsdk, not served): frees a loaded ad.
package com.bytedance.sdk.openadsdk;

public interface MediationManager {
    void destroy();
}
