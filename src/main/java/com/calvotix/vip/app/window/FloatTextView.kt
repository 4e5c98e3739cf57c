/*
 * A floating-window panel that turns speech or typed text into voiced audio. Holding the length
 * label records audio through AudioPlayer, and the flash recognizer then fills the text box with
 * the recognized text. Once the box has text, the three source buttons load high-quality voice
 * classes, plain voices or collected voices over RxHttp; picking an item launches a coroutine on
 * coroutineScope. The shared fields filePath, voiceId, speakId and originalVoicePath carry state
 * between these steps, and save needs filePath to be set first. Back, reset and detach all clear
 * the synthesis folders and filePath in the same way, and detaching also cancels the scope.
 */
package com.calvotix.vip.app.window

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.github.ybq.android.spinkit.SpinKitView
import com.hjq.shape.layout.ShapeLinearLayout
import com.hjq.shape.layout.ShapeRelativeLayout
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.action.ClickAction
import com.calvotix.vip.app.bean.BytedanceUnidirectionalResponse
import com.calvotix.vip.app.bean.CommonConfigBean
import com.calvotix.vip.app.bean.FloatVoiceChangeListResponse
import com.calvotix.vip.app.bean.NormalChangeVoiceResponse
import com.calvotix.vip.app.bean.SaveVoiceResponse
import com.calvotix.vip.app.bean.UploadFileBean
import com.calvotix.vip.app.bean.VoiceIdentifyResponse
import com.calvotix.vip.app.bean.VoiceType
import com.calvotix.vip.app.utils.AppContext
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.GsonUtils
import com.calvotix.vip.app.utils.LengthAndNoSpaceFilter
import com.calvotix.vip.app.utils.Mp3DurationFinder
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.event.FloatPackageStopEvent
import com.calvotix.vip.event.FloatShowKeyBoardEvent
import com.calvotix.vip.ext.afterTextChange
import com.calvotix.vip.ext.divider
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.grid
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.inVisible
import com.calvotix.vip.ext.isVisible
import com.calvotix.vip.ext.visible
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ui.adapter.NormalCollectionVoiceAdapter
import com.calvotix.vip.ui.adapter.SmallFloatTextAdapter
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
import rxhttp.toAwait
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import java.io.File
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * Acts as its own click handler for the panel buttons, as the touch listener for press-and-hold
 * recording on the length label, and as the callback that receives recognizer results.
 */
class FloatTextView(context: Context) : RelativeLayout(context),
    ClickAction, View.OnTouchListener, QCloudFlashRecognizerListener {

    /**
     * Each lazy delegate calls findViewById on first access, so none of these views may be read
     * before the inflate call in init; before that the lookup finds no child.
     */
    internal val mViewContent: RelativeLayout by lazy { findViewById(R.id.view_content) }
    private val mBtnBack: AppCompatTextView by lazy { findViewById(R.id.btn_back) }
    private val mViewEdit: ShapeRelativeLayout by lazy { findViewById(R.id.view_edit) }
    internal val mEtContent: EditText by lazy { findViewById(R.id.et_content) }
    private val mTvLength: TextView by lazy { findViewById(R.id.tv_length) }
    private val mViewBtnHighVoice: ShapeLinearLayout by lazy { findViewById(R.id.view_btn_high_voice) }
    private val mIcFloatHighVoice: ImageView by lazy { findViewById(R.id.ic_float_high_voice) }
    private val mBtnHighVoice: ShapeTextView by lazy { findViewById(R.id.btn_high_voice) }
    private val mViewBtnNormalVoice: ShapeLinearLayout by lazy { findViewById(R.id.view_btn_normal_voice) }
    private val mIcFloatNormalVoice: ImageView by lazy { findViewById(R.id.ic_float_normal_voice) }
    private val mBtnNormalVoice: TextView by lazy { findViewById(R.id.btn_normal_voice) }
    private val mViewBtnCollectVoice: ShapeLinearLayout by lazy { findViewById(R.id.view_btn_collect_voice) }
    private val mIcFloatCollectVoice: ImageView by lazy { findViewById(R.id.ic_float_collect_voice) }
    private val mBtnCollectVoice: TextView by lazy { findViewById(R.id.btn_collect_voice) }
    private val mViewRecord: ShapeLinearLayout by lazy { findViewById(R.id.view_record) }
    private val mRecordingIcon: ImageView by lazy { findViewById(R.id.recording_icon) }
    private val mRecordingTips: TextView by lazy { findViewById(R.id.recording_tips) }
    private val mViewLoading: ShapeRelativeLayout by lazy { findViewById(R.id.view_loading) }
    private val mLoading: ImageView by lazy { findViewById(R.id.loading) }
    internal val mViewTitle: ShapeLinearLayout by lazy { findViewById(R.id.view_title) }
    private val mBtnVoiceBack: AppCompatTextView by lazy { findViewById(R.id.btn_voice_back) }
    private val mClassificationRecyclerview: RecyclerView by lazy { findViewById(R.id.classification_recyclerview) }
    internal val mVoiceData: ShapeLinearLayout by lazy { findViewById(R.id.voice_data) }
    internal val mBackData: AppCompatTextView by lazy { findViewById(R.id.back_data) }
    private val mBtnOriginalVoice: AppCompatTextView by lazy { findViewById(R.id.btn_original_voice) }
    private val mBtnReset: AppCompatTextView by lazy { findViewById(R.id.btn_reset) }
    private val mBtnSave: AppCompatTextView by lazy { findViewById(R.id.btn_save) }
    internal val mHighRecyclerview: RecyclerView by lazy { findViewById(R.id.high_recyclerview) }
    internal val mTextRecyclerview: RecyclerView by lazy { findViewById(R.id.text_recyclerview) }
    internal val mCollectionRecyclerview: RecyclerView by lazy { findViewById(R.id.collection_recyclerview) }
    internal val mSpinKit: SpinKitView by lazy { findViewById(R.id.spin_kit) }
    /**
     * The adapters are created lazily on first use and reused for the life of the view, so
     * selection state set through changeData stays in place across list switches.
     */
    internal val mSmallFloatVoiceClassificationAdapter: SmallFloatVoiceClassificationAdapter by lazy { SmallFloatVoiceClassificationAdapter() }
    private val mSmallFloatVoiceDataAdapter: SmallFloatVoiceDataAdapter by lazy { SmallFloatVoiceDataAdapter() }
    internal val mSmallFloatVoiceAdapter: SmallFloatTextAdapter by lazy { SmallFloatTextAdapter() }
    internal val mNormalCollectionVoiceAdapter: NormalCollectionVoiceAdapter by lazy { NormalCollectionVoiceAdapter() }
    /**
     * The recording icon's frame animation: started in startRecording and stopped in
     * recordComplete.
     */
    private var mVolumeAnim: AnimationDrawable? = null
    /**
     * The loading rotation; showLoading replaces it each time and hideLoading nulls it, so at most
     * one instance is referenced.
     */
    private var mObjectAnimator: ObjectAnimator? = null
    private var mOnFloatTextListener: OnFloatTextListener? = null
    /**
     * Path of the latest generated audio. It is emptied every time the synthesis folders are
     * cleared; btn_save refuses an empty value and saveVoice takes its last path segment as the
     * title.
     */
    var filePath = ""
    /**
     * Runs on the Main dispatcher under a plain Job, so an uncaught exception in any launched
     * child cancels the whole scope; onDetachedFromWindow also cancels it.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main + Job())
    /**
     * Id of the selected voice. An empty string means no voice was picked, which makes btn_save
     * call consumeChangerNum instead of saveVoice.
     */
    internal var voiceId = ""
    internal var speakId = ""
    /**
     * Set only after a recording succeeds; btn_original_voice plays it back and does nothing while
     * it is empty.
     */
    private var originalVoicePath = ""
    /**
     * Built once in init and reused for every recognition request; this view receives its results.
     */
    private var recognizer: QCloudFlashRecognizer? = null


    init {
        // Started before any recording can happen and stopped in onDetachedFromWindow, so each
        // panel instance keeps the service alive for exactly its attached lifetime.
        AudioRecordService.startForegroundService(context)

        // attachToRoot is true, so the layout's views become children of this RelativeLayout; this
        // must happen before any of the lazy view fields are touched.
        LayoutInflater.from(context).inflate(R.layout.layout_float_text, this, true)

        setOnClickListener(
            mBtnBack,
            mViewBtnHighVoice,
            mBtnOriginalVoice,
            mViewBtnNormalVoice,
            mViewBtnCollectVoice,
            mBtnReset,
            mBtnSave,
            mBtnVoiceBack,
            mBackData
        )

        //设置过滤器
        val filters = arrayOf<InputFilter>(LengthAndNoSpaceFilter(120))
        // The 120 limit given to the filter matches the denominator shown by the length counter
        // below.
        mEtContent.filters = filters

        // Non-empty text only updates the counter, e.g. "hello" shows 5/120. Empty text also hides
        // the original-voice and reset buttons and clears the player path, so clearing the box,
        // including via setText("") in reset, drops the recording state.
        mEtContent.afterTextChange {
            if (!TextUtils.isEmpty(it)) {
                mTvLength.text = "${it.length}/120"
            } else {
                mBtnOriginalVoice.inVisible()
                mBtnReset.inVisible()
                AudioPlayer.getInstance().setAudioPathEmpty()
                mTvLength.text = "0/120"
            }
        }
        // The class list uses three columns; the three voice lists below use four.
        mClassificationRecyclerview.grid(3)
        mClassificationRecyclerview.divider { }
        mClassificationRecyclerview.adapter = mSmallFloatVoiceClassificationAdapter

        mHighRecyclerview.grid(4)
        mHighRecyclerview.divider { }
        mHighRecyclerview.adapter = mSmallFloatVoiceDataAdapter

        mTextRecyclerview.grid(4)
        mTextRecyclerview.divider { }
        mTextRecyclerview.adapter = mSmallFloatVoiceAdapter

        mCollectionRecyclerview.grid(4)
        mCollectionRecyclerview.divider { }
        mCollectionRecyclerview.adapter = mNormalCollectionVoiceAdapter
        // The length label, not a button, is the press-and-hold recording target; onTouch handles
        // its down and up events.
        mTvLength.setOnTouchListener(this)
        // Posts the keyboard event on any focus change, whether focus is gained or lost.
        mEtContent.setOnFocusChangeListener { _, _ ->
            FloatShowKeyBoardEvent(mEtContent).post()
        }

        //初始化Item点击事件
        initItemClick()

        // The field is always null at this point in init, so one recognizer is created per view
        // with the credentials held in SPUtils.
        if (recognizer == null) {
            recognizer =
                QCloudFlashRecognizer(SPUtils.appId, SPUtils.secretId, SPUtils.secretKey);
            recognizer!!.setCallback(this);
        }
        // Initial tint for the high-voice icon, matching the unselected state that the reset and
        // back handlers restore.
        mIcFloatHighVoice.setColorFilter(getColorExt(R.color.white))
    }

    /**
     * Does its work in a posted runnable so it can be called from a coroutine. It cancels any
     * running animator before building a new one that spins 0 to 360 degrees every 3000 ms with a
     * linear pace and repeats forever.
     */
    internal fun showLoading() {
        post {
            mViewLoading.visible()
            mObjectAnimator?.cancel()
            //旋转动画
            mObjectAnimator =ObjectAnimator.ofFloat(mLoading, "rotation", 0f, 360f)
            mObjectAnimator?.duration = 3000
            mObjectAnimator?.repeatCount = ObjectAnimator.INFINITE
            mObjectAnimator?.repeatMode = ObjectAnimator.RESTART
            mObjectAnimator?.interpolator = LinearInterpolator()
            mObjectAnimator?.start()
        }
    }

    /**
     * Returns at once when the overlay is already GONE. Otherwise it hides the overlay and drops
     * the animator on the UI thread.
     */
    internal fun hideLoading(){
        if (mViewLoading.visibility == View.GONE){
            return
        }
        post {
            mViewLoading.gone()
            if (mObjectAnimator?.isRunning == true){
                mObjectAnimator?.cancel()
            }
            mObjectAnimator = null
        }

    }

    /**
     * Wires debounced item clicks for the four adapters; every handler reads the item back by
     * position and skips a null item.
     */
    private fun initItemClick() {
        // 音色分类列表点击
        mSmallFloatVoiceClassificationAdapter.setOnDebouncedItemClick { _, _, position ->

            mSmallFloatVoiceClassificationAdapter.changeData(position)
            // 延迟 200 毫秒加载对应分类的音色列表
            BackgroundTasks.getInstance().postDelayed({
                // The item is read by position when the 200 ms delayed task runs, after changeData
                // has already highlighted it.
                val item = mSmallFloatVoiceClassificationAdapter.getItem(position)
                if (item != null) {
                    // Hides the keyboard and swaps the main content and title for the voice-data
                    // panel, labelled with the class name.
                    hideKeyBoard()
                    mViewContent.gone()
                    mViewTitle.gone()
                    mVoiceData.visible()
                    mBackData.text = item.className
                    val voiceData = item.voiceList
                    // The same list goes to setData and to submitList.
                    mSmallFloatVoiceDataAdapter.setData(voiceData)
                    mSmallFloatVoiceDataAdapter.submitList(item.voiceList)
                }
            }, 200)
        }


        // 音色选择列表点击
        mSmallFloatVoiceDataAdapter.setOnDebouncedItemClick { _, _, position ->
            if (!AudioPlayer.getInstance().isPlaying() && !TextUtils.isEmpty(filePath) && File(filePath).exists()) {
                File(filePath).delete()
                filePath = ""
            }
            FloatPackageStopEvent().post()

            // A click during playback only stops it and selects nothing; a second click is needed
            // to pick the voice.
            if (AudioPlayer.getInstance().isPlaying()) {
                AudioPlayer.getInstance().stopPlay()
                return@setOnDebouncedItemClick
            }
            // Clicks are ignored unless the high-quality list is showing.
            if (mHighRecyclerview.visibility == GONE) {
                return@setOnDebouncedItemClick
            }
            // 更新音色选择
            mSmallFloatVoiceDataAdapter.changeData(position)
            mSpinKit.visible()
            mBtnOriginalVoice.text = "原声"
            // 获取当前项数据
            val item = mSmallFloatVoiceDataAdapter.getItem(position)
            if (item != null) {
                // voiceId is stored before the synthesis coroutine starts, so a later save uses
                // this voice even if synthesis fails.
                voiceId = item.id.toString()
                coroutineScope.launch {
                    FloatTextViewVoiceItemSpeak(this@FloatTextView, item)()
                }
            }
        }

        // 语音合成（文本列表）项点击
        mSmallFloatVoiceAdapter.setOnDebouncedItemClick { _, _, position ->
            coroutineScope.launch {
                FloatTextViewReloadVoice(this@FloatTextView, position)()
            }
        }

        //收藏音色列表点击
        mNormalCollectionVoiceAdapter.setOnDebouncedItemClick { _, _, position ->
            filePath = ""
            mNormalCollectionVoiceAdapter.changeData(position)
            val item = mNormalCollectionVoiceAdapter.getItem(position)
            if (item != null) {
                voiceId = item.id.toString()
                speakId = if (!TextUtils.isEmpty(item.speakId)) item.speakId else ""
                coroutineScope.launch {
                    //播放
                    changeVoiceAndPlay(item)
                }
            }
        }
    }

    //高品质语音合成列表
    private suspend fun getVoiceData(): List<FloatVoiceChangeListResponse>? {
        // GET with voice_mode_type set to 1. Any failure is toasted and turned into null, which
        // the high-voice click treats the same as an empty list.
        return try {
            val data = RxHttp.get("/api/changeVoice/floatWindowVoiceModeList").add("voice_mode_type", "1")
                .toAwaitResponse<List<FloatVoiceChangeListResponse>>()
                .await()
            return data
        } catch (e: Throwable) {
            Toaster.show(e.message)
            null
        }
    }

    //通用配置列表
    internal suspend fun commonConfigListV2(): CommonConfigBean? {
        // Any failure is toasted and returns null.
        return try {
            RxHttp.get("/api/ChangeVoice/commonConfigListV2")
                .toAwaitResponse<CommonConfigBean>()
                .await()
        } catch (e: Throwable) {
            Toaster.show(e.message)
            null
        }
    }

    //上传语音文件
    internal suspend fun uploadVoiceFile(file: String): UploadFileBean? {
        // Sends the file at the given path as the multipart field "file". On failure it toasts and
        // returns null, and btn_save then stops without saving.
        return try {
            RxHttp.postForm("/api/common/upload")
                .addFile("file", file)
                .toAwaitResponse<UploadFileBean>()
                .await()
        } catch (e: Throwable) {
            Toaster.show(e.message)
            null
        }
    }

    //保存转换后的语音
    internal suspend fun saveVoice(voiceModeId: String, uploadFileBean: UploadFileBean) {
        // The title is the text after the last slash of filePath, e.g. "/x/y/out.mp3" gives
        // "out.mp3"; with no slash, lastIndexOf returns -1 and the whole path is used. The
        // duration is read from the same file.
        val map = mutableMapOf<String, String>()
        map["voice_mode_id"] = voiceModeId
        val path = filePath
        map["title"] = path.substring(path.lastIndexOf("/") + 1)
        val typeStr = VoiceType.TEXT_VOICE.id
        map["source_type"] = typeStr
        val uploadUrl = uploadFileBean.result.fullUrl
        map["voice_file"] = uploadUrl
        map["voice_duration"] = Mp3DurationFinder.getMp3Duration(path).toString()
        // Errors are only toasted and not rethrown, so callers cannot tell a failed save from a
        // successful one.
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

    //扣除变声次数
    internal suspend fun consumeChangerNum(): Any? {
        // Posts source_type "3" and returns the raw response, or null after toasting a failure.
        return try {
            RxHttp.postJson("/api/myVoice/consumeChangerNum").add("source_type", "3")
                .toAwaitResponse<Any>()
                .await()
        } catch (e: Throwable) {
            Toaster.show(e.message)
            null
        }
    }

    //普通语音合成
    internal suspend fun getVoiceNormalData(): NormalChangeVoiceResponse? {
        // On failure the spinner is hidden and the toast shown on the UI thread before null is
        // returned.
        return try {
            val data = RxHttp.postJson("/api/changeVoice/commonConfigList")
                .toAwaitResponse<NormalChangeVoiceResponse>()
                .await()
            return data
        } catch (e: Throwable) {
            BackgroundTasks.getInstance().runOnUiThread {
                mSpinKit.gone()
                Toaster.show(e.message)
            }
            null
        }
    }

    //收藏音色列表
    internal suspend fun getUserCollectVoice(): List<NormalChangeVoiceResponse.ListBean>? {
        return try {
            // Like getVoiceNormalData, a failure hides the spinner, toasts on the UI thread and
            // yields null.
            RxHttp.postJson("/api/ChangeVoice/getUserCollectVoice")
                .toAwaitResponse<List<NormalChangeVoiceResponse.ListBean>>()
                .await()

        } catch (e: Throwable) {
            BackgroundTasks.getInstance().runOnUiThread {
                mSpinKit.gone()
                Toaster.show(e.message)
            }
            return null
        }
    }

    /**
     * 调用接口语音合成
     * */
    internal suspend fun changeSeniorVoiceData(text: String, data: String): BytedanceUnidirectionalResponse? {
        // Posts the text and the voice_type string and returns the parsed response.
        return try {
            RxHttp.postJson("/api/ChangeVoice/bytedanceUnidirectional")
                .add("text", text)
                .add("voice_type", data)
                .toAwaitResponse<BytedanceUnidirectionalResponse>()
                .await()

        } catch (e: Throwable) {
            // Cancellation is rethrown so a cancelled coroutine stops instead of being reported as
            // a failed request; other errors hide the spinner, toast and return null.
            if (e is CancellationException) throw e
            BackgroundTasks.getInstance().runOnUiThread {
                mSpinKit.gone()
                Toaster.show(e.message)
            }
            null
        }
    }

    //    获取原声
    override fun onTouch(v: View?, motionEvent: MotionEvent): Boolean {
        // Returning true on ACTION_DOWN is what makes the view receive the later UP or CANCEL
        // event that ends the recording. Any other action returns false.
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                // Stops any playback first so that recording and playback never overlap.
                if (AudioPlayer.getInstance().isPlaying()) {
                    AudioPlayer.getInstance().stopPlay()
                }
                startRecording()
                return true // 返回true，表明事件已被处理
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                AudioPlayer.getInstance().stopRecord()
                return true // 返回true，表明事件已被处理
            }
        }
        return false
    }


    /**
     * 获取原声音
     * */
    private fun startRecording() {
        // Clears both synthesis folders and filePath before recording, so no earlier result can be
        // saved against the new text.
        FileUtil.deleteFilesInFolder(TUIKitConstants.VOICE_SYNTHESIS)
        FileUtil.deleteFilesInFolder(TUIKitConstants.SENIOR_DIR)
        filePath = ""
        FloatPackageStopEvent().post()
        mViewRecord.visible()
        mRecordingIcon.setImageDrawable(ContextCompat.getDrawable(AppContext.getContext()!!, R.drawable.recording_volume))
        // The cast requires the recording_volume drawable to be an AnimationDrawable.
        mVolumeAnim = mRecordingIcon.drawable as AnimationDrawable
        mVolumeAnim?.start()
        // The limit passed to startRecord as its maximum duration.
        val maxDuration = 60
        AudioPlayer.getInstance().startRecord(object : AudioPlayer.Callback {
            override fun onCompletion(result: Boolean) {
                // A failed recording or a duration under 1000 counts as too short: 800 goes to
                // recordComplete(false), while 1500 goes to recordComplete(true).
                val duration = AudioPlayer.getInstance().getDuration()
                if (!result) {
                    Toaster.show("录音失败，请长按重新录制")
                    recordComplete(false)
                } else {
                    if (duration == 0) {
                        Toaster.show("录音时间太短，请长按重新录制")
                        recordComplete(false)
                    } else if (duration < 1000) {
                        Toaster.show("录音时间太短，请长按重新录制")
                        recordComplete(false)
                    } else {
                        recordComplete(true)
                    }
                }
            }

        }, maxDuration)
    }

    /**
     * On success the record panel stays visible: the recorded path is kept as the original voice
     * and sent to the recognizer as m4a, and recognizeResult hides the panel. On failure the panel
     * is hidden here.
     */
    private fun recordComplete(result: Boolean) {
        mVolumeAnim?.stop()
        if (result) {
            originalVoicePath = AudioPlayer.getInstance().getPath()
            val params = QCloudFlashRecognitionParams.defaultRequestParams() as QCloudFlashRecognitionParams
            params.setPath(AudioPlayer.getInstance().getPath())
            params.setVoiceFormat("m4a")
            recognizer?.recognize(params)
        } else {
            mViewRecord.gone()
        }
    }

    /**
     * An empty result, an empty or missing flashResult list, and an empty first text all end the
     * same way: the panel is hidden, the icon reset and the player path cleared, with a toast.
     * Only the first flashResult entry is used.
     */
    override fun recognizeResult(recognizer: QCloudFlashRecognizer?, result: String?, exception: Exception?) {
        if (TextUtils.isEmpty(result)) {
            mViewRecord.gone()
            mRecordingIcon.setImageResource(R.drawable.ic_volume_1)
            Toaster.show("识别失败")
            return
        }
        val responseBean = GsonUtils.jsonToBean(result, VoiceIdentifyResponse::class.java)
        val flashResult = responseBean.flashResult
        if (flashResult != null && flashResult.isNotEmpty()) {
            if (!TextUtils.isEmpty(flashResult[0].text)) {
                mBtnOriginalVoice.visible()
                mBtnReset.visible()
                // Setting the text fires the afterTextChange handler, which updates the length
                // counter.
                mEtContent.setText(flashResult[0].text)
                mViewRecord.gone()
            } else {
                mViewRecord.gone()
                mRecordingIcon.setImageResource(R.drawable.ic_volume_1)
                AudioPlayer.getInstance().setAudioPathEmpty()
                mBtnOriginalVoice.gone()
                mBtnReset.gone()
                Toaster.show("识别失败")
            }
        } else {
            mViewRecord.gone()
            mRecordingIcon.setImageResource(R.drawable.ic_volume_1)
            AudioPlayer.getInstance().setAudioPathEmpty()
            mBtnOriginalVoice.gone()
            mBtnReset.gone()
            Toaster.show("识别失败")
        }
    }

    /**
     * Annotated for the AOP click library. A single when on the view id sends each registered
     * button to its branch.
     */
    @AopKeep
    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                // Clears the generated audio and stops playback events before telling the listener
                // to go back.
                FileUtil.deleteFilesInFolder(TUIKitConstants.VOICE_SYNTHESIS)
                FileUtil.deleteFilesInFolder(TUIKitConstants.SENIOR_DIR)
                filePath = ""
                FloatPackageStopEvent().post()
                mOnFloatTextListener?.onBack()
            }

            R.id.btn_original_voice -> {
                //播放原声音
                if (!TextUtils.isEmpty(originalVoicePath)) {
                    if (AudioPlayer.getInstance().isPlaying()) {
                        AudioPlayer.getInstance().stopPlay()
                        return
                    }
                    mSpinKit.visible()
                    mBtnOriginalVoice.text = "停止"
                    var drawable = ContextCompat.getDrawable(context, R.mipmap.ic_float_original_pause)
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    mBtnOriginalVoice.setCompoundDrawables(null, drawable, null, null)
                    AudioPlayer.getInstance().startPlay(originalVoicePath) {
                        BackgroundTasks.getInstance().postDelayed({
                            mSpinKit.gone()
                        }, 500)
                        mBtnOriginalVoice.text = "原声"
                        var drawable = ContextCompat.getDrawable(context, R.mipmap.ic_float_original_play)
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        mBtnOriginalVoice.setCompoundDrawables(null, drawable, null, null)
                    }
                }
            }

            // Returns to the main content and resets all three source buttons to the unselected
            // stroke, tint and text colour. It then clears the text, which also runs the empty
            // branch of the text watcher, and deletes the generated files.
            R.id.btn_reset -> {
                //清除文本内容
                mBtnOriginalVoice.inVisible()
                mViewContent.visible()
                mViewTitle.gone()
                mVoiceData.gone()
                mViewBtnHighVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.white10)).buildBackgroundDrawable()
                mViewBtnNormalVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.white10)).buildBackgroundDrawable()
                mViewBtnCollectVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.white10)).buildBackgroundDrawable()

                mIcFloatHighVoice.setColorFilter(getColorExt(R.color.white))
                mIcFloatNormalVoice.setColorFilter(getColorExt(R.color.white))
                mIcFloatCollectVoice.setColorFilter(getColorExt(R.color.white))

                mBtnHighVoice.setTextColor(getColorExt(R.color.white))
                mBtnNormalVoice.setTextColor(getColorExt(R.color.white))
                mBtnCollectVoice.setTextColor(getColorExt(R.color.white))

                mBtnReset.inVisible()
                AudioPlayer.getInstance().setAudioPathEmpty()
                mEtContent.setText("")
                FileUtil.deleteFilesInFolder(TUIKitConstants.VOICE_SYNTHESIS)
                FileUtil.deleteFilesInFolder(TUIKitConstants.SENIOR_DIR)
                filePath = ""
                FloatPackageStopEvent().post()
            }

            R.id.btn_save -> {
                // Save needs filePath. After a successful upload it stores the file under voiceId,
                // or calls consumeChangerNum when no voice is selected. A failed upload has
                // already been toasted and ends here.
                if (!TextUtils.isEmpty(filePath)) {
                    coroutineScope.launch {
                        val response = uploadVoiceFile(filePath)
                        if (response != null) {
                            if (voiceId != "") {
                                saveVoice(voiceId, response)
                            } else {
                                consumeChangerNum()
                            }
                        }
                    }
                } else {
                    Toaster.show("请选择要转换的语音")
                }
            }

            //高品质语音列表接口调用
            R.id.view_btn_high_voice -> {
                // Needs text in the box. It marks the high-quality button as selected and then
                // loads the classes.
                if (TextUtils.isEmpty(mEtContent.text.toString())) {
                    return
                }
                mViewBtnHighVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.common_primary_color)).buildBackgroundDrawable()
                mViewBtnNormalVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.white10)).buildBackgroundDrawable()
                mViewBtnCollectVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.white10)).buildBackgroundDrawable()

                mIcFloatHighVoice.setColorFilter(getColorExt(R.color.common_primary_color))
                mIcFloatNormalVoice.setColorFilter(getColorExt(R.color.white))
                mIcFloatCollectVoice.setColorFilter(getColorExt(R.color.white))

                mBtnHighVoice.setTextColor(getColorExt(R.color.common_primary_color))
                mBtnNormalVoice.setTextColor(getColorExt(R.color.white))
                mBtnCollectVoice.setTextColor(getColorExt(R.color.white))
                //请求接口加载高品质语音列表
                coroutineScope.launch {
                    val data = getVoiceData()
                    if (data?.isNotEmpty() == true) {
                        val myList: MutableList<CommonConfigBean.AdvanceVoiceListBean> = mutableListOf()
                        // Classes whose voice_list is null are skipped, e.g. three classes with
                        // one null list give two entries. The adapter receives the list built so
                        // far on each pass.
                        data.forEach {
                            it.voice_list?.let { it1 ->
                                val voiceListBean =
                                    CommonConfigBean.AdvanceVoiceListBean(it1, it.class_name.toString(), it.id)
                                myList.add(voiceListBean)
                            }
                            mSmallFloatVoiceClassificationAdapter.setData(myList)
                            mSmallFloatVoiceClassificationAdapter.submitList(myList)
                        }
                        // Shows the class list, as ShowVoiceClassification does.
                        mViewContent.gone()
                        mViewTitle.visible()
                        mVoiceData.gone()
                        mHighRecyclerview.visible()
                        mTextRecyclerview.gone()
                        mCollectionRecyclerview.gone()
                    }
                }
            }

            //普通语音
            R.id.view_btn_normal_voice -> {
                // Needs text in the box. It marks the plain-voice button as selected before
                // loading in the coroutine.
                if (TextUtils.isEmpty(mEtContent.text.toString())) {
                    return
                }

                mViewBtnHighVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.white)).buildBackgroundDrawable()
                mViewBtnNormalVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.common_primary_color)).buildBackgroundDrawable()
                mViewBtnCollectVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.white10)).buildBackgroundDrawable()

                mIcFloatHighVoice.setColorFilter(getColorExt(R.color.white))
                mIcFloatNormalVoice.setColorFilter(getColorExt(R.color.common_primary_color))
                mIcFloatCollectVoice.setColorFilter(getColorExt(R.color.white))

                mBtnHighVoice.setTextColor(getColorExt(R.color.white))
                mBtnNormalVoice.setTextColor(getColorExt(R.color.common_primary_color))
                mBtnCollectVoice.setTextColor(getColorExt(R.color.white))
                //请求接口加载普通语音
                coroutineScope.launch {
                    showTextVoiceChange()
                }
            }

            //收藏音色
            R.id.view_btn_collect_voice -> {
                // Needs text in the box. It sets the back label before the collected list loads.
                if (TextUtils.isEmpty(mEtContent.text.toString())) {
                    return
                }
                mBackData.text = "收藏音效"

                mViewBtnHighVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.white)).buildBackgroundDrawable()
                mViewBtnNormalVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.white)).buildBackgroundDrawable()
                mViewBtnCollectVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.common_primary_color)).buildBackgroundDrawable()

                mIcFloatHighVoice.setColorFilter(getColorExt(R.color.white))
                mIcFloatNormalVoice.setColorFilter(getColorExt(R.color.white))
                mIcFloatCollectVoice.setColorFilter(getColorExt(R.color.common_primary_color))

                mBtnHighVoice.setTextColor(getColorExt(R.color.white))
                mBtnNormalVoice.setTextColor(getColorExt(R.color.white))
                mBtnCollectVoice.setTextColor(getColorExt(R.color.common_primary_color))

                //获取声音收藏列表
                coroutineScope.launch {
                    showCollectedVoices()
                }
            }


            // Stops playback events, clears the generated files and the player path, shows the
            // main content and restores all three buttons to the unselected look.
            R.id.btn_voice_back -> {
                FloatPackageStopEvent().post()
                FileUtil.deleteFilesInFolder(TUIKitConstants.VOICE_SYNTHESIS)
                FileUtil.deleteFilesInFolder(TUIKitConstants.SENIOR_DIR)
                filePath = ""
                //清空播放音频路径
                AudioPlayer.getInstance().setAudioPathEmpty()

                //显示主窗口隐藏音色列表
                mViewContent.visible()
                mViewTitle.gone()
                mVoiceData.gone()

                //恢复按钮选取状态
                mViewBtnHighVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.white10)).buildBackgroundDrawable()
                mViewBtnNormalVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.white10)).buildBackgroundDrawable()
                mViewBtnCollectVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.white10)).buildBackgroundDrawable()

                mIcFloatHighVoice.setColorFilter(getColorExt(R.color.white))
                mIcFloatNormalVoice.setColorFilter(getColorExt(R.color.white))
                mIcFloatCollectVoice.setColorFilter(getColorExt(R.color.white))

                mBtnHighVoice.setTextColor(getColorExt(R.color.white))
                mBtnNormalVoice.setTextColor(getColorExt(R.color.white))
                mBtnCollectVoice.setTextColor(getColorExt(R.color.white))
            }

            // Either the text list or the collection list showing leads to a full reset to the
            // main content. Otherwise only the voice-data panel is closed and the class title view
            // shown again.
            R.id.back_data -> {
                FloatPackageStopEvent().post()
                if (mTextRecyclerview.isVisible()) {
                    FileUtil.deleteFilesInFolder(TUIKitConstants.VOICE_SYNTHESIS)
                    FileUtil.deleteFilesInFolder(TUIKitConstants.SENIOR_DIR)
                    filePath = ""
                    //清空播放音频路径
                    AudioPlayer.getInstance().setAudioPathEmpty()

                    //显示主窗口隐藏音色列表
                    mViewContent.visible()
                    mViewTitle.gone()
                    mVoiceData.gone()

                    //恢复按钮选取状态
                    mViewBtnHighVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.white10)).buildBackgroundDrawable()
                    mViewBtnNormalVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.white10)).buildBackgroundDrawable()
                    mViewBtnCollectVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.white10)).buildBackgroundDrawable()

                    mIcFloatHighVoice.setColorFilter(getColorExt(R.color.white))
                    mIcFloatNormalVoice.setColorFilter(getColorExt(R.color.white))
                    mIcFloatCollectVoice.setColorFilter(getColorExt(R.color.white))

                    mBtnHighVoice.setTextColor(getColorExt(R.color.white))
                    mBtnNormalVoice.setTextColor(getColorExt(R.color.white))
                    mBtnCollectVoice.setTextColor(getColorExt(R.color.white))
                } else if (mCollectionRecyclerview.isVisible()) {
                    FileUtil.deleteFilesInFolder(TUIKitConstants.VOICE_SYNTHESIS)
                    FileUtil.deleteFilesInFolder(TUIKitConstants.SENIOR_DIR)
                    filePath = ""
                    //清空播放音频路径
                    AudioPlayer.getInstance().setAudioPathEmpty()

                    //显示主窗口隐藏音色列表
                    mViewContent.visible()
                    mViewTitle.gone()
                    mVoiceData.gone()

                    //恢复按钮选取状态
                    mViewBtnHighVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.white10)).buildBackgroundDrawable()
                    mViewBtnNormalVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.white10)).buildBackgroundDrawable()
                    mViewBtnCollectVoice.shapeDrawableBuilder.setStrokeColor(getColorExt(R.color.white10)).buildBackgroundDrawable()

                    mIcFloatHighVoice.setColorFilter(getColorExt(R.color.white))
                    mIcFloatNormalVoice.setColorFilter(getColorExt(R.color.white))
                    mIcFloatCollectVoice.setColorFilter(getColorExt(R.color.white))

                    mBtnHighVoice.setTextColor(getColorExt(R.color.white))
                    mBtnNormalVoice.setTextColor(getColorExt(R.color.white))
                    mBtnCollectVoice.setTextColor(getColorExt(R.color.white))
                } else {
                    //隐藏音色列表，显示标题栏
                    mViewContent.gone()
                    mViewTitle.visible()
                    mVoiceData.gone()
                }
            }
        }
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    fun setOnFloatTextListener(listener: OnFloatTextListener) {
        mOnFloatTextListener = listener
    }

    interface OnFloatTextListener {
        fun onBack()
    }

    /**
     * Returns quietly when the input method service is unavailable; HIDE_NOT_ALWAYS is passed as
     * the flag.
     */
    internal fun hideKeyBoard() {
        // 隐藏键盘
        val imm = mEtContent.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager? ?: return
        imm.hideSoftInputFromWindow(mEtContent.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * The same cleanup as back runs first. The scope is then cancelled so pending requests stop
     * touching detached views, the service started in init is stopped, and both keyboards are
     * hidden.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        FileUtil.deleteFilesInFolder(TUIKitConstants.VOICE_SYNTHESIS)
        FileUtil.deleteFilesInFolder(TUIKitConstants.SENIOR_DIR)
        filePath = ""
        FloatPackageStopEvent().post()
        coroutineScope.cancel()
        AudioRecordService.stopService(context)
        AudioPlayer.getInstance().setAudioPathEmpty()
        hideKeyBoard()
        FloatWindowLayout.getInstance().hideFloatKeyboard()
    }

}

// 使用统一响应解析器解析请求结果
@OptIn(ExperimentalStdlibApi::class)
private inline fun <reified T> CallFactory.toAwaitResponse(): Await<T> =
    toAwait(BaseRxHttp.wrapResponseParser(typeOf<T>().javaType))
