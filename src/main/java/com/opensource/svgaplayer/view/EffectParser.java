/*
 * Turns a file spec into an SVGAVideoEntity and hands it to a single current callback; one
 * instance exists per parse name. parse records the spec and callback, then dispatchParse tries
 * the last entity kept in memory, an http or https URL, and a name ending in .svga, in that order.
 * Library results arrive on ParseCompletion objects, which always store the entity with its key
 * but deliver it only if that key still matches the most recent request. Instances stay in a
 * static map until destroy removes them.
 */
package com.opensource.svgaplayer.view;

import android.content.Context;
import android.text.TextUtils;

import com.opensource.svgaplayer.EffectManager;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class EffectParser {

  /**
   * Each parser stays here until destroy removes it, so it outlives the views that used it.
   */
  private static final Map<String, EffectParser> sInstances = new HashMap<>();

  private final String mTAG;
  private final SVGAParser mParser;
  /**
   * Holds only the latest completed entity and its key; every completion overwrites it, whether or
   * not it was the current request.
   */
  private final EffectEntity mEffectEntity = new EffectEntity();
  private final Context mContext;

  /**
   * Set by every parse call, even with a null spec, and read by ParseCompletion to decide whether
   * a finished result is still wanted.
   */
  private String mFileSpec;
  private String mFileDes;
  private ParseCallback mCallback;
  private SVGAVideoEntity mSVGAVideoEntity;

  private EffectParser(Context context, String parseName) {
    mTAG = parseName;
    mParser = new SVGAParser(context.getApplicationContext());
    mContext = context.getApplicationContext();
  }

  public static EffectParser obtain(Context context, String parseName) {
    EffectParser parser = sInstances.get(parseName);
    if (parser == null) {
      parser = new EffectParser(context, parseName);
      sInstances.put(parseName, parser);
    }
    return parser;
  }

  /**
   * Removes every entry whose key contains parseName, not just an equal key: destroy("1") also
   * removes "10" and "21". A null parseName makes contains throw NullPointerException.
   */
  public static void destroy(String parseName) {
    Iterator<Map.Entry<String, EffectParser>> iterator = sInstances.entrySet().iterator();
    while (iterator.hasNext()) {
      String key = iterator.next().getKey();
      if (key != null && key.contains(parseName)) {
        iterator.remove();
      }
    }
  }

  /**
   * Every call replaces the callback; a parse still in flight for an earlier request does not
   * report its entity to the newest caller.
   */
  public void parse(String fileSpec, String fileDes, ParseCallback callback) {
    // Set before validation so a null-spec error is delivered to this caller.
    setParseCallback(callback);
    if (matchParseParams(fileSpec, fileDes)) {
      dispatchParse(fileSpec, cacheKey(fileSpec, fileDes));
    }
  }

  public void setParseCallback(ParseCallback callback) {
    mCallback = callback;
  }

  /**
   * Identity check: a caller that has been replaced cannot clear the newer callback.
   */
  public void removeParseCallback(ParseCallback callback) {
    if (mCallback == callback) {
      mCallback = null;
    }
  }

  protected void onParseComplete(SVGAVideoEntity videoItem) {
    if (mCallback != null) {
      mCallback.onParseComplete(videoItem);
    }
  }

  protected void onParseError(int exceptionCode, String desc) {
    if (mCallback != null) {
      mCallback.onParseError(exceptionCode, desc);
    }
  }

  /**
   * Each step returns true once it has claimed the request, so the not-parsed error fires only
   * when none did, for example a spec "pic.png" with no cached entity for its key.
   */
  protected void dispatchParse(String fileSpec, String cacheKey) {
    if (!parseWithConstant(cacheKey)
        && !parseWithDownloader(fileSpec, cacheKey)
        && !parseWithAssets(fileSpec, cacheKey)) {
      onParseError(ParseCallback.FILE_NOT_PARSE_EXCEPTION, "文件未解析异常!");
    }
  }

  /**
   * Answers at once from memory when the last completed entity has the same key; TextUtils.equals
   * treats two null keys as equal.
   */
  protected boolean parseWithConstant(String cacheKey) {
    if (mEffectEntity.mEntity != null && TextUtils.equals(mEffectEntity.mCacheKey, cacheKey)) {
      onParseComplete(mEffectEntity.mEntity);
      return true;
    }
    return false;
  }

  protected boolean parseWithDownloader(String fileSpec, String cacheKey) {
    if (matchURL(fileSpec)) {
      String tempCacheKey = String.format("temp_file_%s", cacheKey);
      try {
        // A new completion carries this request's key so a late result can be checked against the
        // current request.
        mParser.parse(new URL(fileSpec), new ParseCompletion(cacheKey));
        return true;
      } catch (MalformedURLException e) {
        e.printStackTrace();
        onParseError(ParseCallback.FILE_NOT_FOUND_EXCEPTION, "URL协议、格式或者路径错误!");
      }
    }
    return false;
  }

  protected boolean parseWithAssets(String fileSpec, String cacheKey) {
    // Matching is case-sensitive, so "A.SVGA" is not taken as an asset.
    if (fileSpec.endsWith(".svga")) {
      mParser.parse(fileSpec, new ParseCompletion(cacheKey));
      return true;
    }
    return false;
  }

  private boolean accessDownloader() {
    return mCallback == null || !mCallback.onInterceptDownloader(mParser);
  }

  private void writeCacheFile(InputStream inputStream, String cacheKey, String tempName) {
    try {
      EffectManager.obtain(mContext).writeCacheFile(inputStream, cacheKey, tempName, false);
    } catch (FileNotFoundException e) {
      e.printStackTrace();
      onParseError(ParseCallback.FILE_NOT_FOUND_EXCEPTION, "网络文件不存在");
    } catch (IOException e) {
      onParseError(ParseCallback.FILE_WRITE_EXCEPTION, "文件写入异常!");
      e.printStackTrace();
    } catch (Exception e) {
      onParseError(ParseCallback.FILE_WRITE_EXCEPTION, "文件写入异常!");
      e.printStackTrace();
    }
  }

  /**
   * The spec is stored before the null check, so a null spec also makes ParseCompletion drop any
   * result still in flight.
   */
  protected boolean matchParseParams(String fileSpec, String fileDes) {
    mFileSpec = fileSpec;
    mFileDes = fileDes;
    if (fileSpec == null) {
      onParseError(ParseCallback.SPEC_CACHE_NOT_FOUND_EXCEPTION, "非法URL文件路径");
      return false;
    }
    return true;
  }

  protected boolean matchURL(String spec) {
    return spec != null && (spec.startsWith("http://") || spec.startsWith("https://"));
  }

  protected String cacheKey(String fileSpec, String fileDes) {
    return EffectManager.obtain(mContext).getCacheKey(fileSpec, fileDes);
  }

  protected File cacheFile(String cacheKey) {
    return EffectManager.obtain(mContext).getCacheFile(cacheKey);
  }

  public interface ParseCallback {

    int FILE_PARSE_EXCEPTION = 0;
    int FILE_WRITE_EXCEPTION = 1;
    int FILE_NOT_PARSE_EXCEPTION = 2;
    int FILE_NOT_FOUND_EXCEPTION = 3;
    int SPEC_CACHE_NOT_FOUND_EXCEPTION = 4;

    boolean onInterceptDownloader(SVGAParser parser);

    void onParseComplete(SVGAVideoEntity videoItem);

    void onParseError(int exceptionCode, String desc);

  }

  class EffectEntity {

    private String mCacheKey;
    private SVGAVideoEntity mEntity;

  }

  /**
   * Inner class: it writes the enclosing parser's cached entity and reads its current spec.
   */
  class ParseCompletion implements SVGAParser.ParseCompletion {

    private String mCacheKey;

    ParseCompletion(String cacheKey) {
      mCacheKey = cacheKey;
    }

    @Override
    public void onComplete(SVGAVideoEntity videoItem) {
      mEffectEntity.mEntity = videoItem;
      mEffectEntity.mCacheKey = mCacheKey;
      // Example: request A, then B with a different key. When A finishes, its entity becomes the
      // cached one, but its key differs from B's, so the callback hears nothing until B completes.
      if (mFileSpec != null && TextUtils.equals(mCacheKey, cacheKey(mFileSpec, mFileDes))) {
        onParseComplete(videoItem);
      }
    }

    @Override
    public void onError() {
      // Errors are reported even when this request is no longer the current one.
      onParseError(ParseCallback.FILE_PARSE_EXCEPTION, "解析SVGA文件异常");
    }

  }

}
