// Stand-in for android-gif-drawable's GifImageView (pl.droidsonroids.gif): the real one decodes GIFs
// in a native library that cannot load on the JVM; this is a plain ImageView (GIFs show their
// first frame through Android's own decoder).
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GifImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
