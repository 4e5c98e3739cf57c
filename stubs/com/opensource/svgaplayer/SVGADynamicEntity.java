// Stand-in for SVGAPlayer's SVGADynamicEntity (com.opensource.svgaplayer): texts and drawers to
// put into named layers of an animation; the stand-in renders no animation, so it keeps none.
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.text.StaticLayout;
import android.text.TextPaint;

import kotlin.jvm.functions.Function2;

public class SVGADynamicEntity {
    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
    }

    public void setDynamicText(StaticLayout layoutText, String forKey) {
    }

    public void setDynamicDrawer(Function2<Canvas, Integer, Boolean> drawer, String forKey) {
    }
}
