/*
 * Wraps the Tencent Cloud flash file recognizer behind a lazily created singleton that registers
 * itself as the recognizer's callback. The calls must run in the order init, setPath,
 * startIdentify: init builds the recognizer from the credentials in SPUtils, setPath builds the
 * request parameters, and startIdentify stores the listener and submits the request.
 * recognizeResult ends loading and passes either the error message or the raw result string to the
 * current listener. release discards the singleton and all of its state, so the next getInstance
 * returns a fresh object that needs init again.
 */
package com.calvotix.vip.app.cloud;

import android.util.Log;

import com.calvotix.vip.ext.SPUtils;
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer;
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizerListener;
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;

public class VoiceIdentifyUtils implements QCloudFlashRecognizerListener {

    private static volatile VoiceIdentifyUtils INSTANCE;
    private OnIdentifyListener mOnIdentifyListener;

    private QCloudFlashRecognitionParams params;
    private QCloudFlashRecognizer fileFlashRecognizer;

    public static VoiceIdentifyUtils getInstance() {
        if (INSTANCE == null) {
            synchronized (VoiceIdentifyUtils.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VoiceIdentifyUtils();
                }
            }
        }
        return INSTANCE;
    }


    public void init() {
        fileFlashRecognizer = new QCloudFlashRecognizer(SPUtils.INSTANCE.getAppId(), SPUtils.INSTANCE.getSecretId(), SPUtils.INSTANCE.getSecretKey());
        fileFlashRecognizer.setCallback(this);
    }

    @Override
    public void recognizeResult(QCloudFlashRecognizer recognizer, String resultString, Exception e) {
        Log.e("recognizeResult", "thread id:" + Thread.currentThread().getId() + " name:" + Thread.currentThread().getName());
        OnIdentifyListener listener = mOnIdentifyListener;
        if (e != null) {
            Log.e("1111111111", "result: " + resultString + "exception msg: " + e + e.getLocalizedMessage());
        } else {
            Log.e("1111111111", "result: " + resultString);
        }
        if (listener == null) {
            return;
        }
        listener.stopLoading();
        if (e != null) {
            listener.onError(e.getLocalizedMessage());
        } else {
            listener.onIdentify(resultString);
        }
    }


    public void setPath(String path) {
        // The parameters are rebuilt on every call and the voice format is always set to mp3,
        // whatever the file at path is.
        params = (QCloudFlashRecognitionParams) QCloudFlashRecognitionParams.defaultRequestParams();
        params.setPath(path);
        params.setVoiceFormat("mp3");
    }


    /**
     * startLoading runs only when recognize returns a value of 0 or more. If setPath was never
     * called, nothing is sent and no callback fires. Any exception triggers stopLoading and is
     * rethrown wrapped in a RuntimeException.
     */
    public void startIdentify(OnIdentifyListener onIdentifyListener) {
        mOnIdentifyListener = onIdentifyListener;
        try {
            if (params != null) {
                if (fileFlashRecognizer.recognize(params) >= 0) {
                    mOnIdentifyListener.startLoading();
                }
            }
        } catch (Exception e) {
            mOnIdentifyListener.stopLoading();
            throw new RuntimeException(e);
        }
    }


    public void release() {
        // Clears the static reference first, so later getInstance calls build a new instance
        // instead of reusing this emptied one.
        INSTANCE = null;
        if (mOnIdentifyListener != null) {
            mOnIdentifyListener = null;
        }
        if (fileFlashRecognizer != null) {
            fileFlashRecognizer = null;
        }
        if(params != null){
            params = null;
        }
    }


    //输出的结果
    public interface OnIdentifyListener {
        //识别结果
        void onIdentify(String result);

        //识别失败
        void onError(String msg);

        void startLoading();

        void stopLoading();
    }


}
