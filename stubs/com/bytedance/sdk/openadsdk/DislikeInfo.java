// Stand-in for Pangolin/CSJ's DislikeInfo (com.bytedance.sdk.openadsdk, not served): the reasons offered to dislike an ad.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface DislikeInfo {
    List<FilterWord> getFilterWords();
}
