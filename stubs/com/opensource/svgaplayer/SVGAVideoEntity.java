// Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer): the parsed animation file;
// here the file's bytes (the stand-in does not decode or render them).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final byte[] data;
    private final String cacheKey;

    public SVGAVideoEntity(byte[] data, String cacheKey) {
        this.data = data;
        this.cacheKey = cacheKey;
    }

    public byte[] getData() {
        return data;
    }

    public String getCacheKey() {
        return cacheKey;
    }
}
