/*
 * Shows SVGA animations loaded by a shared EffectParser, looked up by name, and plays whatever
 * that parser delivers. Each start call registers this view as the parser's only callback, and
 * detaching unregisters it if it still holds that slot. Parse errors and playback events are
 * forwarded to this view's own DynamicCallback.
 */
package com.opensource.svgaplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class EffectImageView extends SVGAImageView implements SVGACallback, EffectParser.ParseCallback {

    private final String TAG = getClass().getSimpleName();

    private DynamicCallback mCallback;
    private String mParseName;

    public EffectImageView(Context context) {
        super(context);
    }

    public EffectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Uses the parser named "0", so every view started through this overload shares one parser,
     * and only the view started last receives its results.
     */
    public void startAnimation(String fileSpec, String fileDes, EffectImageView.DynamicCallback callback) {
        startAnimation("0", fileSpec, fileDes, callback);
    }

    public void startAnimation(String parseName, String fileSpec, String fileDes, EffectImageView.DynamicCallback callback) {
        mCallback = callback;
        mParseName = parseName;
        // obtain creates the named parser on first use, so views using the same name share its
        // cached entity and its single callback slot.
        EffectParser.obtain(getContext().getApplicationContext(), mParseName).parse(fileSpec, fileDes, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Skipped when no start call happened. removeParseCallback clears the slot only if this
        // view is still registered, so detaching does not cut off a view that took over the parser
        // since.
        if (mParseName != null) {
            EffectParser.obtain(getContext().getApplicationContext(), mParseName).removeParseCallback(this);
        }
    }

    @Override
    public void onStep(int frame, double percentage) {
    }

    @Override
    public void onParseComplete(SVGAVideoEntity videoItem) {
        // A callback returning true consumes the entity, and then nothing is set or played here.
        if (processVideoEntity(videoItem)) {
            setImageDrawable(obtainDrawable(videoItem));
            setCallback(this);
            startAnimation();
        }
    }

    private boolean processVideoEntity(SVGAVideoEntity videoItem) {
        return mCallback == null || !mCallback.onCompleteAnimation(this, videoItem);
    }

    private SVGADrawable obtainDrawable(SVGAVideoEntity videoItem) {
        // A null entity, or no callback at all, gives a drawable built from the video entity
        // alone.
        SVGADynamicEntity dynamicItem = mCallback == null ? null : mCallback.onObtainDynamicEntity(videoItem);
        return dynamicItem == null ? new SVGADrawable(videoItem) : new SVGADrawable(videoItem, dynamicItem);
    }

    @Override
    public void onParseError(int exceptionCode, String desc) {
        Log.e(TAG, "" + exceptionCode + desc);
        if (mCallback != null) {
            mCallback.onParseException(exceptionCode, desc);
        }
    }

    @Override
    public void onPause() {
        if (mCallback != null) {
            mCallback.onEffectPause(this);
        }
    }

    @Override
    public void onFinished() {
        if (mCallback != null) {
            mCallback.onEffectFinished(this);
        }
    }

    @Override
    public void onRepeat() {
        if (mCallback != null) {
            mCallback.onEffectRepeat(this);
        }

    }

    /**
     * Returns false for every parser.
     */
    @Override
    public boolean onInterceptDownloader(SVGAParser parser) {
        return false;
    }

    public interface DynamicCallback {

        boolean onCompleteAnimation(EffectImageView view, SVGAVideoEntity videoItem);

        SVGADynamicEntity onObtainDynamicEntity(SVGAVideoEntity videoItem);

        void onEffectPause(EffectImageView view);

        void onEffectFinished(EffectImageView view);

        void onEffectRepeat(EffectImageView view);

        void onParseException(int exceptionCode, String desc);
    }

}
