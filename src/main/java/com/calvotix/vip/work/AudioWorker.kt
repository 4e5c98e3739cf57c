/*
 * Runs as a WorkManager job that takes a file path from its input data and polls the system's
 * active recording configurations through a 60-step countdown in a main-thread coroutine scope.
 * Once any recording is active, it stops the countdown, plays the file through the shared
 * AudioPlayer and posts an end-of-playback signal on LiveDataBus.
 */
package com.calvotix.vip.work

import android.content.Context
import android.media.AudioManager
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.calvotix.vip.MyAudioFocusListener
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.ext.countDownCoroutines
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class AudioWorker(private val mContext: Context, workerParams: WorkerParameters) :
    Worker(mContext, workerParams) {

    private var mAudioManger: AudioManager? = null
    private lateinit var timerJob: Job
    private var filePath: String? = null
    private var mMyAudioFocusListener: MyAudioFocusListener? = null
    private var mMicIsBusy = true
    override fun doWork(): Result {
        if (mAudioManger == null) {
            mAudioManger = mContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }
         // A missing "filePath" key gives null here, and that null reaches the playback check
         // unchanged.
         filePath = inputData.getString("filePath")
         mMyAudioFocusListener = MyAudioFocusListener(mContext, filePath)
        val mainScope = CoroutineScope(Dispatchers.Main.immediate)
        // The second lambda is empty, so the only action comes from the first one, which checks
        // the recorder state and starts playback.
        timerJob = countDownCoroutines(
            60,
            {
                mAudioManger?.apply {
                    mMicIsBusy = activeRecordingConfigurations.isNotEmpty()
                    if (mMicIsBusy) {
                        // Cancelling before playback keeps later countdown steps from starting the
                        // same file again.
                        timerJob.cancel()
                        // Remote paths are played directly; local ones only if the file exists
                        if (!FileUtil.isLocalFile(filePath) || File(filePath).exists()) {
                            // Any clip already playing on the shared player is stopped before the
                            // new file starts.
                            if (AudioPlayer.getInstance().isPlaying) {
                                AudioPlayer.getInstance().stopPlay()
                            }
                            // The completion callback posts an empty string on the 语音播放结束 key so
                            // observers learn that playback has ended.
                            AudioPlayer.getInstance().startPlay(filePath) {
                                LiveDataBus.get().with("语音播放结束").postValue("")
                            }
                        }
                    }
                }
            },
            {
            },
            mainScope)
        timerJob.start()
        // Success is returned as soon as the job starts, without waiting for the countdown or the
        // playback.
        return Result.success()
    }
}
