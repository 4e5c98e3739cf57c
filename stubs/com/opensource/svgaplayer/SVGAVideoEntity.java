// Stand-in for SVGAPlayer's SVGAVideoEntity (com.opensource.svgaplayer): a parsed animation file
// (the stand-in does not decode or render it).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
}
