/*
 * Drives a floating panel for advanced voice changing: press and hold to record, send the
 * recording to a flash speech recognizer, choose a voice category and then a voice, play back the
 * original, and upload and save a result. Touches on the record area start and stop recording
 * through the AudioPlayer singleton. A successful recording stores recordPath and filePath and
 * starts recognition, and recognizeResult then switches the panel to the category grid. Picking a
 * category fills the voice grid, and picking a voice launches selectVoiceItem in coroutineScope.
 * Reset, back and detach all delete the files and post FloatPackageStopEvent, and detach also
 * cancels coroutineScope and stops AudioRecordService.
 */
package com.calvotix.vip.app.window

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.AnimationDrawable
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
import com.calvotix.vip.ext.decoration.DividerOrientation
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.github.ybq.android.spinkit.SpinKitView
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.toast.ToastParams
import com.hjq.toast.Toaster
import com.hjq.toast.style.CustomToastStyle
import com.orhanobut.logger.Logger
import com.calvotix.vip.R
import com.calvotix.vip.app.action.ClickAction
import com.calvotix.vip.app.bean.BytedanceUnidirectionalResponse
import com.calvotix.vip.app.bean.CommonConfigBean
import com.calvotix.vip.app.bean.FloatVoiceChangeListResponse
import com.calvotix.vip.app.bean.SaveVoiceResponse
import com.calvotix.vip.app.bean.SeniorDurationResponse
import com.calvotix.vip.app.bean.UploadFileBean
import com.calvotix.vip.app.bean.VoiceIdentifyResponse
import com.calvotix.vip.app.bean.VoiceNormalBean
import com.calvotix.vip.app.bean.VoiceType
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.BackgroundTasks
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
import com.calvotix.vip.ext.inVisible
import com.calvotix.vip.ext.visible
import com.calvotix.vip.ui.adapter.SmallFloatVoiceClassificationAdapter
import com.calvotix.vip.ui.adapter.SmallFloatVoiceDataAdapter
import com.calvotix.vip.work.AudioRecordService
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizerListener
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.toAwaitString
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.toAwaitResponse
import java.io.File

class FloatHighVoiceChangeView(context: Context) : RelativeLayout(context), ClickAction,
    View.OnTouchListener, QCloudFlashRecognizerListener {
    private var mVoiceNormalBean: VoiceNormalBean? = null

    /**
     * Set when a voice is tapped; its id becomes voice_mode_id on save, or an empty string when
     * nothing was picked.
     */
    internal var currentItem: CommonConfigBean.AdvanceVoiceListBean.VoiceListBean? = null

    private val mVoiceData: ShapeLinearLayout by lazy {
        findViewById<ShapeLinearLayout>(R.id.voice_data)
    }

    private val mBtnBack: AppCompatTextView by lazy {
        findViewById<AppCompatTextView>(R.id.btn_back)
    }

    private val mBtnOriginalVoice: AppCompatTextView by lazy {
        findViewById<AppCompatTextView>(R.id.btn_original_voice)
    }

    private val mBtnReset: AppCompatTextView by lazy {
        findViewById<AppCompatTextView>(R.id.btn_reset)
    }

    private val mBtnSave: AppCompatTextView by lazy {
        findViewById<AppCompatTextView>(R.id.btn_save)
    }

    private val mRecycler: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.recycler)
    }

    private val mViewRecord: LinearLayout by lazy {
        findViewById<LinearLayout>(R.id.view_record)
    }

    private val mRecordingIcon: ImageView by lazy {
        findViewById<ImageView>(R.id.recording_icon)
    }

    private val mRecordingTips: TextView by lazy {
        findViewById<TextView>(R.id.recording_tips)
    }

    internal val mSpinKit: SpinKitView by lazy {
        findViewById<SpinKitView>(R.id.spin_kit)
    }

    private val mVoiceType: ShapeLinearLayout by lazy {
        findViewById<ShapeLinearLayout>(R.id.voice_type)
    }
    private val mBtnVoiceBack: AppCompatTextView by lazy {
        findViewById<AppCompatTextView>(R.id.btn_voice_back)
    }

    private val mRecycle: RecyclerView by lazy {
        findViewById<RecyclerView>(R.id.recycle)
    }

    /**
     * The category adapter feeds mRecycle, and the voice adapter feeds mRecycler with the
     * voiceList of the tapped category.
     */
    private val mSmallFloatVoiceClassificationAdapter by lazy { SmallFloatVoiceClassificationAdapter() }

    private val mSmallFloatVoiceDataAdapter by lazy { SmallFloatVoiceDataAdapter() }

    /**
     * recordPath is the raw recording. filePath starts equal to it, and the delete helpers only
     * remove filePath when it differs, so the recording is not deleted twice or by mistake.
     */
    internal var recordPath: String = ""
    internal var filePath: String = ""

    /**
     * Runs on the main dispatcher, so launched blocks may touch views directly;
     * onDetachedFromWindow cancels its Job, after which launches here no longer run.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Holds the text of the first recognition result; it is cleared on detach.
     */
    internal var textIdentify: String = ""

    private var mVolumeAnim: AnimationDrawable? = null
    private var changePath: String = ""

    /**
     * Created once in init with credentials read from SPUtils; results arrive through
     * recognizeResult.
     */
    private var recognizer: QCloudFlashRecognizer? = null

    init {

        // Starts the recording foreground service for the lifetime of the view;
        // onDetachedFromWindow stops it.
        AudioRecordService.startForegroundService(context)

        // Must run before the lazy view fields are first read, because setOnClickListener below
        // resolves them with findViewById on this inflated layout.
        LayoutInflater.from(context).inflate(R.layout.layout_float_high_voice_change, this, true)

        setOnClickListener(
            mBtnBack,
            mBtnOriginalVoice,
            mBtnReset,
            mBtnSave,
            mRecycler,
            mViewRecord,
            mBtnVoiceBack
        )

        // The record area also has a click listener, but onTouch returns true for down and up, so
        // press and release drive recording.
        mViewRecord.setOnTouchListener(this)

        // The category grid has three columns, with 35 horizontal and 20 vertical spacing.
        mRecycle.grid(3)
        mRecycle.divider {
            horizontalSpacing = 35
            verticalSpacing = 20
            setOrientation(DividerOrientation.VERTICAL)
        }
        mRecycle.adapter = mSmallFloatVoiceClassificationAdapter


        // The voice grid has four columns with 10 spacing each way.
        mRecycler.grid(4)
        mRecycler.divider {
            horizontalSpacing = 10
            verticalSpacing = 10
            setOrientation(DividerOrientation.VERTICAL)
        }
        mRecycler.adapter = mSmallFloatVoiceDataAdapter

        // Highlights the tapped category at once, then swaps panels after a delay and titles the
        // back button with the class name.
        mSmallFloatVoiceClassificationAdapter.setOnDebouncedItemClick { adapter, view, position ->
            mSmallFloatVoiceClassificationAdapter.changeData(position)
            // The item is read again inside the delayed block, so a null at that moment leaves the
            // panels unchanged.
            BackgroundTasks.getInstance().postDelayed({
                val item = mSmallFloatVoiceClassificationAdapter.getItem(position)
                if (item != null) {
                    mSmallFloatVoiceDataAdapter.setData(item.voiceList)
                    mSmallFloatVoiceDataAdapter.submitList(item.voiceList)
                    mVoiceData.visible()
                    mVoiceType.gone()
                    mBtnBack.text = item.className
                }
            }, 200)
        }

        // Needs an existing recording. Before a new voice is applied, it drops the previous
        // converted file, stops other playback and posts FloatPackageStopEvent.
        mSmallFloatVoiceDataAdapter.setOnDebouncedItemClick { adapter, view, position ->
            if (recordPath.isEmpty() || !File(recordPath).exists()) {
                Toaster.show("请先录音")
                return@setOnDebouncedItemClick
            }
            // Only a converted output is deleted; when filePath still equals recordPath the
            // recording is kept.
            if (!TextUtils.isEmpty(filePath) && filePath != recordPath) {
                if (File(filePath).exists()) {
                    File(filePath).delete()
                }
            }
            FloatPackageStopEvent().post()

            // A tap during playback only stops it, so a second tap is needed to apply a voice.
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().stopPlay()
                return@setOnDebouncedItemClick
            }
            // Ignores taps while the voice grid is hidden, for example after a failed recording.
            if (mRecycler.visibility == View.GONE) {

                return@setOnDebouncedItemClick
            }
            mSmallFloatVoiceDataAdapter.changeData(position)
            mSpinKit.visible()
            mBtnOriginalVoice.text = "原声"
            val item = mSmallFloatVoiceDataAdapter.getItem(position)
            // Stored before the launch so a later save uses this voice's id even while the
            // conversion is still running.
            currentItem = item
            if (item != null) {
                coroutineScope.launch {
                    selectVoiceItem(item)
                }
            }

        }

        // Guarded so the recognizer and its callback are bound only once.
        if (null == recognizer) {
            recognizer = QCloudFlashRecognizer(
                SPUtils.appId,
                SPUtils.secretId,
                SPUtils.secretKey
            )
            recognizer!!.setCallback(this)
        }
        mBtnVoiceBack.text = "高级变声"
    }

    private var mOnFloatVoiceChangeListener: OnFloatVoiceChangeListener? = null

    fun setOnFloatVoiceChangeListener(listener: OnFloatVoiceChangeListener) {
        mOnFloatVoiceChangeListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {//开始录音
                startRecording()
                return true

            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {//停止录音

                AudioPlayer.getInstance().stopRecord()
                return true
            }
        }
        return false
    }

    /**
     * Shows the recording panel and its animation, then records through AudioPlayer; the callback
     * sorts the result by the duration of the written file.
     */
    private fun startRecording() {
        mRecordingTips.text = "松开结束录音"
        mViewRecord.visible()
        mRecordingIcon.setImageResource(R.drawable.recording_volume_float_text)
        // The drawable set just above is expected to be an animation list, so it is cast and
        // started.
        mVolumeAnim = mRecordingIcon.drawable as AnimationDrawable
        if (mVolumeAnim != null) mVolumeAnim!!.start()

        AudioPlayer.getInstance().startRecord(object : AudioPlayer.Callback {
            override fun onCompletion(success: Boolean) {
                val mp3Duration = Mp3DurationFinder.getMp3Duration(
                    AudioPlayer.getInstance().getPath()
                )
                LogUtils.debugError("录音时间: $mp3Duration")
                // A success flag alone is not enough. Duration 0 and -1 both count as failure, and
                // below 1000 is too short: 800 fails, while 2500 passes to recordComplete(true).
                if (success && mp3Duration != 0) {
                    if (mp3Duration == -1) {//录音失败
                        Toaster.show("录音失败")

                        recordComplete(false)
                    } else if (mp3Duration < 1000) {//录音时间太短

                        Toaster.show("录音时间太短")

                        recordComplete(false)

                    } else {//录音成功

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
     * On success, shows the voice grid and action buttons and starts recognition of the new file.
     * On failure, restores the idle recording prompt and hides the voice grid.
     */
    private fun recordComplete(success: Boolean) {
        if (success) {//完成录入，开始识别语音
            mViewRecord.gone()
            mRecycler.visible()
            mBtnOriginalVoice.visible()
            mBtnReset.visible()
            mBtnSave.visible()

            // Both paths point to the new recording until a voice conversion writes a different
            // filePath.
            recordPath = AudioPlayer.getInstance().getPath()
            filePath = recordPath



            // Sends the recording path to the recognizer as m4a; the answer comes back in
            // recognizeResult.
            var params =
                QCloudFlashRecognitionParams.defaultRequestParams() as QCloudFlashRecognitionParams
            params.path = AudioPlayer.getInstance().getPath()
            params.voiceFormat = "m4a"
            recognizer!!.recognize(params)
        } else {
            if (mVolumeAnim != null) {
                mVolumeAnim!!.stop()
            }
            mRecordingIcon.setImageResource(R.drawable.ic_float_volume_bg)
            mRecordingTips.text = "按住任意位置录音"
            mViewRecord.visible()
            mRecycler.gone()
            if (mVolumeAnim != null) {
                mVolumeAnim!!.stop()
            }
        }
    }

    @AopKeep
    @SingleClick
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btn_back -> {
                mBtnVoiceBack.text = "音效分类"
                mVoiceData.gone()
                mVoiceType.visible()
                mSmallFloatVoiceClassificationAdapter.resetData()
            }

            R.id.btn_voice_back -> {
                // The output file is deleted first, while recordPath still holds the recording, so
                // the filePath comparison still holds.
                deleteOutputFileIfNeeded()
                deleteRecordFileIfNeeded()
                FloatPackageStopEvent().post()
                mOnFloatVoiceChangeListener?.onBack()
            }

            R.id.btn_original_voice -> {
                if (recordPath.isEmpty() || !File(recordPath).exists()) {

                    return
                }

                // Like voice taps, a press during playback only stops it.
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().stopPlay()
                    return
                }

                // When VolumeUtils.getVolume() is true, a custom-styled toast is shown before
                // playback.
                if (VolumeUtils.getVolume()) {

                    Toaster.show(ToastParams().apply {
                        text = "11111111111"
                        style = CustomToastStyle(R.layout.toast_custom_view_one)
                    })
                }

                mSpinKit.visible()
                mBtnOriginalVoice.text = "停止"


                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // minimum size first or the icon would not show.
                val drawable =
                    ContextCompat.getDrawable(context, R.mipmap.ic_float_original_pause)
                drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                mBtnOriginalVoice.setCompoundDrawables(null, drawable, null, null)
                // Runs when playback ends; the spinner hides 500 ms later, and the label and play
                // icon are restored.
                AudioPlayer.getInstance().startPlay(recordPath) {
                    Logger.d("1")
                    BackgroundTasks.getInstance().postDelayed({
                        mSpinKit.gone()
                    }, 500)
                    mBtnOriginalVoice.text = "原声"
                    val drawable =
                        ContextCompat.getDrawable(context, R.mipmap.ic_float_original_play)
                    drawable!!.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mBtnOriginalVoice.setCompoundDrawables(null, drawable, null, null)
                }
            }

            // Clears the synthesis and senior folders and both files, then returns the panel to
            // the idle recording state with empty adapters and the category panel showing.
            R.id.btn_reset -> {
                FileUtil.deleteFilesInFolder(TUIKitConstants.VOICE_SYNTHESIS)
                FileUtil.deleteFilesInFolder(TUIKitConstants.SENIOR_DIR)
                deleteOutputFileIfNeeded()
                deleteRecordFileIfNeeded()
                FloatPackageStopEvent().post()

                mVolumeAnim?.stop()
                mRecordingIcon.setImageResource(R.drawable.ic_float_volume_bg)
                mRecordingTips.text = "按住任意位置录音"

                AudioPlayer.getInstance().setAudioPathEmpty()
                mViewRecord.visible()
                mRecycle.gone()
                mBtnOriginalVoice.inVisible()
                mBtnReset.inVisible()
                mBtnSave.inVisible()
                mSmallFloatVoiceDataAdapter.resetData()
                mSmallFloatVoiceClassificationAdapter.resetData()
                mVoiceType.visible()
                mVoiceData.gone()
                mBtnVoiceBack.text = "高级变声"
            }

            // Uploads whatever filePath holds, either the raw recording or a converted file, and
            // saves it only if the upload returned a result.
            R.id.btn_save -> {

                if (TextUtils.isEmpty(filePath)) {
                    Toaster.show("请选择要转换的语音")
                    return
                }

                coroutineScope.launch {
                    val uploadFileBean = uploadVoiceFile(filePath)
                    if (uploadFileBean != null) {
                        saveVoice(currentItem?.id?.toString() ?: "", uploadFileBean)
                    }
                }
            }
        }
    }

    /**
     * Fetches the config off the main thread and shows the category panel only when data arrives.
     */
    fun getData() {
        coroutineScope.launch {
            val commonConfigBeans =
                withContext(Dispatchers.IO) { commonConfigListV2() }
            if (null != commonConfigBeans) {
                // Needs at least one class other than 收藏音色, yet the full list, that class
                // included, is given to the adapter.
                if (commonConfigBeans.advanceVoiceList.filter { it.className != "收藏音色" }.isNotEmpty()) {
                    mSmallFloatVoiceClassificationAdapter.setData(commonConfigBeans.advanceVoiceList)
                    mSmallFloatVoiceClassificationAdapter.submitList(commonConfigBeans.advanceVoiceList)

                    mVoiceType.visible()
                    mVoiceData.gone()
                }
            }
        }
    }

    /**
     * Deletes filePath only when it is set and is not the recording, then always clears it.
     */
    private fun deleteOutputFileIfNeeded() {
        if (!TextUtils.isEmpty(filePath) && filePath != recordPath) {
            if (File(filePath).exists()) {
                File(filePath).delete()
            }
        }
        filePath = ""
    }

    /**
     * Deletes the recording if it exists and always clears recordPath, so later voice taps ask for
     * a new recording.
     */
    private fun deleteRecordFileIfNeeded() {
        if (!TextUtils.isEmpty(recordPath) && File(recordPath).exists()) {
            File(recordPath).delete()
        }
        recordPath = ""
    }

    /**
     * Lets the host react when the panel's back button is pressed, after cleanup has run.
     */
    interface OnFloatVoiceChangeListener {
        fun onBack()
    }

    /**
     * Posts the text and voice type and returns the parsed response, or null after an error toast.
     */
    internal suspend fun changeSeniorVoiceData(text: String, data: String): BytedanceUnidirectionalResponse? {
        try {
            return RxHttp.postJson("/api/ChangeVoice/bytedanceUnidirectional")
                .add("text", text)
                .add("voice_type", data)
                .toAwaitResponse<BytedanceUnidirectionalResponse>()
                .await()
        } catch (e: Throwable) {
            // Cancellation is rethrown so a cancelled coroutineScope stops here instead of showing
            // a toast.
            if (e is CancellationException) throw e

            // The caller's thread is not known, so the spinner and toast are switched to the UI
            // thread.
            BackgroundTasks.getInstance().runOnUiThread {
                mSpinKit.gone()
                Toaster.show(e.message)
            }


        }
        return null
    }

    /**
     * Posts the given JSON with a bearer token from SPUtils.accessToken to the TTS domain and
     * returns the raw body, or an empty string after an error toast.
     */
    internal suspend fun getTTsVoice(json: String): String {
        try {
            return RxHttp.postJson("/api/v1/tts")
                .setDomainTottsIfAbsent()
                .addHeader("Authorization", "Bearer; " + SPUtils.accessToken)
                .addAll(json)
                .toAwaitString()
                .await()
        } catch (e: Throwable) {

            BackgroundTasks.getInstance().runOnUiThread {
                mSpinKit.gone()
                Toaster.show(e.message)
            }
        }
        return ""
    }

    /**
     * Reports a used duration to the server and returns the response, or null after an error
     * toast.
     */
    internal suspend fun consumeSeniorVoiceEffect(duration: Int): SeniorDurationResponse? {
        try {
            return RxHttp.postJson("/api/myVoice/consumeAdvanceChangerDuration")
                .add("duration", duration)
                .toAwaitResponse<SeniorDurationResponse>()
                .await()
        } catch (e: Throwable) {

            Toaster.show(e.message)
        }
        return null
    }

    /**
     * Loads the voice modes for the given type, or returns null after an error toast.
     */
    private suspend fun getVoiceData(type: String): MutableList<FloatVoiceChangeListResponse>? {
        try {
            return RxHttp.get("/api/changeVoice/floatWindowVoiceModeList")
                .add("voice_mode_type", type)
                .toAwaitResponse<MutableList<FloatVoiceChangeListResponse>>()
                .await()
        } catch (e: Throwable) {

            Toaster.show(e.message)
        }
        return null
    }

    /**
     * Loads the category config used by getData, or null after an error toast; getData calls it on
     * the IO dispatcher.
     */
    internal suspend fun commonConfigListV2(): CommonConfigBean? {
        try {
            return RxHttp.get("/api/ChangeVoice/commonConfigListV2")
                .toAwaitResponse<CommonConfigBean>()
                .await()
        } catch (e: Throwable) {

            Toaster.show(e.message)
        }
        return null
    }

    /**
     * Uploads the file as a multipart form field named file and returns the result, or null after
     * an error toast.
     */
    internal suspend fun uploadVoiceFile(file: String): UploadFileBean? {
        try {
            return RxHttp.postForm("/api/common/upload")
                .addFile("file", file)
                .toAwaitResponse<UploadFileBean>()
                .await()
        } catch (e: Throwable) {

            Toaster.show(e.message)
        }
        return null
    }

    /**
     * Builds the save request from filePath and the upload's full URL, then shows a success or
     * error toast.
     */
    internal suspend fun saveVoice(s: String, uploadFileBean: UploadFileBean) {
        val map = mutableMapOf<String, String>()
        map["voice_mode_id"] = s
        // title is the file name after the last path separator
        map["title"] = filePath.substring(filePath.lastIndexOf("/") + 1)
        map["source_type"] = VoiceType.TEXT_VOICE.id
        map["voice_file"] = uploadFileBean.result.fullUrl
        // Read from the local file, so a failed read sends -1 as the duration.
        map["voice_duration"] = Mp3DurationFinder.getMp3Duration(filePath).toString()
        try {
            RxHttp.postJson("/api/myVoice/createChangeVoice")
                .addAll(map)
                .toAwaitResponse<SaveVoiceResponse>()
                .await()
            Toaster.show("保存成功")
        } catch (e: Throwable) {

            Toaster.show(e.message)
        }
    }

    /**
     * Same cleanup as reset, then ends the session: it cancels the scope, clears the recognized
     * text, stops the service and empties the player path.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FileUtil.deleteFilesInFolder(TUIKitConstants.VOICE_SYNTHESIS)
        FileUtil.deleteFilesInFolder(TUIKitConstants.SENIOR_DIR)
        deleteOutputFileIfNeeded()
        deleteRecordFileIfNeeded()
        FloatPackageStopEvent().post()
        // Pending network calls started from this view are cancelled here.
        coroutineScope.cancel()
        textIdentify = ""
        AudioRecordService.stopService(getContext())
        AudioPlayer.getInstance().setAudioPathEmpty()
    }


    /**
     * An empty message, or a first result with empty text, resets the panel to the recording
     * prompt. Otherwise the first text is kept and the category grid is shown, and a null or empty
     * result list changes nothing.
     */
    override fun recognizeResult(recognizer: QCloudFlashRecognizer?, msg: String?, exception: Exception?) {
        if (TextUtils.isEmpty(msg)) {
            if (mVolumeAnim != null) {
                mVolumeAnim!!.stop()
            }
            mRecordingIcon.setImageResource(R.drawable.ic_float_volume_bg)
            mRecordingTips.text = "按住任意位置录音"
            mViewRecord.visible()
            mRecycler.gone()
            if (mVolumeAnim != null) {
                mVolumeAnim!!.stop()
            }
        } else {
            // Gson parses the recognizer's JSON message into VoiceIdentifyResponse.
            val voiceIdentifyResponse = GsonUtils.jsonToBean(
                msg,
                VoiceIdentifyResponse::class.java
            )
            if (null != voiceIdentifyResponse.flashResult && voiceIdentifyResponse.flashResult!!.isNotEmpty()) {
                if (TextUtils.isEmpty(voiceIdentifyResponse.flashResult!![0].text)) {
                    if (mVolumeAnim != null) {
                        mVolumeAnim!!.stop()
                    }
                    mRecordingIcon.setImageResource(R.drawable.ic_float_volume_bg)
                    mRecordingTips.text = "按住任意位置录音"
                    mViewRecord.visible()
                    mRecycler.gone()
                    if (mVolumeAnim != null) {
                        mVolumeAnim!!.stop()
                    }
                    return
                }
                // Only the first result is used, so any further results are ignored.
                mBtnVoiceBack.text = "音效分类"
                textIdentify = voiceIdentifyResponse.flashResult!![0].text ?: ""
                mViewRecord.gone()
                mRecycle.visible()
            }
        }
    }


}
