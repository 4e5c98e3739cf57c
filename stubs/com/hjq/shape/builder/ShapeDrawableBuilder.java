// Stand-in for ShapeView's ShapeDrawableBuilder (com.hjq.shape): builds a GradientDrawable
// (solid or gradient fill, stroke) and sets it as the view's background. Corner radii are kept
// from a GradientDrawable background the view already has. A gradient stroke is drawn in its
// start colour (a GradientDrawable stroke has one colour).
package com.hjq.shape.builder;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ShapeDrawableBuilder {
    private final View view;
    private Integer solidColor;
    private int[] solidGradientColors;
    private int solidGradientOrientation;
    private Integer strokeColor;
    private int[] strokeGradientColors;
    private int strokeGradientOrientation;

    public ShapeDrawableBuilder(View view) {
        this.view = view;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        solidGradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setSolidGradientColors(int startColor, int endColor) {
        solidGradientColors = new int[]{startColor, endColor};
        return this;
    }

    /** 0 left to right, 1 top to bottom, 2 right to left, 3 bottom to top. */
    public ShapeDrawableBuilder setSolidGradientOrientation(int orientation) {
        solidGradientOrientation = orientation;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        strokeGradientColors = null;
        return this;
    }

    public ShapeDrawableBuilder setStrokeGradientColors(int startColor, int endColor) {
        strokeGradientColors = new int[]{startColor, endColor};
        return this;
    }

    public ShapeDrawableBuilder setStrokeGradientOrientation(int orientation) {
        strokeGradientOrientation = orientation;
        return this;
    }

    public Drawable buildBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        Drawable old = view.getBackground();
        if (old instanceof GradientDrawable) {
            GradientDrawable previous = (GradientDrawable) old;
            drawable.setShape(previous.getShape());
            float[] radii = null;
            try {
                radii = previous.getCornerRadii();
            } catch (RuntimeException ignored) {
                // no per-corner radii set
            }
            if (radii != null) drawable.setCornerRadii(radii);
            else drawable.setCornerRadius(previous.getCornerRadius());
        }
        if (solidGradientColors != null) {
            drawable.setOrientation(orientation(solidGradientOrientation));
            drawable.setColors(solidGradientColors);
        } else if (solidColor != null) {
            drawable.setColor(solidColor);
        }
        Integer stroke = strokeGradientColors != null ? Integer.valueOf(strokeGradientColors[0]) : strokeColor;
        if (stroke != null) {
            // The stroke width is fixed at the screen density rounded, with a floor of 1px, which
            // is about 1dp. The library takes the width from the builder's stroke size.
            int width = Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
            drawable.setStroke(width, stroke);
        }
        // Building also sets the view's background in this stub. In the library,
        // buildBackgroundDrawable only returns the drawable, and intoBackground applies it.
        view.setBackground(drawable);
        return drawable;
    }

    private static GradientDrawable.Orientation orientation(int value) {
        switch (value) {
            case 1: return GradientDrawable.Orientation.TOP_BOTTOM;
            case 2: return GradientDrawable.Orientation.RIGHT_LEFT;
            case 3: return GradientDrawable.Orientation.BOTTOM_TOP;
            default: return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
