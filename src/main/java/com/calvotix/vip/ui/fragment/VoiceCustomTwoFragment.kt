/*
 * Takes a recorded audio file, turns it into text with Tencent Cloud flash recognition, and
 * re-synthesizes that text with a voice, emotion, intensity, speed and volume chosen on screen.
 * Recognition fills voiceText, clicks on the voice and emotion grids set voiceId and voiceEmoId,
 * and each synthesis callback overwrites voicePath with a new mp3. Synthesis runs only once both a
 * transcript and a positive voiceId exist. LiveDataBus events from the host trigger sending (a
 * dialog offering WeChat, QQ or a floating window) or saving (upload, then save the record, then
 * open SaveVoiceActivity).
 */
package com.calvotix.vip.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.VoiceIdentifyResponse
import com.calvotix.vip.app.bean.VoiceType
import com.calvotix.vip.app.cloud.VoiceCompoundUtils
import com.calvotix.vip.app.dialog.VoiceSendChooseDialog
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.GsonUtils
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.app.utils.Mp3DurationFinder
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.base.AppFragment
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.databinding.FragmentCollectionCustomTwoBinding
import com.calvotix.vip.ext.divider
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.grid
import com.calvotix.vip.ext.openQQ
import com.calvotix.vip.ext.openWeChat
import com.calvotix.vip.ext.setOnSeekBarChangeListener
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.decoration.DividerOrientation
import com.calvotix.vip.ui.activity.SaveVoiceActivity
import com.calvotix.vip.ui.activity.VoiceCustomActivity
import com.calvotix.vip.ui.adapter.VoiceEmotionAdapter
import com.calvotix.vip.ui.adapter.VoiceEmotionChildAdapter
import com.calvotix.vip.ui.viewmodel.VoiceCustomViewModel
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizerListener
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VoiceCustomTwoFragment : AppFragment<FragmentCollectionCustomTwoBinding, VoiceCustomViewModel>(),
    QCloudFlashRecognizerListener {

    /**
     * Path read from the "path" argument; it is the only input to speechRecognition.
     */
    private var voiceOriginalPath: String? = null
    /**
     * First transcript from recognition; stays null until recognizeResult succeeds, and every item
     * click is refused while it is empty.
     */
    private var voiceText: String? = null
    /**
     * Built once in initData with this fragment as its callback, so results arrive in
     * recognizeResult.
     */
    private var recognizer: QCloudFlashRecognizer? = null

    /**
     * Latest synthesized mp3, replaced on every successful synthesis; send and save both act on
     * whatever file it names at that moment.
     */
    private var voicePath: String? = null
    /**
     * Mark of the chosen emotion item; it is applied as the emotion category only when non-null.
     */
    private var voiceEmoId: String? = null
    private val mVoiceEmotionAdapter: VoiceEmotionAdapter by lazy {
        VoiceEmotionAdapter()
    }
    private val mVoiceEmotionChildAdapter: VoiceEmotionChildAdapter by lazy {
        VoiceEmotionChildAdapter()
    }

    /**
     * ttsId of the chosen voice, or -1 for none; saving rejects negatives, while synthesizedSpeech
     * also skips 0.
     */
    private var voiceId = -1

    companion object {
        /**
         * Packs the recording path and text into the arguments bundle under "path" and "text".
         */
        fun newInstance(path: String, text: String): VoiceCustomTwoFragment {
            val args = Bundle()
            args.putString("path", path)
            args.putString("text", text)
            val fragment = VoiceCustomTwoFragment()
            fragment.setArguments(args)
            return fragment
        }
    }


    /**
     * The null check keeps one recognizer across repeated calls. Both lists use a 4-column grid
     * with transparent spacing (20 for voices, 10 for emotions), and the voice list request ends
     * up in voiceEmoResult.
     */
    override fun initData(savedInstanceState: Bundle?) {
        if (recognizer == null) {
            recognizer = QCloudFlashRecognizer(SPUtils.appId, SPUtils.secretId, SPUtils.secretKey)
            recognizer?.setCallback(this@VoiceCustomTwoFragment)
        }
        voiceOriginalPath = getString("path")
        binding.collectionRecycle.grid(4)
        binding.collectionRecycle.divider {
            setColor(getColorExt(R.color.transparent))
            setDivider(20, true)
            setIncludeVisible(true)
            setOrientation(DividerOrientation.GRID)
        }
        binding.collectionRecycle.setAdapter(mVoiceEmotionAdapter)

        binding.emotionRecycle.grid(4)
        binding.emotionRecycle.divider {
            setColor(getColorExt(R.color.transparent))
            setDivider(10, true)
            setIncludeVisible(true)
            setOrientation(DividerOrientation.GRID)
        }
        binding.emotionRecycle.setAdapter(mVoiceEmotionChildAdapter)


        mViewModel.getEmoVoiceList()
    }

    /**
     * Starts recognition of the recorded file; everything that synthesizes depends on the
     * transcript this produces.
     */
    override fun lazyInit() {
        speechRecognition()
    }

    /**
     * Seeds the synthesizer with the sliders' initial positions so its settings match the screen
     * before any change.
     */
    override fun initView() {
        setOnClickListener(binding.btnReset)
        VoiceCompoundUtils.getInstance().setOnlineVoiceSpeed(binding.seekSpeed.progress.toFloat())
        VoiceCompoundUtils.getInstance().setOnlineVoiceVolume(binding.seekVolume.progress.toFloat())
        VoiceCompoundUtils.getInstance().setOnlineEmotionIntensity(binding.seekEmo.progress)
    }


    override fun createObserver() {
        // Fills the voice grid, then shows the first voice's voiceFeel entries as emotions; an
        // empty list leaves the emotion grid unchanged.
        mViewModel.voiceEmoResult.observe(viewLifecycleOwner) { it ->
            mVoiceEmotionAdapter.setData(it)
            mVoiceEmotionAdapter.submitList(it)
            if (it.isEmpty()) return@observe
            val chilDatas = it[0].voiceFeel
            mVoiceEmotionChildAdapter.setData(chilDatas)
            mVoiceEmotionChildAdapter.submitList(chilDatas)
        }

        // 接收发送事件
        LiveDataBus.get().with("多情感发送", String::class.java).observe(this@VoiceCustomTwoFragment){
            if (!TextUtils.isEmpty(voicePath)){
                voicePath?.let { path ->
                    if (File(path).exists()) {
                        mActivity?.let {activity ->
                            VoiceSendChooseDialog.Builder(activity)
                                    .setListener(object : VoiceSendChooseDialog.OnListener {

                                        override fun onSelected(dialog: BaseDialog?, type: Int) {
                                            when (type) {
                                                0 -> {
                                                    if (SPUtils.wechatShare){
                                                        openWeChat()
                                                        startAudioWorker(path)
                                                    }else{
                                                        showWechatShareDialog(activity,path)
                                                    }
                                                }
                                                1 -> {
                                                    if (SPUtils.qqShare){
                                                        openQQ()
                                                        startAudioWorker(path)
                                                    }else{
                                                        showQQShareDialog(activity,path)
                                                    }
                                                }
                                                2 -> openFloat(activity,path)
                                            }
                                        }
                                    })
                                    .show()
                        }
                    }
                }
            }else{
                Toaster.show("请选择音色")
            }
        }
        // Posts to the waiting channel before checking the file, so a missing or null voicePath
        // still posts that event but uploads nothing.
        LiveDataBus.get().with("多情感保存", String::class.java).observe(this@VoiceCustomTwoFragment){
            if (voiceId < 0){
                Toaster.show("请选择音色")
                return@observe
            }
            LiveDataBus.get().with("转换等待").postValue("")
            val path = voicePath
            if (path != null && File(path).exists()){
                mViewModel.uploadFile(path)
            }
        }


        // voice_mode_id is always sent; the other fields only when voicePath exists. The title is
        // the text after the last slash, e.g. "/a/b/x.mp3" gives "x.mp3", and the duration comes
        // from the local file.
        mViewModel.uploadFileResult.observe(this@VoiceCustomTwoFragment) {
            val params: MutableMap<String, Any> = LinkedHashMap()
            params["voice_mode_id"] = voiceId.toString()
            val path = voicePath
            if (path != null){
                val temp = path.substring(path.lastIndexOf("/") + 1)
                params["title"] = temp
                params["source_type"] = VoiceType.VOICE_SOUND.id
                params["voice_file"] = it.result.fullUrl
                params["voice_duration"] = Mp3DurationFinder.getMp3Duration(path).toString()
            }
            mViewModel.saveVoice(params)
        }

        // Opens the save screen with the id returned by the server, then closes
        // VoiceCustomActivity.
        mViewModel.saveVoiceResult.observe(this@VoiceCustomTwoFragment) { it ->
            val intent = Intent(mActivity,SaveVoiceActivity::class.java)
            intent.putExtra("id",it.result)
            intent.putExtra("desc","您对语音变声后的音频满意吗？")
            startActivity(intent)
            AppManager.getInstance().finishActivity(VoiceCustomActivity::class.java)
        }

    }

    override fun initItemClick() {
        // Selecting a voice stores its ttsId, publishes its id and title, highlights it and
        // re-synthesizes at once with the current emotion and slider values.
        mVoiceEmotionAdapter.setOnDebouncedItemClick {_, _, i ->
            if (TextUtils.isEmpty(voiceText)){
                Toaster.show("未识别到录音，请确保网络连接正常。并重新录音")
                return@setOnDebouncedItemClick
            }
            val item = mVoiceEmotionAdapter.getItem(i)
            if (item != null) {
                voiceId = item.ttsId
                LiveDataBus.get().with("多情感音色id").postValue(item.id)
                LiveDataBus.get().with("多情感音色名称").postValue(item.title)
                mVoiceEmotionAdapter.changeData(i)
                voiceText?.let {
                    synthesizedSpeech(it)
                }
            }
        }

        // Selecting an emotion stores its mark and re-synthesizes; with no voice chosen yet,
        // synthesizedSpeech returns without effect.
        mVoiceEmotionChildAdapter.setOnDebouncedItemClick {_, _, i ->
            if (TextUtils.isEmpty(voiceText)){
                Toaster.show("未识别到录音，请确保网络连接正常。并重新录音")
                return@setOnDebouncedItemClick
            }
            val item = mVoiceEmotionChildAdapter.getItem(i)
            if (item != null) {
                voiceEmoId = item.mark
                mVoiceEmotionChildAdapter.changeData(i)
                voiceText?.let {
                    synthesizedSpeech(it)
                }
            }
        }

        // Each slider change re-synthesizes; synthesizedSpeech reads progress straight from the
        // bars, so the new value is used.
        binding.seekEmo.setOnSeekBarChangeListener {
            binding.tvVoiceEmo.text = "$it"
            voiceText?.let {
                synthesizedSpeech(it)
            }
        }

        // Only the label is mapped; the synthesizer receives the raw progress. For example,
        // progress 1 shows "1.2" but sends 1f. Steps 3 to 5 all show "2", and any other value
        // keeps the previous label.
        binding.seekSpeed.setOnSeekBarChangeListener {
            when(it){
                -2 -> binding.tvVoiceSpeed.text = "0.6"
                -1 -> binding.tvVoiceSpeed.text = "0.8"
                0 -> binding.tvVoiceSpeed.text = "1"
                1 -> binding.tvVoiceSpeed.text = "1.2"
                2 -> binding.tvVoiceSpeed.text = "1.5"
                3, 4, 5 -> binding.tvVoiceSpeed.text = "2"
                6 -> binding.tvVoiceSpeed.text = "2.5"
            }
            voiceText?.let {
                synthesizedSpeech(it)
            }
        }
        // Volume label shows the raw progress, and the same value is sent on re-synthesis.
        binding.seekVolume.setOnSeekBarChangeListener {
            binding.tvVoiceVolume.text = "$it"
            voiceText?.let {
                synthesizedSpeech(it)
            }
        }
    }


    /**
     * 语音识别
     */
    private fun speechRecognition() {
        // With no recording path no recognition runs, so voiceText stays null and every item click
        // only shows the toast.
        if (TextUtils.isEmpty(voiceOriginalPath)){
            return
        }
        // Default request parameters with the recording's path and a fixed "m4a" format; the
        // result comes back through recognizeResult.
        val params = QCloudFlashRecognitionParams.defaultRequestParams() as QCloudFlashRecognitionParams
        params.setPath(voiceOriginalPath)
        params.setVoiceFormat("m4a")
        recognizer?.recognize(params)
    }

    /**
     * The exception argument is not examined; an empty result, empty flashResult or empty first
     * text returns early. Only the first entry's text is kept. Synthesizing right away does
     * nothing until a voice has been chosen.
     */
    override fun recognizeResult(
        recognizer: QCloudFlashRecognizer?,
        result: String?,
        exception: Exception?
    ) {
        if (TextUtils.isEmpty(result)) return
        val voiceIdentifyResponse =
            GsonUtils.jsonToBean(result, VoiceIdentifyResponse::class.java)
        val datas: List<VoiceIdentifyResponse.FlashResultBean>? = voiceIdentifyResponse.flashResult
        if (datas == null || datas.isEmpty()) {
            return
        }
        if (TextUtils.isEmpty(datas[0].text)){
            return
        }
        voiceText = datas[0].text
        synthesizedSpeech(datas[0].text)

    }

    /**
     * 语音合成
     */
    private fun synthesizedSpeech(text: String) {
        // A voiceId of 0 or less means no usable voice, so no request is made.
        if (voiceId <= 0){
            return
        }
        // Every setting is rewritten from the current UI before each request, so earlier values on
        // the shared instance never leak into this one.
        VoiceCompoundUtils.getInstance().setOnlineVoiceType(voiceId)
        voiceEmoId?.let {
            VoiceCompoundUtils.getInstance().setOnlineEmotionCategory(it)
        }
        VoiceCompoundUtils.getInstance().setOnlineEmotionIntensity(binding.seekEmo.progress)
        VoiceCompoundUtils.getInstance().setOnlineVoiceSpeed(binding.seekSpeed.progress.toFloat())
        VoiceCompoundUtils.getInstance().setOnlineVoiceVolume(binding.seekVolume.progress.toFloat())

        VoiceCompoundUtils.getInstance().setTextAndPlayer(text, true, object : VoiceCompoundUtils.OnSynthesizeDataListener {
            // startLoading and stopLoading show and hide the loading dialog around the request.
            override fun startLoading() {
                showDialog()
            }

            override fun stopLoading() {
                hideDialog()
            }


            override fun onSynthesizeDataFailed() {
            }

            override fun onSynthesizeData(
                audio: ByteArray?,
                utteranceId: String?,
                text: String?,
                engineType: Int,
                requestId: String?
            ) {
                // File name is the current time to the second under
                // TUIKitConstants.VOICE_SYNTHESIS, with an ".mp3" extension.
                val path = TUIKitConstants.VOICE_SYNTHESIS + File.separator + SimpleDateFormat(
                    "yyyyMMddHHmmss",
                    Locale.getDefault()
                ).format(
                    Date()
                ) + ".mp3"
                // voicePath takes whatever saveMp3 returns, and that same value is published for
                // the report feature.
                voicePath = FileUtil.saveMp3(path, audio)
                LiveDataBus.get().with("用于举报语音路径").postValue(voicePath)
            }

        })
    }


    /**
     * 重置
     */
    @SingleClick
    override fun onClick(view: View) {
        // Restores the slider defaults and labels and clears both selections; voiceId -1 blocks
        // synthesis and saving until a new voice is picked. voiceText and voicePath are kept, so
        // sending still uses the last synthesized file.
        if (view.id == R.id.btn_reset){
            binding.seekEmo.progress = 100
            binding.seekSpeed.progress = 0
            binding.seekVolume.progress = 0
            voiceId = -1
            voiceEmoId = ""
            binding.tvVoiceEmo.text = "100"
            binding.tvVoiceSpeed.text = "1"
            binding.tvVoiceVolume.text = "1"
            mVoiceEmotionChildAdapter.resetData()
            mVoiceEmotionAdapter.resetData()
        }
    }
}
