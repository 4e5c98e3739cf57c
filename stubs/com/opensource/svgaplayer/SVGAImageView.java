// Stand-in for SVGAPlayer's SVGAImageView (com.opensource.svgaplayer): an ImageView that would play
// an SVGA animation. Rendering is not rebuilt: startAnimation finishes at once, calling the
// callback's onFinished through the main looper; stopAnimation withdraws a pending finish.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable finish = () -> {
        if (getCallback() != null) getCallback().onFinished();
    };
    private SVGACallback callback;
    private int loops;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void startAnimation() {
        main.removeCallbacks(finish);
        main.post(finish);
    }

    public void stopAnimation() {
        main.removeCallbacks(finish);
    }

    /** Stops and empties the view. */
    public void clear() {
        stopAnimation();
        setImageDrawable(null);
    }
}
