/*
 * Wraps the Tencent Cloud online text-to-speech SDK behind a lazily created singleton. init copies
 * the credentials from SPUtils into the shared TtsController, applies fixed online settings,
 * starts the controller with a result listener and creates one media player. setTextAndPlayer
 * records the autoPlay flag and a listener, then asks the controller to synthesize. Results come
 * back through the SDK callback, are posted to the UI thread, are optionally queued on the player,
 * and are then passed to the listener. autoPlay and the listener are single shared fields, so each
 * new request replaces them for any results still pending.
 */
package com.calvotix.vip.app.cloud;

import com.hjq.toast.Toaster;
import com.calvotix.vip.app.utils.AppContext;
import com.calvotix.vip.app.utils.BackgroundTasks;
import com.calvotix.vip.app.utils.LogUtils;
import com.calvotix.vip.ext.SPUtils;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudMediaPlayer;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QCloudPlayerCallback;
import com.tencent.cloud.libqcloudtts.MediaPlayer.QPlayerError;
import com.tencent.cloud.libqcloudtts.TtsController;
import com.tencent.cloud.libqcloudtts.TtsError;
import com.tencent.cloud.libqcloudtts.TtsMode;
import com.tencent.cloud.libqcloudtts.TtsResultListener;
import com.tencent.cloud.libqcloudtts.engine.offlineModule.auth.QCloudOfflineAuthInfo;

/**
 * 语音合成工具
 */
public class VoiceCompoundUtils {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a half-built instance.
     */
    private static volatile VoiceCompoundUtils INSTANCE;
    /**
     * Stays null until init runs, so every setter called before init does nothing.
     */
    private TtsController mTtsController;
    private QCloudMediaPlayer mQCloudMediaPlayer;
    /**
     * Holds one listener at a time, set by the latest setTextAndPlayer call; callbacks for an
     * earlier request reach whichever listener is current.
     */
    private OnSynthesizeDataListener mOnSynthesizeDataListener;
    /**
     * Read on the UI thread when data arrives, so it reflects the most recent setTextAndPlayer
     * call rather than the call that started that synthesis.
     */
    private boolean autoPlay;

    public static VoiceCompoundUtils getInstance() {
        if (INSTANCE == null) {
            synchronized (VoiceCompoundUtils.class) {
                if (INSTANCE == null) {
                    INSTANCE = new VoiceCompoundUtils();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Safe to call again: the controller and player are reused, but the credentials, the fixed
     * parameters and a new result listener are applied each time.
     */
    public void init() {
        if (mTtsController == null) {
            mTtsController = TtsController.getInstance();
        }

        //秘钥
        mTtsController.setSecretId(SPUtils.INSTANCE.getSecretId());
        mTtsController.setSecretKey(SPUtils.INSTANCE.getSecretKey());

        //param
        mTtsController.setOnlineProjectId(0);
        // Speed and volume go back to 0f on every init, which overwrites values set earlier
        // through setOnlineVoiceSpeed or setOnlineVoiceVolume.
        mTtsController.setOnlineVoiceSpeed(0f);
        mTtsController.setOnlineVoiceVolume(0f);
        // online params
        int connectTimeout = 15 * 1000;

        // 30 * 1000 = 30000, passed to setReadTimeout; the connect timeout above is 15 * 1000 =
        // 15000.
        int commandTimeout = 30 * 1000;

        int checkNet = 300;

        mTtsController.setOnlineVoiceLanguage(1);

        mTtsController.setConnectTimeout(connectTimeout);

        mTtsController.setReadTimeout(commandTimeout);

        mTtsController.setCheckNetworkIntervalTime(checkNet);

        mTtsController.setOnlineParam("EnableSubtitle", true);

        mTtsController.init(AppContext.getContext(), TtsMode.ONLINE, new TtsResultListener() {
            @Override
            public void onOfflineAuthInfo(QCloudOfflineAuthInfo offlineAuthInfo) {

            }


            @Override
            public void onSynthesizeData(byte[] bytes, final String utteranceId, final String text, final int engineType, final String requestId) {
                // Posted to the UI thread because the loading callback, Toaster and the player are
                // touched here; stopLoading always runs first.
                BackgroundTasks.getInstance().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mOnSynthesizeDataListener != null) {
                            mOnSynthesizeDataListener.stopLoading();
                        }
                        // With autoPlay on, the chunk is queued on the player; if enqueue returns
                        // an error, a toast is shown and the return skips the listener's
                        // onSynthesizeData for that chunk. With autoPlay off, the bytes only go to
                        // the listener.
                        if (autoPlay){
                            if (mQCloudMediaPlayer!=null){
                                QPlayerError qPlayerError = mQCloudMediaPlayer.enqueue(bytes, text, utteranceId, requestId);
                                if (qPlayerError!=null){
                                    Toaster.show("mediaPlayer enqueue error" + qPlayerError.getmMessage());
                                    return;
                                }
                            }
                        }
                        if (mOnSynthesizeDataListener != null) {
                            mOnSynthesizeDataListener.onSynthesizeData(bytes, utteranceId, text, engineType, requestId);
                        }
                    }
                });
            }

            // Left empty, so only the overload that carries a requestId reaches the listener.
            @Override
            public void onSynthesizeData(byte[] bytes, String utteranceId, String text, int engineType) {
            }

            //合成出错回调
            @Override
            public void onError(TtsError ttsError, String utteranceId, String text) {
                // Unlike onSynthesizeData, this runs on the thread the SDK calls it from, with no
                // post to the UI thread.
                if (ttsError !=null){
                    if (ttsError.getServiceError() != null) {
                        LogUtils.debugInfo(ttsError.getServiceError().getMessage());
                        LogUtils.debugInfo(ttsError.getServiceError().getResponse());
                        LogUtils.debugInfo(ttsError.getServiceError().getCode());
                    }
                    LogUtils.debugError(ttsError.getCode() + "    " + utteranceId + "    " + ttsError.getMessage() + "   " + text);
                }
                else {
                    LogUtils.debugError("TtsError is null: " + utteranceId + "    " + text);
                }
                // The order is stopLoading, then the failure toast, then onSynthesizeDataFailed.
                if (mOnSynthesizeDataListener != null) {
                    mOnSynthesizeDataListener.stopLoading();
                }
                Toaster.show("语音合成失败");
                if (mOnSynthesizeDataListener != null) {
                    mOnSynthesizeDataListener.onSynthesizeDataFailed();
                }
            }
        });


        // The player is built only once; its callbacks are all empty, so playback events are never
        // reported outward.
        if (mQCloudMediaPlayer == null) {
            mQCloudMediaPlayer = new QCloudMediaPlayer(new QCloudPlayerCallback() {
                @Override
                public void onTTSPlayWait() {
                }

                @Override
                public void onTTSPlayStart() {
                }

                @Override
                public void onTTSPlayNext(String text, String utteranceId) {
                }

                @Override
                public void onTTSPlayStop() {
                }

                @Override
                public void onTTSPlayPause() {
                }

                @Override
                public void onTTSPlayResume() {
                }

                @Override
                public void onTTSPlayProgress(String currentWord, int currentIndex) {
                }

                @Override
                public void onTTSPlayError(QPlayerError qPlayerError) {
                }
            });
        }

    }

    /**
     * Does nothing if init has not yet created the player.
     */
    public void stopVoice() {
        if (mQCloudMediaPlayer != null) {
            mQCloudMediaPlayer.StopPlay();
        }
    }

    /**
     * Like the setters below, this only forwards to the controller and does nothing before init.
     */
    public void setOnlineVoiceType(int onlineVoiceType) {
        if (mTtsController != null) {
            mTtsController.setOnlineVoiceType(onlineVoiceType);
        }
    }

    public void setOnlineVoiceSpeed(float onlineVoiceSpeed) {
        if (mTtsController != null) {
            mTtsController.setOnlineVoiceSpeed(onlineVoiceSpeed);
        }
    }

    public void setOnlineVoiceVolume(float onlineVoiceVolume) {
        if (mTtsController != null) {
            mTtsController.setOnlineVoiceVolume(onlineVoiceVolume);
        }
    }


    public void setOnlineEmotionCategory(String onlineEmotionCategory) {
        if (mTtsController != null) {
            mTtsController.setOnlineEmotionCategory(onlineEmotionCategory);
        }
    }
    public void setOnlineEmotionIntensity(int onlineEmotionIntensity) {
        if (mTtsController != null) {
            mTtsController.setOnlineEmotionIntensity(onlineEmotionIntensity);
        }
    }

    /**
     * onSynthesizeDataListener must be non-null, because startLoading is called on it directly. An
     * error returned by synthesize right away ends loading and shows its message; failures
     * reported later come through onError instead.
     */
    public void setTextAndPlayer(String text, boolean autoPlay, OnSynthesizeDataListener onSynthesizeDataListener) {
        this.autoPlay = autoPlay;
        mOnSynthesizeDataListener = onSynthesizeDataListener;
        onSynthesizeDataListener.startLoading();
        if (mTtsController != null) {
            TtsError ttsError = mTtsController.synthesize(text);
            if (ttsError != null) {
                mOnSynthesizeDataListener.stopLoading();
                Toaster.show(ttsError.getMessage());
            }
        }
    }

    /**
     * Stops playback, releases the SDK controller through its static method and drops the
     * listener; the singleton and its player fields stay in place.
     */
    public void release() {
        if (mQCloudMediaPlayer != null) {
            mQCloudMediaPlayer.StopPlay();
        }
        TtsController.release();
        if(mOnSynthesizeDataListener !=null) {
            mOnSynthesizeDataListener = null;
        }
    }

    //输出的结果
    public interface OnSynthesizeDataListener {
        //bytes：音频数据 text:音频数据对应的文本

        void onSynthesizeData(byte[] bytes, String utteranceId, String text, int engineType, String requestId);

        //合成失败
        void onSynthesizeDataFailed();

        void startLoading();

        void stopLoading();
    }

}
