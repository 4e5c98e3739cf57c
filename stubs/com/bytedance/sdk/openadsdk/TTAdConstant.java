// Stand-in for Pangolin/CSJ's TTAdConstant (com.bytedance.sdk.openadsdk, not served): the scene an ad is shown in.
package com.bytedance.sdk.openadsdk;

public class TTAdConstant {
    public enum RitScenes {
        CUSTOMIZE_SCENES
    }
}
