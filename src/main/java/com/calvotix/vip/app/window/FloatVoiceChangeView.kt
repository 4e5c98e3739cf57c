/*
 * A floating-window view where the user holds to record a clip, which is then sent to a flash
 * speech recognizer while a four-column grid of voice effects for the chosen type is shown. A
 * touch down starts recording through AudioPlayer and a touch up stops it. The recorder callback
 * checks the clip length and either shows the grid and starts recognition or goes back to the
 * record prompt. Item clicks, back, reset and detach first delete the effect and synthesized files
 * and post FloatPackageStopEvent. Save renders or reuses an output file, uploads it and creates
 * the server record, all in coroutineScope, which detach cancels for good.
 */
package com.calvotix.vip.app.window

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.github.ybq.android.spinkit.SpinKitView
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.CustomToastStyle
import com.calvotix.vip.AiSound
import com.calvotix.vip.R
import com.calvotix.vip.app.action.ClickAction
import com.calvotix.vip.app.bean.FloatVoiceChangeListResponse
import com.calvotix.vip.app.bean.SaveVoiceResponse
import com.calvotix.vip.app.bean.SeniorDurationResponse
import com.calvotix.vip.app.bean.UploadFileBean
import com.calvotix.vip.app.bean.VoiceIdentifyResponse
import com.calvotix.vip.app.bean.VoiceType
import com.calvotix.vip.app.dialog.BaseHintMessageDialog
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.EventBusManager
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.GsonUtils
import com.calvotix.vip.app.utils.LogUtils
import com.calvotix.vip.app.utils.Mp3DurationFinder
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.app.utils.VolumeUtils
import com.calvotix.vip.event.FloatPackageStopEvent
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.divider
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.grid
import com.calvotix.vip.ext.getFmodType
import com.calvotix.vip.ext.inVisible
import com.calvotix.vip.ext.visible
import com.calvotix.vip.ui.adapter.SmallFloatVoiceAdapter
import com.calvotix.vip.work.AudioRecordService
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizerListener
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

/**
 * Acts as its own click handler, touch handler for the record area and callback for the flash
 * recognizer, so all three event sources meet in the shared path fields below.
 */
class FloatVoiceChangeView(context: Context) : RelativeLayout(context), ClickAction, View.OnTouchListener,
    QCloudFlashRecognizerListener {

    /**
     * Only the back button calls this; while it is null, back still cleans up files but nothing
     * closes the window.
     */
    private var mOnFloatVoiceChangeListener: OnFloatVoiceChangeListener? =
        null

    /**
     * Lets the host switch back to the large floating window when this small one is dismissed.
     */
    interface OnFloatVoiceChangeListener {
        /**
         * 点击返回
         */
        fun onBack()
    }

    private val mBtnBack by lazy { findViewById<AppCompatTextView>(R.id.btn_back) }
    private val mBtnOriginalVoice by lazy { findViewById<AppCompatTextView>(R.id.btn_original_voice) }
    private val mBtnReset by lazy { findViewById<AppCompatTextView>(R.id.btn_reset) }
    private val mBtnSave by lazy { findViewById<AppCompatTextView>(R.id.btn_save) }
    private val mRecycler by lazy { findViewById<RecyclerView>(R.id.recycler) }
    private val mViewRecord by lazy { findViewById<LinearLayout>(R.id.view_record) }
    private val mRecordingIcon by lazy { findViewById<ImageView>(R.id.recording_icon) }
    private val mRecordingTips by lazy { findViewById<TextView>(R.id.recording_tips) }
    internal val mSpinKit by lazy { findViewById<SpinKitView>(R.id.spin_kit) }
    /**
     * Holds the voice mode type last passed to getData.
     */
    private var type: String? = null
    private var mBaseHintMessageDialog: BaseHintMessageDialog.Builder? = null
    internal val mSmallFloatVoiceAdapter by lazy { SmallFloatVoiceAdapter() }
    /**
     * The save button reads this; while it is null, save only shows the prompt to pick a voice.
     */
    internal var currentItem: FloatVoiceChangeListResponse? = null
    private var mVolumeAnim: AnimationDrawable? = null
    /**
     * Set from the recorder's path once a recording passes the length checks; the original-voice
     * button plays this file.
     */
    internal var mOriginalVoicePath: String = ""

    //变声后的文件路径
    internal var mFmodVoicePath: String = ""

    //语音合成地址
    internal var filePath: String? = null

    //识别的文字
    internal var textIdentify: String? = null

    //协程
    internal val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Created once in init with the SPUtils credentials; its results arrive in recognizeResult.
     */
    private var recognizer: QCloudFlashRecognizer? = null

    init {
        AudioRecordService.startForegroundService(context)
        EventBusManager.getInstance().register(this)
        // The lazy view fields resolve through findViewById, so inflation has to happen before any
        // of them is touched on the next line.
        LayoutInflater.from(context).inflate(R.layout.layout_float_voice_change, this, true)
        setOnClickListener(mBtnBack, mBtnOriginalVoice, mBtnReset, mBtnSave, mRecycler, mViewRecord)
        mViewRecord.setOnTouchListener(this)
        mRecycler.grid(4)
        mRecycler.divider { setDivider(10, true) }
        mRecycler.adapter = mSmallFloatVoiceAdapter
        // The debounced click runs on the UI thread and deletes the previous effect and
        // synthesized files before anything else. If audio is playing, the click only stops it, so
        // a second click is needed to pick an effect. While the grid is hidden (no accepted
        // recording yet), the click is ignored.
        mSmallFloatVoiceAdapter.setOnDebouncedItemClick { _, _, pos ->
            BackgroundTasks.getInstance().runOnUiThread {
                if (!TextUtils.isEmpty(mFmodVoicePath) && File(mFmodVoicePath).exists()) File(mFmodVoicePath).delete()
                mFmodVoicePath = ""
                if (!TextUtils.isEmpty(filePath) && File(filePath).exists()) File(filePath).delete()
                filePath = ""
                FloatPackageStopEvent().post()

                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().stopPlay()
                } else {
                    if (mRecycler.visibility == View.GONE) return@runOnUiThread
                    // Runs in coroutineScope, so a selection still in progress is cancelled when
                    // the view is detached.
                    coroutineScope.launch {
                        selectVoice(pos)
                    }
                }
            }
        }

        //创建识别器
        if (recognizer == null) {
            // The init block has only just run the field initializer, so this branch is taken each
            // time a view is built.
            recognizer = QCloudFlashRecognizer(
                SPUtils.appId, SPUtils.secretId, SPUtils.secretKey
            )
            recognizer!!.setCallback(this)
        }
    }

    /**
     * Returning true on ACTION_DOWN is what makes the view receive the later UP or CANCEL. A
     * cancelled gesture stops the recorder just like a release, and the recorder then reports
     * through the callback set in startRecording. Moves and other actions return false.
     */
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startRecording()
                return true
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                AudioPlayer.getInstance().stopRecord()
                return true
            }

            else -> {
                return false
            }
        }
    }

    /**
     * Switches the UI to the recording state, with the tip to release to finish and the action
     * buttons hidden. It then starts the recorder, whose completion callback decides whether the
     * clip is kept.
     */
    private fun startRecording() {
        //开始录音
        mRecordingTips.text = "松开结束录音"
        mViewRecord.visible()
        mBtnOriginalVoice.inVisible()
        mBtnReset.inVisible()
        mBtnSave.inVisible()
        mRecordingIcon.setImageResource(R.drawable.recording_volume_voice_float_text)
        // The cast relies on the recording_volume_voice_float_text resource being an
        // animation-list; any other drawable type would throw here.
        mVolumeAnim = (mRecordingIcon.drawable as AnimationDrawable)
        mVolumeAnim?.start()
        AudioPlayer.getInstance().startRecord(object : AudioPlayer.Callback {
            override fun onCompletion(success: Boolean) {
                //也有可能是松开录音回调
                //判断录音时间是否过短
                val duration = Mp3DurationFinder.getMp3Duration(AudioPlayer.getInstance().getPath())
                LogUtils.debugError("录音时间: $duration")
                if (success && duration != 0) {
                    if (duration == -1) {
                        //录音失败
                        Toaster.show("录音失败")
                        recordComplete(false)
                    } else if (duration < 1 * 1000) {
                        //录音时间太短
                        Toaster.show("录音时间太短")
                        recordComplete(false)
                    } else {
                        recordComplete(success)
                    }
                } else {
                    Toaster.show("录音失败")
                    recordComplete(false)
                }
            }
        }, 60)
    }

    /**
     * 录音结束
     */
    private fun recordComplete(success: Boolean) {
        if (success) {
            mViewRecord.gone()
            mRecycler.visible()
            mBtnOriginalVoice.visible()
            mBtnReset.visible()
            mBtnSave.visible()
            mOriginalVoicePath = AudioPlayer.getInstance().getPath()
            // The SDK returns its default parameters with a wider type, so they are cast before
            // path and format are set; the format is declared as m4a.
            val params = QCloudFlashRecognitionParams.defaultRequestParams() as QCloudFlashRecognitionParams
            params.path = AudioPlayer.getInstance().getPath()
            params.voiceFormat = "m4a"
            //发起识别请求
            recognizer!!.recognize(params)
        } else {
            mRecordingTips.text = "按住任意位置录音"
            mViewRecord.visible()
            mBtnOriginalVoice.inVisible()
            mBtnSave.inVisible()
            mBtnReset.inVisible()
            mRecycler.gone()
            mVolumeAnim?.stop()
            mRecordingIcon.setImageResource(R.drawable.ic_float_voice_volume_bg)
        }
    }

    @AopKeep
    @SingleClick
    override fun onClick(v: View) {
        when (v.id) {
            // Cleans up the current output files and stops package playback before handing control
            // to the host, so nothing keeps playing or stays on disk after the switch.
            R.id.btn_back -> {
                //返回大悬浮窗，关闭小悬浮窗
                if (!TextUtils.isEmpty(mFmodVoicePath) && File(mFmodVoicePath).exists()) File(mFmodVoicePath).delete()
                mFmodVoicePath = ""
                if (!TextUtils.isEmpty(filePath) && File(filePath).exists()) File(filePath).delete()
                filePath = ""
                FloatPackageStopEvent().post()
                mOnFloatVoiceChangeListener?.let {
                    it.onBack()
                }
            }

            R.id.btn_original_voice -> {
                if (VolumeUtils.getVolume()) {
                    val params = ToastParams()
                    params.text = "11111111111"
                    params.style = CustomToastStyle(R.layout.toast_custom_view_one)
                    Toaster.show(params)
                }
                //播放原声
                BackgroundTasks.getInstance().runOnUiThread {
                    if (AudioPlayer.getInstance().isPlaying()) {
                        AudioPlayer.getInstance().stopPlay()
                    } else {
                        if (AiSound.isPlay()) {
                            AiSound.stopSound()
                        } else {
                            var drawable: Drawable? = ContextCompat.getDrawable(context, R.mipmap.ic_float_original_pause)
                            if (drawable != null) {
                                // setCompoundDrawables draws using the drawable's own bounds, so
                                // without setBounds the icon would have zero size and not show.
                                drawable?.setBounds(0, 0, drawable!!.getMinimumWidth(), drawable!!.getMinimumHeight())
                            }
                            mBtnOriginalVoice.setCompoundDrawables(null, drawable, null, null)
                            AudioPlayer.getInstance().startPlay(mOriginalVoicePath) {
                                drawable = ContextCompat.getDrawable(context, R.mipmap.ic_float_original_play)
                                if (drawable != null) {
                                    drawable?.setBounds(0, 0, drawable!!.getMinimumWidth(), drawable!!.getMinimumHeight())
                                }
                                mBtnOriginalVoice.setCompoundDrawables(null, drawable, null, null)
                            }
                        }
                    }
                }
            }

            // Empties both the synthesis and senior folders as well as the tracked files, clears
            // the recorder's path and returns the UI to the idle record prompt. After that, item
            // clicks are ignored until a new recording succeeds.
            R.id.btn_reset -> {
                //清空选中的音频
                FileUtil.deleteFilesInFolder(TUIKitConstants.VOICE_SYNTHESIS)
                FileUtil.deleteFilesInFolder(TUIKitConstants.SENIOR_DIR)
                if (!TextUtils.isEmpty(mFmodVoicePath) && File(mFmodVoicePath).exists()) File(mFmodVoicePath).delete()
                mFmodVoicePath = ""
                if (!TextUtils.isEmpty(filePath) && File(filePath).exists()) File(filePath).delete()
                filePath = ""
                FloatPackageStopEvent().post()
                mRecordingTips.setText("按住任意位置录音")
                mVolumeAnim?.stop()
                mRecordingIcon.setImageResource(R.drawable.ic_float_voice_volume_bg)
                AudioPlayer.getInstance().setAudioPathEmpty()
                //清空语音集合，恢复录音
                mViewRecord.visible()
                mRecycler.gone()
                mBtnOriginalVoice.inVisible()
                mBtnReset.inVisible()
                mBtnSave.inVisible()
            }

            R.id.btn_save -> {
                val item = currentItem
                if (item != null) {
                    // Items marked "fmod" are rendered on the device from the recorder's file into
                    // the temporary record folder. The file is named from the current time as
                    // yyyyMMddHHmmss, which gives 14 digits followed by .mp3. Other items upload
                    // whatever filePath already holds, and save does nothing while filePath is
                    // empty.
                    if (item.desc == "fmod") {
                        val src = AudioPlayer.getInstance().getPath()
                        // Without a recording there is nothing to render, so save returns without
                        // a message.
                        if (TextUtils.isEmpty(src)) return
                        val save =
                            TUIKitConstants.TEMPORARY_TEXT_RECORD_DIR + File.separator + SimpleDateFormat(
                                "yyyyMMddHHmmss", Locale.getDefault()
                            ).format(Date()) + ".mp3"
                        AiSound.saveSoundAsync(
                            src, save, getFmodType(item.title), object : AiSound.IAiSoundListener {
                                override fun onFinish(inputSoundPath: String?, path: String?, type: Int) {
                                    // filePath must be set before saveVoice runs, because
                                    // saveVoice takes the title and duration from it. A null path
                                    // or a failed upload ends the coroutine before anything is
                                    // saved.
                                    filePath = path
                                    coroutineScope.launch {
                                        val upload = uploadVoiceFile(path ?: return@launch) ?: return@launch
                                        saveVoice(item.id.toString(), upload)
                                    }
                                }
                            }
                        )
                    } else if (!TextUtils.isEmpty(filePath)) {
                        coroutineScope.launch {
                            val upload = uploadVoiceFile(filePath ?: return@launch) ?: return@launch
                            saveVoice(item.id.toString(), upload)
                        }
                    }
                } else {
                    Toaster.show("请选择要转换的语音")
                }
            }
        }
    }

    /**
     * The request runs on the IO dispatcher and the result is applied on Main. When the request
     * fails, null comes back and the grid keeps its current list. The adapter is given the list
     * both through setData and through submitList.
     */
    fun getData(voiceType: String) {
        type = voiceType
        coroutineScope.launch {
            val data = withContext(Dispatchers.IO) {
                getVoiceData(voiceType)
            }
            data?.let {
                // 数据返回，给数据赋值刷新界面
                mSmallFloatVoiceAdapter.setData(it)
                mSmallFloatVoiceAdapter.submitList(it)
            }
        }
    }

    /**
     * 扣除高级变声时长
     */
    suspend fun consumeSeniorVoiceEffect(duration: Int): SeniorDurationResponse? {
        try {
            return RxHttp.postJson("/api/myVoice/consumeAdvanceChangerDuration")
                .add("duration", duration)
                .toAwaitResponse<SeniorDurationResponse>()
                .await()
        } catch (error: Throwable) {
            Toaster.show(error.message)
            return null
        }
    }

    /**
     * 获取悬浮窗变声列表
     */
    suspend fun getVoiceData(type: String): List<FloatVoiceChangeListResponse>? {
        try {
            return RxHttp.get("/api/changeVoice/floatWindowVoiceModeList")
                .add("voice_mode_type", type)
                .toAwaitResponse<List<FloatVoiceChangeListResponse>>()
                .await()
        } catch (error: Throwable) {
            Toaster.show(error.message)
            return null
        }
    }

    /**
     * 上传语音文件
     */
    suspend fun uploadVoiceFile(file: String): UploadFileBean? {
        try {
            return RxHttp.postForm("/api/common/upload")
                .addFile("file", file)
                .toAwaitResponse<UploadFileBean>()
                .await()
        } catch (throwable: Throwable) {
            Toaster.show(throwable.message)
            return null
        }
    }

    /**
     * 保存变声后音频
     */
    suspend fun saveVoice(s: String, uploadFileBean: UploadFileBean) {
        val hashMap = mutableMapOf<String, String>()
        hashMap["voice_mode_id"] = s
        filePath?.let {
            //名字
            val substring = it.substring(it.lastIndexOf("/") + 1)
            hashMap["title"] = substring
            //类型是文字语音或者语音识别语音
            hashMap["source_type"] = VoiceType.TEXT_VOICE.id
            //音频url
            hashMap["voice_file"] = uploadFileBean.result.fullUrl
            //音频时长
            hashMap["voice_duration"] = Mp3DurationFinder.getMp3Duration(it).toString()
        }
        try {
            RxHttp.postJson("/api/myVoice/createChangeVoice")
                .addAll(hashMap)
                .toAwaitResponse<SaveVoiceResponse>()
                .await()
            Toaster.show("保存成功")
        } catch (throwable: Throwable) {
            Toaster.show(throwable.message)
        }
    }

    fun setOnFloatVoiceChangeListener(listener: OnFloatVoiceChangeListener) {
        mOnFloatVoiceChangeListener = listener
    }

    /**
     * Reverses the setup done in init: it clears the output folders and files, stops the service
     * and unregisters from the event bus. Once coroutineScope is cancelled it cannot launch again,
     * so a detached view should not be attached again and reused.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FileUtil.deleteFilesInFolder(TUIKitConstants.VOICE_SYNTHESIS)
        FileUtil.deleteFilesInFolder(TUIKitConstants.SENIOR_DIR)
        //清空语音集合
        if (!TextUtils.isEmpty(mFmodVoicePath) && File(mFmodVoicePath).exists()) File(mFmodVoicePath).delete()
        mFmodVoicePath = ""
        if (!TextUtils.isEmpty(filePath) && File(filePath).exists()) File(filePath).delete()
        filePath = ""
        FloatPackageStopEvent().post()
        //取消协程
        coroutineScope.cancel()
        AudioRecordService.stopService(context)
        EventBusManager.getInstance().unregister(this)
        AudioPlayer.getInstance().setAudioPathEmpty()
    }

    /**
     * Only the JSON string decides the outcome; the exception argument is not read. An empty
     * string, or a first flash result with empty text, restores the idle record prompt and hides
     * the grid. Otherwise the first result's text is stored in textIdentify, and an empty or
     * missing flashResult list leaves the state as it is.
     */
    override fun recognizeResult(
        recognizer: QCloudFlashRecognizer?, voiceResultJsonStr: String?, exception: java.lang.Exception?
    ) {
        if (TextUtils.isEmpty(voiceResultJsonStr)) {
            Toaster.show("识别失败")
            mRecordingTips.text = "按住任意位置录音"
            mViewRecord.visible()
            mBtnOriginalVoice.inVisible()
            mBtnSave.inVisible()
            mBtnReset.inVisible()
            mVolumeAnim?.stop()
            mRecordingIcon.setImageResource(R.drawable.ic_float_voice_volume_bg)
            mRecycler.gone()
        } else {
            val flashResult = GsonUtils.jsonToBean(voiceResultJsonStr, VoiceIdentifyResponse::class.java).flashResult
            if (!flashResult.isNullOrEmpty()) {
                val result = flashResult[0]
                if (TextUtils.isEmpty(result.text)) {
                    Toaster.show("识别失败")
                    mRecordingTips.text = "按住任意位置录音"
                    mViewRecord.visible()
                    mBtnOriginalVoice.inVisible()
                    mBtnSave.inVisible()
                    mBtnReset.inVisible()
                    mRecycler.gone()
                    mVolumeAnim?.stop()
                    mRecordingIcon.setImageResource(R.drawable.ic_float_voice_volume_bg)
                } else {
                    textIdentify = result.text
                }
            }
        }
    }
}
