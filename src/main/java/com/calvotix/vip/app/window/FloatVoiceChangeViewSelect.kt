/*
 * Applies the voice chosen at a list position to the recorded audio. After a duration-based check
 * passes, the adapter selection and currentItem are updated. Then either AiSound renders
 * mOriginalVoicePath locally into a timestamped mp3, or the online synthesiser turns textIdentify
 * into mp3 bytes that are saved the same way. Either result is posted as a FloatPackageEvent and
 * played through the shared AudioPlayer, while mSpinKit shows progress, and all view work is
 * posted to the UI thread.
 */
package com.calvotix.vip.app.window

import android.text.TextUtils
import com.hjq.toast.Toaster
import com.calvotix.vip.AiSound
import com.calvotix.vip.app.cloud.VoiceCompoundUtils
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.Mp3DurationFinder
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.event.FloatPackageEvent
import com.calvotix.vip.ext.getFmodType
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.visible
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FloatVoiceChangeView.selectVoice(position: Int) {
    // Reading the mp3 duration touches the file, so it runs on the IO dispatcher; the value passed
    // on is the finder's result divided by 1000.
    val seniorDuration = withContext(Dispatchers.IO) {
        consumeSeniorVoiceEffect(Mp3DurationFinder.getMp3Duration(mOriginalVoicePath) / 1000)
    }
    // A null result from the check ends the call silently: the selection, currentItem and playback
    // all stay unchanged.
    if (seniorDuration != null) {
        mSmallFloatVoiceAdapter.changeData(position)
        currentItem =
            mSmallFloatVoiceAdapter.getItem(position)
        val response = currentItem
        if (response != null) {
            // The item's desc chooses the route: "fmod" applies a local AiSound effect to the
            // recording, and any other value synthesises textIdentify online with the item's
            // ttsId.
            if (response.desc == "fmod") {
                BackgroundTasks.getInstance().runOnUiThread {
                    visible(mSpinKit)
                }
                // Saving starts one second after the spinner is shown and is skipped entirely when
                // there is no original recording. The output name has one-second resolution, so
                // two saves within the same second target the same file.
                BackgroundTasks.getInstance().postDelayed({
                    if (!TextUtils.isEmpty(mOriginalVoicePath)) {
                        AiSound.saveSoundAsync(
                            mOriginalVoicePath,
                            TUIKitConstants.TEMPORARY_TEXT_RECORD_DIR
                                    + File.separator + SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(
                                Date()
                            ) + ".mp3",
                            response.title.getFmodType(),
                            object : AiSound.IAiSoundListener {
                                override fun onFinish(
                                    inputSoundPath: String,
                                    outputSoundPath: String,
                                    type: Int
                                ) {
                                    // AiSound reports back through this listener, and every branch
                                    // hides the spinner on the UI thread.
                                    BackgroundTasks.getInstance().runOnUiThread {
                                        if (File(outputSoundPath).exists()) {
                                            // The path is stored on the view before the event is
                                            // posted and playback starts, so other code reading
                                            // mFmodVoicePath sees the new file.
                                            mFmodVoicePath = outputSoundPath
                                            FloatPackageEvent(outputSoundPath).post()
                                            if (!TextUtils.isEmpty(mFmodVoicePath)) {
                                                gone(mSpinKit)
                                                AudioPlayer.getInstance().startPlay(mFmodVoicePath) {}
                                            } else {
                                                gone(mSpinKit)
                                                AiSound.playSoundAsync(AudioPlayer.getInstance().path,
                                                    response.title.getFmodType())
                                            }
                                        } else Toaster.show("保存失败").also { gone(mSpinKit) }
                                    }
                                }

                                // On failure, the message from AiSound is shown as a toast and no
                                // path is stored.
                                override fun onError(msg: String?) {
                                    BackgroundTasks.getInstance().runOnUiThread {
                                        Toaster.show(msg)
                                        gone(mSpinKit)
                                    }
                                }

                            })
                    }
                }, 1000)
            } else {
                // The synthesiser is initialised and given the item's ttsId before text is
                // submitted, so this order of calls must be kept.
                VoiceCompoundUtils.getInstance().init()
                VoiceCompoundUtils.getInstance().setOnlineVoiceType(response.ttsId)
                VoiceCompoundUtils.getInstance()
                    .setTextAndPlayer(textIdentify, true,
                        object : VoiceCompoundUtils.OnSynthesizeDataListener {
                            // The synthesiser decides when loading starts and stops; these
                            // callbacks only mirror that state on mSpinKit.
                            override fun startLoading() {
                                BackgroundTasks.getInstance().runOnUiThread {
                                    visible(mSpinKit)
                                }
                            }

                            override fun stopLoading() {
                                BackgroundTasks.getInstance().runOnUiThread {
                                    gone(mSpinKit)
                                }
                            }

                            override fun onSynthesizeData(
                                bytes: ByteArray?,
                                utteranceId: String?,
                                text: String?,
                                engineType: Int,
                                requestId: String?
                            ) {
                                BackgroundTasks.getInstance().runOnUiThread {
                                    // The returned path is kept in the view's filePath field,
                                    // which is overwritten on every synthesis.
                                    filePath = FileUtil.saveMp3(
                                        TUIKitConstants.TEMPORARY_TEXT_RECORD_DIR
                                                + File.separator + SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(
                                            Date()
                                        ) + ".mp3", bytes
                                    )
                                    // The event is posted and playback started only when the save
                                    // returned a path that exists on disk.
                                    if (filePath != null && File(filePath!!).exists()) {
                                        FloatPackageEvent(filePath).post()
                                        if (!TextUtils.isEmpty(filePath)) {
                                            AudioPlayer.getInstance().startPlay(filePath) {}
                                        }
                                    }
                                }
                            }

                            // On a synthesis failure the spinner is hidden and nothing else
                            // happens, with no toast and no file.
                            override fun onSynthesizeDataFailed() {
                                BackgroundTasks.getInstance().runOnUiThread {
                                    gone(mSpinKit)
                                }
                            }
                        })
            }
        }
    }
}
