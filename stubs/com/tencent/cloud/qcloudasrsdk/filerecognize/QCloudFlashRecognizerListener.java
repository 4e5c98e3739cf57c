// Stand-in for Tencent Cloud ASR's QCloudFlashRecognizerListener (qcloudasrsdk, not served): receives a recognition result.
package com.tencent.cloud.qcloudasrsdk.filerecognize;

public interface QCloudFlashRecognizerListener {
    /** result is the JSON answer ("" on failure, then exception says why). */
    void recognizeResult(QCloudFlashRecognizer recognizer, String result, Exception exception);
}
