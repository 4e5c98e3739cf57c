// Stand-in for SVGAPlayer's SVGADynamicEntity (com.opensource.svgaplayer): texts and drawers to
// put into named layers of an animation; kept by key (the stand-in renders no animation).
package com.opensource.svgaplayer;

import android.graphics.Canvas;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public class SVGADynamicEntity {
    final Map<String, CharSequence> texts = new HashMap<>();
    final Map<String, TextPaint> textPaints = new HashMap<>();
    final Map<String, StaticLayout> staticLayouts = new HashMap<>();
    final Map<String, Function2<Canvas, Integer, Boolean>> drawers = new HashMap<>();

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        texts.put(forKey, text);
        textPaints.put(forKey, textPaint);
    }

    public void setDynamicText(StaticLayout layoutText, String forKey) {
        staticLayouts.put(forKey, layoutText);
    }

    public void setDynamicDrawer(Function2<Canvas, Integer, Boolean> drawer, String forKey) {
        drawers.put(forKey, drawer);
    }
}
