// Stand-in for SVGAPlayer's SVGAParser (com.opensource.svgaplayer): reads an asset, a URL or a
// stream on a background thread and completes on the main thread with an entity
// (any file, even an empty one, completes); a read failure answers onError. No decoding.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SVGAParser {
    private static final ExecutorService IO = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Parses the named file in the app's assets. */
    public void parse(String assetsName, ParseCompletion callback) {
        read(() -> context.getAssets().open(assetsName), callback, true);
    }

    public void parse(URL url, ParseCompletion callback) {
        read(url::openStream, callback, true);
    }

    public void parse(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        read(() -> inputStream, callback, closeInputStream);
    }

    private void read(Source source, ParseCompletion callback, boolean close) {
        IO.execute(() -> {
            SVGAVideoEntity entity = null;
            InputStream in = null;
            try {
                in = source.open();
                byte[] buffer = new byte[8192];
                while (in.read(buffer) != -1) { }
                entity = new SVGAVideoEntity();
            } catch (IOException | RuntimeException ignored) {
                // answered through onError below
            } finally {
                if (close && in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                        // nothing left to read
                    }
                }
            }
            final SVGAVideoEntity result = entity;
            MAIN.post(() -> {
                if (callback == null) return;
                if (result != null) callback.onComplete(result);
                else callback.onError();
            });
        });
    }
}
