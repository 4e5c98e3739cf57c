/*
 * Loads an SVGA animation from one of several sources with its own SVGAParser, then plays the
 * result in this view. startDynamicAnimation tries a cached file keyed through EffectManager, then
 * an http or https URL, then a name ending in .svga. openLocalDynamicAnimation tries a local path
 * and then a URL. The view is both the parse completion and the playback callback, so parse
 * results and pause, finish and repeat events all go to the one DynamicCallback stored by the
 * latest start call. Each failure is logged and reported with one of the codes declared in
 * DynamicCallback.
 */
package com.opensource.svgaplayer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;

import com.opensource.svgaplayer.EffectManager;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;

import kotlin.jvm.functions.Function2;

public class DynamicImageView extends SVGAImageView implements SVGAParser.ParseCompletion, SVGACallback {

    private final String TAG = getClass().getSimpleName();
    /**
     * One parser per view, built from the constructor's context; every parse path below goes
     * through it and passes this view as the completion.
     */
    private final SVGAParser mParser;

    /**
     * Replaced on each start call and read by every event method; when null, errors are only
     * logged and a parsed entity is played with no dynamic entity.
     */
    private DynamicCallback mDynamicCallback;

    public DynamicImageView(Context context) {
        super(context);
        mParser = new SVGAParser(context);
    }

    public DynamicImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mParser = new SVGAParser(context);
    }

    public void startDynamicAnimation(String fileSpec, String fileDes, DynamicCallback callback) {
        if (!parseFileSpec(fileSpec, callback)) {
            return;
        }
        // Reached only with a non-null fileSpec; fileDes goes to EffectManager unchanged and may
        // be null.
        String cacheKey = getCacheKey(fileSpec, fileDes);
        if (!parseWithCacheKey(cacheKey)) {
            if (!parseWithDownloader(fileSpec, cacheKey)) {
                if (!parseWithAssets(fileSpec)) {
                    // In this class parseWithOther always returns false, so getting here means no
                    // source matched and the not-parsed code is reported.
                    if (!parseWithOther()) {
                        parseException(DynamicCallback.FILE_NOT_PARSE_EXCEPTION, "文件未解析异常!");
                    }
                }
            }
        }
    }

    /**
     * Unlike startDynamicAnimation, this has no null check for its specs and no asset fallback,
     * and localFile doubles as the key given to the downloader. A null localFile makes new File
     * throw NullPointerException, and a null httpFile makes startsWith throw.
     */
    public void openLocalDynamicAnimation(String localFile, String httpFile, DynamicCallback callback) {
        // Stored first so any error raised by the steps below reaches this callback.
        setAnimationCallback(callback);
        if (!parseWithLocal(localFile)) {
            if (!parseWithDownloader(httpFile, localFile)) {
                if (!parseWithOther()) {
                    parseException(DynamicCallback.FILE_NOT_PARSE_EXCEPTION, "文件未解析异常!");
                }
            }
        }
    }


    @Override
    public void onError() {
        parseException(DynamicCallback.FILE_PARSE_EXCEPTION, "解析SVGA文件异常");
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
        // When the callback returns true from onCompleteAnimation it takes over the entity, and
        // this view sets no drawable and starts no playback.
        if (onCompleteAnimation(videoItem)) {
            SVGADynamicEntity dynamicItem = obtainDynamicEntity(videoItem);
            // With no dynamic entity the drawable is built from the video entity alone; otherwise
            // the entity is passed along with it.
            SVGADrawable svgaDrawable = (dynamicItem == null) ? new SVGADrawable(videoItem) : new SVGADrawable(videoItem, dynamicItem);
            WeakReference<Drawable> weakReference = new WeakReference<>(svgaDrawable);
            if (weakReference.get() != null) {
                setImageDrawable(weakReference.get());
            }
            // Registered before playback starts so the first pause, finish or repeat event is
            // forwarded to mDynamicCallback.
            setCallback(this);
            startAnimation();
        }
    }

    @Override
    public void onPause() {
        if (mDynamicCallback != null) {
            mDynamicCallback.onDynamicPause(this);
        }
    }

    @Override
    public void onFinished() {
        if (mDynamicCallback != null) {
            mDynamicCallback.onDynamicFinished(this);
        }
    }

    @Override
    public void onRepeat() {
        if (mDynamicCallback != null) {
            mDynamicCallback.onDynamicRepeat(this);
        }
    }

    /**
     * Frame steps are not forwarded, and DynamicCallback has no method for them.
     */
    @Override
    public void onStep(int frame, double percentage) {

    }

    /**
     * Stores the callback even when fileSpec is null, so the spec error below is delivered to it.
     */
    protected boolean parseFileSpec(String fileSpec, DynamicCallback callback) {
        setAnimationCallback(callback);
        if (fileSpec == null) {
            parseException(DynamicCallback.SPEC_CACHE_NOT_FOUND_EXCEPTION, "非法URL文件路径");
            return false;
        }
        return true;
    }

    /**
     * A null result from getCacheFile counts as a cache miss. If the file disappears between
     * exists and the open, the error is reported and false lets startDynamicAnimation go on to the
     * downloader.
     */
    protected boolean parseWithCacheKey(String cacheKey) {
        File cacheFile = getCacheFile(cacheKey);
        if (cacheFile != null && cacheFile.exists()) {
            try {
                mParser.parse(new FileInputStream(cacheFile), cacheKey, this, false);
                return true;
            } catch (FileNotFoundException e) {
                parseException(DynamicCallback.FILE_NOT_FOUND_EXCEPTION, "本地文件不存在");
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * The local path is also the key given to the parser; on an open failure the error is reported
     * and false moves the caller on to the URL.
     */
    protected boolean parseWithLocal(String localFilePath) {
        File file = new File(localFilePath);
        if (file.exists()) {
            try {
                mParser.parse(new FileInputStream(file), localFilePath, this, false);
                return true;
            } catch (FileNotFoundException e) {
                parseException(DynamicCallback.FILE_NOT_FOUND_EXCEPTION, "本地文件不存在");
                e.printStackTrace();
            }
        }
        return false;
    }

    protected boolean parseWithDownloader(String urlSpec, String cacheKey) {
        if (urlSpec.startsWith("http://") || urlSpec.startsWith("https://")) {
            String tempCacheKey = String.format("temp_loading_%s", cacheKey);
            try {
                mParser.parse(new URL(urlSpec), this);
                return true;
            } catch (MalformedURLException e) {
                parseException(DynamicCallback.FILE_NOT_FOUND_EXCEPTION, "URL协议、格式或者路径错误!");
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Any name ending in .svga is accepted and passed to the parser's name overload; whether such
     * an asset exists is not checked here.
     */
    protected boolean parseWithAssets(String localName) {
        if (localName.endsWith(".svga")) {
            mParser.parse(localName, this);
            return true;
        }
        return false;
    }

    /**
     * Protected so a subclass can claim specs the other sources reject by returning true.
     */
    protected boolean parseWithOther() {
        return false;
    }

    private boolean accessDownloader() {
        return mDynamicCallback == null || !mDynamicCallback.onInterceptDownloader(mParser);
    }

    private void writeCacheFile(InputStream inputStream, String cacheKey, String tempName) {
        try {
            EffectManager.obtain(getContext()).writeCacheFile(inputStream, cacheKey, tempName, false);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            parseException(DynamicCallback.FILE_NOT_FOUND_EXCEPTION, "网络文件不存在");
        } catch (IOException e) {
            parseException(DynamicCallback.FILE_WRITE_EXCEPTION, "文件写入异常!");
            e.printStackTrace();
        } catch (Exception e) {
            parseException(DynamicCallback.FILE_PARSE_EXCEPTION, "未知异常!");
            e.printStackTrace();
        }
    }

    /**
     * True means this view should play the entity itself: either no callback is set or the
     * callback returned false.
     */
    private boolean onCompleteAnimation(SVGAVideoEntity videoItem) {
        return mDynamicCallback == null || !mDynamicCallback.onCompleteAnimation(this, videoItem);
    }

    /**
     * Null without a callback, otherwise whatever the callback returns, null included.
     */
    private SVGADynamicEntity obtainDynamicEntity(SVGAVideoEntity videoItem) {
        return mDynamicCallback == null ? null : mDynamicCallback.onObtainDynamicEntity(videoItem);
    }

    /**
     * Builds an entity that sets white text of size 28 under the banner key.
     */
    private SVGADynamicEntity requestDynamicItem() {
        SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(28);
        dynamicItem.setDynamicText("Lumi 送了一打风油精给主播", textPaint, "banner");
        return dynamicItem;
    }

    /**
     * Builds an entity whose banner key gets a centred layout, with the first four characters
     * yellow and the rest white, plus a drawer for the same key.
     */
    private SVGADynamicEntity requestDynamicItemWithSpannableText() {
        SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("Lumi 送了一打风油精给主播");
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.YELLOW), 0, 4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(28);
        dynamicItem.setDynamicText(new StaticLayout(spannableStringBuilder, 0, spannableStringBuilder.length(), textPaint, 0, Layout.Alignment.ALIGN_CENTER, 1.0f, 0.0f, false), "banner");
        dynamicItem.setDynamicDrawer(new Function2<Canvas, Integer, Boolean>() {
            @Override
            public Boolean invoke(Canvas canvas, Integer frameIndex) {
                Paint paint = new Paint();
                paint.setColor(Color.WHITE);
                // The radius cycles with the frame index: frames 0 to 4 give radii 0 to 4, and
                // frame 7 gives 7 % 5 = 2.
                canvas.drawCircle(50f, 54f, (float) (frameIndex % 5), paint);
                return false;
            }
        }, "banner");
        return dynamicItem;
    }

    /**
     * Both lookups use the EffectManager obtained from this view's context; they are protected so
     * a subclass can change how keys and files are found.
     */
    protected String getCacheKey(String urlSpec, String fileDes) {
        return EffectManager.obtain(getContext()).getCacheKey(urlSpec, fileDes);
    }

    protected File getCacheFile(String cacheKey) {
        return EffectManager.obtain(getContext()).getCacheFile(cacheKey);
    }

    protected void setAnimationCallback(DynamicCallback callback) {
        mDynamicCallback = callback;
    }

    /**
     * The code and description are logged with no separator, so code 3 appears as 3 directly
     * followed by the text; then the callback is told, if one is set.
     */
    protected void parseException(int exceptionCode, String desc) {
        Log.e(TAG, "" + exceptionCode + desc);
        if (mDynamicCallback != null) {
            mDynamicCallback.onParseException(exceptionCode, desc);
        }
    }

    /**
     * Receives every outcome for DynamicImageView; the int constants are the codes passed to
     * onParseException.
     */
    public interface DynamicCallback {

        int FILE_PARSE_EXCEPTION = 0;
        int FILE_WRITE_EXCEPTION = 1;
        int FILE_NOT_PARSE_EXCEPTION = 2;
        int FILE_NOT_FOUND_EXCEPTION = 3;
        int SPEC_CACHE_NOT_FOUND_EXCEPTION = 4;

        boolean onInterceptDownloader(SVGAParser parser);

        /**
         * Return true to consume the parsed entity and keep the view from playing it.
         */
        boolean onCompleteAnimation(DynamicImageView view, SVGAVideoEntity videoItem);

        SVGADynamicEntity onObtainDynamicEntity(SVGAVideoEntity videoItem);

        void onDynamicPause(DynamicImageView view);

        void onDynamicFinished(DynamicImageView view);

        void onDynamicRepeat(DynamicImageView view);

        void onParseException(int exceptionCode, String desc);
    }

}
