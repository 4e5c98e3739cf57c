// Stand-in for Pangolin/CSJ's FilterWord (com.bytedance.sdk.openadsdk, not served): one reason to dislike an ad.
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String id;
    private final String name;

    public FilterWord(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
