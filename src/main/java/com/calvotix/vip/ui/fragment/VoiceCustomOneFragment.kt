/*
 * Drives the voice-changing screen for one recorded clip. It lists collected, basic, senior and
 * background effects, turns a tapped effect into a playable file, and then saves or shares
 * whichever file is currently selected. initData starts transcribing the recording, and the
 * recognized text later feeds speech synthesis, so text-based effects only work once recognition
 * has returned. Each tap fills one of several path fields and mVoiceNormalBean, and the background
 * list mixes a sound into whichever path is set. View-model results and LiveDataBus messages are
 * handled in createObserver, which plays senior outputs, runs the upload-then-save chain and opens
 * the result page.
 */
package com.calvotix.vip.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.calvotix.vip.AiSound
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.CustomPayload
import com.calvotix.vip.app.bean.NormalChangeVoiceResponse
import com.calvotix.vip.app.bean.VoiceIdentifyResponse
import com.calvotix.vip.app.bean.VoiceNormalBean
import com.calvotix.vip.app.bean.VoiceTtsResponse
import com.calvotix.vip.app.bean.VoiceType
import com.calvotix.vip.app.cloud.VoiceCompoundUtils
import com.calvotix.vip.app.database.bean.BackgroundVoiceResponse
import com.calvotix.vip.app.dialog.VoiceSendChooseDialog
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.GsonUtils
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.app.utils.Mp3DurationFinder
import com.calvotix.vip.app.utils.SpanUtils
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.app.utils.VolumeUtils
import com.calvotix.vip.base.AppFragment
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.databinding.FragmentCollectionCustomOneBinding
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.getFmodType
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.ext.openQQ
import com.calvotix.vip.ext.openWeChat
import com.calvotix.vip.ext.visible
import com.calvotix.vip.ui.activity.CollectionVoiceActivity
import com.calvotix.vip.ui.activity.SaveVoiceActivity
import com.calvotix.vip.ui.activity.VipActivity
import com.calvotix.vip.ui.activity.VoiceCustomActivity
import com.calvotix.vip.ui.adapter.NormalBasicSoundAdapter
import com.calvotix.vip.ui.adapter.NormalCollectionVoiceAdapter
import com.calvotix.vip.ui.adapter.NormalVoiceBackgroundAdapter
import com.calvotix.vip.ui.adapter.SeniorBasicSoundAdapter
import com.calvotix.vip.ui.viewmodel.VoiceCustomViewModel
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizerListener
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.UUID

import org.json.JSONObject

class VoiceCustomOneFragment :
    AppFragment<FragmentCollectionCustomOneBinding, VoiceCustomViewModel>(),
    QCloudFlashRecognizerListener {
    /**
     * Set to 2 by the normal rating buttons and to 4 by the senior ones. textSatisfyTypeResult
     * reads it to decide which satisfied flag to store and which panel to hide. It is 0 until a
     * rating button is pressed.
     */
    private var mCurrentModeType = 0
    /**
     * Description of the chosen senior voice. When speakId is empty, it is wrapped in
     * CustomPayload and sent as the prompt to changeVoiceSamiInvoke.
     */
    private var mSeniorDesc: String? = null

    companion object {
        /**
         * The path stored under "path" is read back by initData as voicePath, the recording that
         * every effect starts from.
         */
        fun newInstance(path: String): VoiceCustomOneFragment {
            val args = Bundle()
            args.putString("path", path)
            val fragment = VoiceCustomOneFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /* 创建 adapter */
    private val mNormalCollectionVoiceAdapter by lazy { NormalCollectionVoiceAdapter() }
    /**
     * A tap in the collection, basic or senior list clears the selection in the other lists and
     * the result paths. The background list instead layers onto the current result.
     */
    private val mNormalBasicSoundAdapter by lazy { NormalBasicSoundAdapter() }
    private val mSeniorBasicSoundAdapter by lazy { SeniorBasicSoundAdapter() }
    private val mNormalVoiceBackgroundAdapter by lazy { NormalVoiceBackgroundAdapter() }

    /* 录音文件录制路径*/
    private var voicePath: String = ""

    /*录音文字*/
    private var voiceText: String? = null

    /*合成语音路径*/
    var collectionPath: String = ""
    /**
     * Written as SENIOR_DIR/<title>.mp3. Because the name depends only on the voice title, the
     * file doubles as a cache: the senior click handler replays it instead of asking the server
     * again.
     */
    private var seniorVoicePath: String = ""

    /**
     * Set to voicePath by the basic list's original-voice branch, or by synthesizedSpeech when its
     * type is not 1. It is one of the three inputs that background mixing accepts.
     */
    private var changePath: String = ""

    /*拼接语音后的路径*/
    private var backgroundPath: String = ""

    /**
     * Id of the last tapped voice item; -1 until one is tapped. It is sent as voice_mode_id when
     * the selected file is saved.
     */
    private var voiceModeId: Int = -1

    //语音识别 Speech Recognition
    private var recognizer: QCloudFlashRecognizer? = null
    /**
     * The current selection that save and send act on. Type codes as used here: 0 raw or unmixed
     * file, 1 senior result, 2 synthesized or rendered file, 3 raw recording plus an fmod effect
     * name that still has to be rendered, 4 background mix. Null means nothing is selected, and
     * both save and send then toast a prompt.
     */
    var mVoiceNormalBean: VoiceNormalBean? = null
    /**
     * A non-empty value sends senior processing through the TTS request built in
     * seniorDurationResult. An empty value uses the SAMI prompt route instead.
     */
    private var speakId: String = ""
    /**
     * Refilled on every changeVoiceResult by splitting response.list on voiceModeType.
     */
    private var mNormalVoices: MutableList<NormalChangeVoiceResponse.ListBean> = mutableListOf()
    private var mSeniorVoices: MutableList<NormalChangeVoiceResponse.ListBean> = mutableListOf()
    /**
     * Title of the chosen senior voice. It names the cached SENIOR_DIR file, so two voices with
     * the same title share one file.
     */
    private var mSeniorTitle: String = ""
    /**
     * Order matters: the recognizer must exist before speechRecognition runs at the end of this
     * method.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // Guarded so that a repeat call of initData reuses the same recognizer and callback
        // instead of creating another.
        if (recognizer == null) {
            recognizer =
                QCloudFlashRecognizer(SPUtils.appId, SPUtils.secretId, SPUtils.secretKey);
            recognizer?.setCallback(this)
        }
        voicePath = getString("path")
        binding.apply {
            //收藏区域
            collectionRecycle.apply {
                // Horizontal grids fill column by column: the collection shows 2 rows, the other
                // lists 3 rows.
                layoutManager =
                    GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false)
                adapter = mNormalCollectionVoiceAdapter
            }
            //高级音效
            seniorRecycle.apply {
                layoutManager =
                    GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
                adapter = mSeniorBasicSoundAdapter
            }
            // 通用音效
            voiceRecycle.apply {
                layoutManager =
                    GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
                adapter = mNormalBasicSoundAdapter
            }
            //背景音效
            backgroundRecycle.apply {
                layoutManager =
                    GridLayoutManager(context, 3, RecyclerView.HORIZONTAL, false)
                adapter = mNormalVoiceBackgroundAdapter
            }
        }
        // Fetches the effect lists and the background sounds, whose results arrive in
        // changeVoiceResult and backgroundVoices.
        mViewModel.getVoiceNormalData()
        mViewModel.getBackgroundVoices_2()
        // Transcription is asynchronous; voiceText stays null until recognizeResult succeeds.
        speechRecognition()
        // Builds a title in which only the effect name is drawn in the accent colour.
        val builder = SpanUtils()
            .append("您对")
            .setColor("变声音效", getColorExt(R.color.color_94D219))
            .append("满意吗？")
            .build()
        // LinkMovementMethod lets any clickable spans in the styled titles respond to taps.
        binding.tvVoiceTitle.movementMethod = LinkMovementMethod.getInstance()
        binding.tvVoiceTitle.text = builder

        val builder1 = SpanUtils()
            .append("您对")
            .setColor("高级变声音效", getColorExt(R.color.color_94D219))
            .append("满意吗？")
            .build()
        binding.tvSeniorVoiceTitle.movementMethod = LinkMovementMethod.getInstance()
        binding.tvSeniorVoiceTitle.text = builder1

    }

    override fun initView() {
        // Every button listed here is handled in onClick.
        setOnClickListener(
            binding.btnToCollectionTwo,
            binding.btnToCollectionOne,
            binding.btnSeniorSatisfied,
            binding.btnSeniorNoSatisfied,
            binding.btnSatisfied,
            binding.btnNoSatisfied
        )
    }

    /**
     * Registers every observer this screen depends on. Save, send and collection changes arrive as
     * LiveDataBus string events; network results arrive through the view model's LiveData.
     */
    override fun createObserver() {

        // Fired when the collection changes elsewhere. All result paths and selections are cleared
        // and the lists are refetched, so a stale selection cannot be mixed or saved.
        LiveDataBus.get().with("收藏音效变更", String::class.java).observe(viewLifecycleOwner) {
            collectionPath = ""
            changePath = ""
            backgroundPath = ""
            seniorVoicePath = ""
            mNormalBasicSoundAdapter.resetData()
            mNormalVoiceBackgroundAdapter.resetData()
            mSeniorBasicSoundAdapter.resetData()
            mViewModel.getVoiceNormalData()
        }

        //获得 通用音效接口数据
        mViewModel.changeVoiceResult.observe(this) { response ->

            //收藏音效
            // The collection adapter holds ListBean; collectList items carry the same keys.
            val currentList = response.collectList?.let { GsonUtils.jsonToList(GsonUtils.toJson(it), NormalChangeVoiceResponse.ListBean::class.java) }
            // The collection section is shown only when the response has at least one collected
            // item; a null or empty collectList hides it.
            if (!currentList.isNullOrEmpty()) {
                binding.viewCollection.visible()
                mNormalCollectionVoiceAdapter.setData(currentList)
                // setData and then submitList are both called with the same list, as for every
                // adapter here.
                mNormalCollectionVoiceAdapter.submitList(currentList)
            } else {
                binding.viewCollection.gone()
            }

            // Splits the list by voiceModeType: with types [1, 4, 2], the 4 goes to the senior
            // list and the 1 and 2 go to the basic list. The same MutableList instances are
            // cleared and refilled on each response.
            mSeniorVoices.clear()
            mNormalVoices.clear()
            for (i in response.list.indices) {
                if (response.list[i].voiceModeType == 4) {
                    mSeniorVoices.add(response.list[i])
                } else {
                    mNormalVoices.add(response.list[i])
                }
            }
            // 基本音效
            mNormalBasicSoundAdapter.setData(mNormalVoices)
            mNormalBasicSoundAdapter.submitList(mNormalVoices)
            // 高级音效
            mSeniorBasicSoundAdapter.setData(mSeniorVoices)
            mSeniorBasicSoundAdapter.submitList(mSeniorVoices)
        }

        // 背景音效接口
        mViewModel.backgroundVoices.observe(viewLifecycleOwner) { response ->
            mNormalVoiceBackgroundAdapter.setData(response)
            // Background sounds go straight into their adapter without filtering.
            mNormalVoiceBackgroundAdapter.submitList(response)
        }

        //保存通用
        LiveDataBus.get().with("保存通用", String::class.java).observe(viewLifecycleOwner) {
            // Waits 200 ms and then works on a plain thread. For type 3, rendering calls
            // saveSoundAsync with a SaveSoundListener, which uploads the result; other types
            // upload bean.path directly. Either way, uploadFileResult continues the save.
            BackgroundTasks.getInstance().postDelayed({
                mVoiceNormalBean?.let { bean ->
                    Thread {
                        // An empty path ends the thread before the "转换等待" event is posted.
                        if (TextUtils.isEmpty(bean.path)) {
                            Toaster.show("请选择音效")
                            return@Thread
                        }
                        // Posted before any conversion or upload begins.
                        LiveDataBus.get().with("转换等待").postValue("")
                        // Type 3 holds the raw recording and an effect name, so the effect must
                        // first be rendered into a timestamped COLLECTION_DIR file. The timestamp
                        // has one-second resolution.
                        if (bean.type == 3) {
                            AiSound.saveSoundAsync(
                                bean.path,
                                TUIKitConstants.COLLECTION_DIR + File.separator + SimpleDateFormat(
                                    "yyyyMMddHHmmss",
                                    Locale.getDefault()
                                ).format(
                                    Date()
                                ) + ".mp3",
                                bean.fmodType.getFmodType(),
                                SaveSoundListener(this@VoiceCustomOneFragment, bean)
                            )

                        } else {
                            // Types other than 3 already point to a finished file and are uploaded
                            // as they are.
                            mViewModel.uploadFile(bean.path)
                        }
                    }.start()
                } ?: Toaster.show("请选择音效")
            }, 200L)
        }


        //通用发送
        LiveDataBus.get().with("通用发送", String::class.java).observe(viewLifecycleOwner) {
            // Send mirrors save. A type-3 selection is rendered first and the share dialog opens
            // from SendSoundListener. Any other type shares bean.path at once.
            mVoiceNormalBean?.let { bean ->
                if (TextUtils.isEmpty(bean.path)) {
                    Toaster.show("请选择音效")
                    return@observe
                }
                // The type-3 branch returns from the observer, so showSendDialog below only runs
                // for already-finished files.
                val path = if (bean.type == 3) {
                    // The loading dialog opened here is closed by SendSoundListener in both
                    // onFinish and onError.
                    showDialog()
                    val path = TUIKitConstants.COLLECTION_DIR + File.separator + SimpleDateFormat(
                        "yyyyMMddHHmmss",
                        Locale.getDefault()
                    ).format(
                        Date()
                    ) + ".mp3"
                    AiSound.saveSoundAsync(
                        bean.path, path, bean.fmodType.getFmodType(), SendSoundListener(this)
                    )
                    return@observe
                } else {
                    bean.path
                }

                showSendDialog(path)
            } ?: Toaster.show("请选择音效")

        }


        //保存高级语音
        mViewModel.seniorVoiceResponse.observe(viewLifecycleOwner) {

            // The loading dialog closes before the data is checked, so it closes on both success
            // and failure.
            hideDialog()
            if (!TextUtils.isEmpty(it.data)) {
                // Decodes the returned base64 audio into the title-named cache file. An existing
                // file with the same title is replaced.
                seniorVoicePath = TUIKitConstants.SENIOR_DIR + File.separator + mSeniorTitle + ".mp3"

                FileUtil.base64ToFile(it.data, seniorVoicePath)
                // 播放合成语音
                if (File(seniorVoicePath).exists()) {
                    // Playback and selection only happen if the decode actually produced the file;
                    // otherwise nothing further happens.
                    LiveDataBus.get().with("用于举报语音路径").postValue(seniorVoicePath)
                    if (AudioPlayer.getInstance().isPlaying) {
                        AudioPlayer.getInstance().stopPlay()
                    }
                    // When VolumeUtils.getVolume() returns true, toastCustomer runs before
                    // playback starts.
                    if (VolumeUtils.getVolume()) {
                        toastCustomer()
                    }
                    // Type 1 marks the senior result as the current selection for save and send.
                    mVoiceNormalBean = VoiceNormalBean(1, seniorVoicePath)
                    AudioPlayer.getInstance().startPlay(seniorVoicePath) {}
                }
            } else {
                // Empty data clears the highlight in the background, collection and senior lists
                // and asks the user to record again.
                mNormalVoiceBackgroundAdapter.resetData()
                mNormalCollectionVoiceAdapter.resetData()
                mSeniorBasicSoundAdapter.resetData()
                Toaster.show("未识别到录音，请确保网络连接正常。并重新录音")
            }
        }
        // 上传文件成功
        mViewModel.uploadFileResult.observe(this) {
            // 保存声音
            mVoiceNormalBean?.let { bean ->
                val data: MutableMap<String, Any> = LinkedHashMap()
                // Builds the save request from the current selection. For a type-3 save,
                // SaveSoundListener has already replaced mVoiceNormalBean with the rendered file,
                // so the title and duration below describe the uploaded file.
                data["voice_mode_id"] = voiceModeId
                // The title is the file name after the last slash: "/a/b/c.mp3" gives "c.mp3", and
                // a path without a slash is used whole.
                data["title"] =
                    bean.path.substring(bean.path.lastIndexOf("/") + 1)
                data["source_type"] = VoiceType.VOICE_SOUND.id
                data["voice_file"] = it.result.fullUrl
                // Sends the raw value of getMp3Duration as a string. The seniorDuration calls, by
                // contrast, divide the same measure by 1000.
                data["voice_duration"] =
                    Mp3DurationFinder.getMp3Duration(bean.path).toString()
                // The request keeps the order in which the keys were inserted.
                mViewModel.saveVoice(data)
            }
        }

        // 保存声音结果
        mViewModel.saveVoiceResult.observe(this) {
            // After a save succeeds, the result page opens with the returned id, and
            // VoiceCustomActivity is closed so that the result page replaces this screen.
            val intent =
                Intent(mActivity, SaveVoiceActivity::class.java)
            intent.putExtra("id", it.result)
            intent.putExtra("desc", "您对语音变声后的音频满意吗？")
            startActivity(intent)
            AppManager.getInstance().finishActivity(VoiceCustomActivity::class.java)

        }

        // 文本评价
        mViewModel.textSatisfyTypeResult.observe(this) {
            // The flag stored here stops the matching rating panel from appearing again on later
            // taps in that list.
            Toaster.show("评价成功")
            if (mCurrentModeType == 2) {
                SPUtils.voiceSatisfied = true
                binding.viewVoice.gone()
            } else {
                SPUtils.voiceSeniorSatisfied = true
                binding.viewSeniorVoice.gone()
            }
        }

        //高级音效 处理
        mViewModel.seniorDurationResult.observe(this) {
            // A negative remaining balance stops senior processing: all paths and selections are
            // cleared and the loading dialog closes.
            if (it.advance_changer_duration < 0) {
                collectionPath = ""
                changePath = ""
                backgroundPath = ""
                seniorVoicePath = ""
                mNormalBasicSoundAdapter.resetData()
                mNormalVoiceBackgroundAdapter.resetData()
                mSeniorBasicSoundAdapter.resetData()
                hideDialog()
                Toaster.show("您的剩余高级变声音效已用完，请充值")
            } else {
                // With a speakId, senior voices are produced by TTS from the recognized text. This
                // route needs recognition to have succeeded; if voiceText is empty, the selection
                // is cleared instead.
                if (!TextUtils.isEmpty(speakId)) {
                    if (!TextUtils.isEmpty(voiceText)) {
                        // Request body with app, user, audio and request sections. voice_type is
                        // the selected speakId, and the response arrives in getVoiceTTsResult.
                        val jsonObject = JSONObject()

                        val app = JSONObject()
                        app.put("appid", "YOUR_APP_ID")
                        app.put("token", "YOUR_ACCESS_TOKEN")
                        app.put("cluster", "volcano_icl")
                        jsonObject.put("app", app)

                        val user = JSONObject()
                        user.put("uid", SPUtils.userId)
                        jsonObject.put("user", user)

                        val audio = JSONObject()
                        audio.put("voice_type", speakId)
                        audio.put("encoding", "mp3")
                        audio.put("speed_ratio", "1")
                        jsonObject.put("audio", audio)

                        val request = JSONObject()
                        // A fresh random UUID is used as reqid for every request.
                        val reqId = UUID.randomUUID().toString()
                        request.put("reqid", reqId)
                        request.put("text", voiceText)
                        request.put("operation", "query")
                        jsonObject.put("request", request)
                        mViewModel.getTTsVoice(jsonObject.toString())
                    } else {
                        speakId = ""
                        mNormalVoiceBackgroundAdapter.resetData()
                        mNormalCollectionVoiceAdapter.resetData()
                        mSeniorBasicSoundAdapter.resetData()
                        hideDialog()
                        Toaster.show("您的录音文件有问题，请检查之后重新录制！")
                    }
                } else {
                    // Without a speakId, the voice's description is used as the prompt and the
                    // whole recording goes as base64. A null description sends nothing, and the
                    // response arrives in seniorVoiceResponse.
                    val mSeniorPrompt = mSeniorDesc
                    mSeniorPrompt?.let { voice ->
                        val objData = CustomPayload(voice)

                        mViewModel.changeVoiceSamiInvoke(
                            GsonUtils.toJson(objData),
                            FileUtil.fileToBase64(voicePath)
                        )
                    }
                }
            }
        }

        //获取语音转码合成结果
        mViewModel.getVoiceTTsResult.observe(this) {
            // Parses the TTS reply. A null bean or empty data is handled like an empty senior
            // response.
            val voiceData = GsonUtils.jsonToBean(it, VoiceTtsResponse::class.java)
            hideDialog()
            if (voiceData == null || TextUtils.isEmpty(voiceData.data)) {
                mNormalVoiceBackgroundAdapter.resetData()
                mNormalCollectionVoiceAdapter.resetData()
                mSeniorBasicSoundAdapter.resetData()
                Toaster.show("未识别到录音，请确保网络连接正常。并重新录音")
            } else {
                // 保存合成语音
                seniorVoicePath = TUIKitConstants.SENIOR_DIR + File.separator +
                        mSeniorTitle + ".mp3"
                // Same cache naming as seniorVoiceResponse, so a TTS result for a title is also
                // replayed from disk next time.
                FileUtil.base64ToFile(voiceData.data, seniorVoicePath)
                // 播放合成语音
                if (File(seniorVoicePath).exists()) {
                    LiveDataBus.get().with("用于举报语音路径").postValue(seniorVoicePath)
                    if (AudioPlayer.getInstance().isPlaying) {
                        AudioPlayer.getInstance().stopPlay()
                    }
                    if (VolumeUtils.getVolume()) {
                        toastCustomer()
                    }
                    mVoiceNormalBean = VoiceNormalBean(1, seniorVoicePath)
                    AudioPlayer.getInstance().startPlay(seniorVoicePath) {}
                }
            }
        }
    }


    // 显示分享弹窗
    fun showSendDialog(path: String) {
        // Nothing happens when the fragment has no activity. Option 0 is WeChat, 1 is QQ and 2 is
        // the floating ball; the selected path is passed to each of them.
        mActivity?.run {
            VoiceSendChooseDialog.Builder(this)
                .setListener(object : VoiceSendChooseDialog.OnListener {
                    override fun onSelected(dialog: BaseDialog?, type: Int) {
                        when (type) {
                            0 -> { // 微信
                                // With the share flag already set, the app is opened and
                                // startAudioWorker receives the path. Otherwise
                                // showWechatShareDialog is shown with the same path.
                                if (SPUtils.wechatShare) {
                                    openWeChat()
                                    startAudioWorker(path)
                                } else {
                                    showWechatShareDialog(this@run, path)
                                }

                            }

                            1 -> { //QQ
                                // Same rule as the WeChat branch, using the QQ flag and
                                // showQQShareDialog.
                                if (SPUtils.qqShare) {
                                    openQQ()
                                    startAudioWorker(path)
                                } else {
                                    showQQShareDialog(this@run, path)
                                }
                            }

                            2 -> { // 悬浮球
                                // The floating-ball option does not check any stored flag.
                                openFloat(this@run, path)
                            }
                        }
                    }
                })
                .show()
        }

    }

    /**
     * All four lists use debounced item clicks, which stops rapid taps from starting overlapping
     * playback or requests.
     */
    override fun initItemClick() {

        //收藏音效
        mNormalCollectionVoiceAdapter.setOnDebouncedItemClick { adapter, view, position ->
            collectionPath = ""
            // Clears every earlier result before the collected voice is applied, so background
            // mixing cannot use a file from a previous pick.
            changePath = ""
            backgroundPath = ""
            seniorVoicePath = ""
            mNormalBasicSoundAdapter.resetData()
            mNormalVoiceBackgroundAdapter.resetData()
            mSeniorBasicSoundAdapter.resetData()
            // changeData(position) marks the tapped item in the adapter.
            mNormalCollectionVoiceAdapter.changeData(position)
            mNormalCollectionVoiceAdapter.getItem(position)?.let {
                voiceModeId = it.id.toInt()
                // A collected senior voice keeps its speakId, so seniorDurationResult later takes
                // the TTS route.
                speakId = if (TextUtils.isEmpty(it.speakId)) "" else it.speakId
                // The id and title go out on the bus on every pick.
                LiveDataBus.get().with("通用音色id").postValue(it.id)
                LiveDataBus.get().with("通用音色名称").postValue(it.title)
                collectionVoice(it)
            }
        }
        //通用音效
        mNormalBasicSoundAdapter.setOnDebouncedItemClick { adapter, view, position ->
            collectionPath = ""
            changePath = ""
            backgroundPath = ""
            seniorVoicePath = ""
            // The rating panel is shown only while the user has not rated basic effects.
            if (!SPUtils.voiceSatisfied) {
                binding.viewVoice.visible()
            }
            mNormalVoiceBackgroundAdapter.resetData()
            mNormalCollectionVoiceAdapter.resetData()
            mSeniorBasicSoundAdapter.resetData()
            mNormalBasicSoundAdapter.changeData(position)
            mNormalBasicSoundAdapter.getItem(position)?.let {
                // This branch does not touch speakId, which keeps the value from the last
                // collection or senior pick.
                voiceModeId = it.id.toInt()
                LiveDataBus.get().with("通用音色id").postValue(it.id)
                LiveDataBus.get().with("通用音色名称").postValue(it.title)
                // Unlike collectionVoice, soundVoice runs on the calling thread without a loading
                // dialog.
                soundVoice(it)
            }
        }



        //通用背景音效
        mNormalVoiceBackgroundAdapter.setOnDebouncedItemClick { adapter, view, position ->
            if (TextUtils.isEmpty(seniorVoicePath) && TextUtils.isEmpty(collectionPath) && TextUtils.isEmpty(
                    changePath
                )
            ) {
                // Background mixing needs a senior, collection or change result first. Basic fmod
                // picks store no path, so a background tap after one of them only shows this
                // toast.
                Toaster.show("请选择音效效果")
                return@setOnDebouncedItemClick
            }
            mNormalVoiceBackgroundAdapter.getItem(position)?.let {
                // Only this list's highlight changes; the voice selection in the other lists is
                // kept.
                backgroundPath = ""
                mNormalVoiceBackgroundAdapter.changeData(position)
                backgroundVoice(it)
            }
        }

        //高级变声音效
        mSeniorBasicSoundAdapter.setOnDebouncedItemClick { adapter, view, position ->
            collectionPath = ""
            // Clears every earlier result before the senior voice is applied, as the other lists
            // do.
            changePath = ""
            backgroundPath = ""
            seniorVoicePath = ""
            if (!SPUtils.voiceSeniorSatisfied) {
                binding.viewSeniorVoice.visible()
            }
            mNormalVoiceBackgroundAdapter.resetData()
            mNormalCollectionVoiceAdapter.resetData()
            mNormalBasicSoundAdapter.resetData()
            mSeniorBasicSoundAdapter.changeData(position)
            mSeniorBasicSoundAdapter.getItem(position)?.let {
                mSeniorTitle = it.title
                mSeniorDesc = it.desc
                voiceModeId = it.id.toInt()
                speakId = if (TextUtils.isEmpty(it.speakId)) "" else it.speakId
                LiveDataBus.get().with("通用音色id").postValue(it.id)
                LiveDataBus.get().with("通用音色名称").postValue(it.title)
                // 判断高级 合成语音是否已经存在
                val speakPath = TUIKitConstants.SENIOR_DIR + File.separator + it.title + ".mp3"
                // A title whose file is already in SENIOR_DIR is replayed at once, without using a
                // free try or calling the server.
                if (File(speakPath).exists()) {
                    seniorVoicePath = speakPath
                    LiveDataBus.get().with("用于举报语音路径").postValue(seniorVoicePath)
                    if (AudioPlayer.getInstance().isPlaying) {
                        AudioPlayer.getInstance().stopPlay()
                    }
                    if (VolumeUtils.getVolume()) {
                        toastCustomer()
                    }
                    mVoiceNormalBean = VoiceNormalBean(1, seniorVoicePath)
                    AudioPlayer.getInstance().startPlay(seniorVoicePath) {}
                } else {
                    // The selection is cleared while the request is pending, so save or send
                    // during that time shows the prompt toast.
                    mVoiceNormalBean = null
                    // Non-VIP users with zero or fewer free tries are sent to the VIP page before
                    // any request.
                    if (!isVip() && SPUtils.advanceChangerFreeNum <= 0) {
                        Toaster.show("体验次数已用完，开通会员可享受全部权益")
                        startActivity(VipActivity::class.java)
                        return@setOnDebouncedItemClick
                    }
                    // The count drops by one before the balance check below. With 1 free try, the
                    // first uncached tap leaves 0, and the next non-VIP tap is redirected.
                    SPUtils.advanceChangerFreeNum = SPUtils.advanceChangerFreeNum - 1
                    // A positive stored balance triggers the server check, which answers in
                    // seniorDurationResult. Otherwise the user is asked to top up.
                    if (SPUtils.advanceChangerDuration > 0) {
                        mViewModel.seniorDuration(
                            Mp3DurationFinder.getMp3Duration(
                                voicePath
                            ) / 1000)
                    } else {
                        Toaster.show("您的剩余高级变声音效已用完，请充值")
                    }
                }
            }
        }

    }

    //播放收藏
    private fun collectionVoice(it: NormalChangeVoiceResponse.ListBean) {
        // Runs on the UI thread. Both the fmod player and AudioPlayer are stopped first so that
        // two clips never play at once.
        BackgroundTasks.getInstance().runOnUiThread {
            if (AiSound.isPlay()) {
                AiSound.stopSound()
            }
            if (AudioPlayer.getInstance().isPlaying) {
                AudioPlayer.getInstance().stopPlay()
            }
            // Each branch closes this dialog itself. The senior branch leaves it open only while
            // the seniorDuration request runs; seniorDurationResult or the later responses close
            // it.
            showDialog()
            when {
                // "原声" plays the recording unchanged; an empty voicePath only closes the dialog.
                it.desc.equals("原声") -> {
                    if (!TextUtils.isEmpty(voicePath)) {
                        mVoiceNormalBean = VoiceNormalBean(0, voicePath)
                        hideDialog()
                        LiveDataBus.get().with("用于举报语音路径").postValue(voicePath)
                        AudioPlayer.getInstance().startPlay(voicePath) {}
                    } else {
                        hideDialog()
                    }

                }

                // fmod effects are applied live to the recording and no file is written. The bean
                // keeps type 3 with the effect title, so save or send renders it later.
                it.desc.equals("fmod") -> {
                    //正常处理
                    if (!TextUtils.isEmpty(voicePath)) {
                        AiSound.playSoundAsync(
                            voicePath,
                            it.title.getFmodType()
                        )
                        mVoiceNormalBean = VoiceNormalBean(3, voicePath, it.title)
                        hideDialog()
                        LiveDataBus.get().with("用于举报语音路径").postValue(voicePath)
                    } else {
                        hideDialog()
                    }
                }

                // Senior voices stored in the collection take the same duration-check path as the
                // senior list.
                it.voiceModeType == 4 -> {
                    if (SPUtils.advanceChangerDuration > 0) {
                        mSeniorTitle = it.title
                        mSeniorDesc = it.desc
                        voiceModeId = it.id.toInt()
                        mViewModel.seniorDuration(
                            Mp3DurationFinder.getMp3Duration(
                                voicePath
                            ) / 1000)
                    } else {
                        hideDialog()
                        Toaster.show("您的剩余高级变声音效已用完，请充值")
                    }
                }

                else -> {
                    //正常处理
                    if (!TextUtils.isEmpty(voicePath) && !TextUtils.isEmpty(voiceText)) {
                        // Other collected voices are synthesized from the recognized text with
                        // ttsId. Type 1 stores the result in collectionPath.
                        voiceText?.let { text ->
                            hideDialog()
                            synthesizedSpeech(
                                text,
                                it.ttsId.toInt(),
                                1
                            )
                        }

                    } else {
                        hideDialog()
                    }
                }

            }
        }
    }

    /**
     * 播放通用
     * */
    private fun soundVoice(it: NormalChangeVoiceResponse.ListBean) {
        // Picks for the basic list. Only the "原声" branch records changePath, so it alone gives
        // background mixing an input.
        if (AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stopPlay()
        }
        when {
            it.desc.equals("原声") -> {
                if (!TextUtils.isEmpty(voicePath)) {
                    changePath = voicePath
                    mVoiceNormalBean = VoiceNormalBean(0, voicePath)
                    LiveDataBus.get().with("用于举报语音路径").postValue(voicePath)
                    AudioPlayer.getInstance().startPlay(voicePath) {}
                }
            }

            it.desc.equals("fmod") -> {
                //正常处理
                if (!TextUtils.isEmpty(voicePath)) {
                    // Plays the effect live and selects type 3, exactly as in collectionVoice.
                    AiSound.playSoundAsync(
                        voicePath,
                        it.title.getFmodType()
                    )
                    mVoiceNormalBean = VoiceNormalBean(3, voicePath, it.title)
                    LiveDataBus.get().with("用于举报语音路径").postValue(voicePath)
                }
            }

            else -> {
                // TTS voices need the recognized text. Without it, every list is cleared and the
                // user is asked to record again.
                if (TextUtils.isEmpty(voiceText)) {

                    mNormalVoiceBackgroundAdapter.resetData()
                    mNormalCollectionVoiceAdapter.resetData()
                    mSeniorBasicSoundAdapter.resetData()
                    mNormalBasicSoundAdapter.resetData()
                    Toaster.show("未识别到录音，请确保网络连接正常。并重新录音")
                } else {
                    // Type 1 is passed here too, so synthesized basic voices land in
                    // collectionPath and COLLECTION_DIR.
                    if (!TextUtils.isEmpty(voicePath) && !TextUtils.isEmpty(voiceText)) {
                        //正常处理
                        voiceText?.let { text ->
                            synthesizedSpeech(
                                text,
                                it.ttsId.toInt(),
                                1
                            )
                        }
                    }
                }
            }
        }
    }

    //通用变声合成处理
    private fun backgroundVoice(it: BackgroundVoiceResponse) {
        // Mixes or restores the result for a background pick. The result becomes the current
        // selection and is played.
        if (AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stopPlay()
        }
        // "原声" means no background. The last non-empty path among senior, collection and change
        // decides the selection. The click handlers clear the other paths, so normally only one is
        // set.
        if (it.title.equals("原声")) {
            if (!TextUtils.isEmpty(seniorVoicePath)) {
                backgroundPath = seniorVoicePath
                AudioPlayer.getInstance().startPlay(seniorVoicePath) {}
                mVoiceNormalBean = VoiceNormalBean(0, seniorVoicePath)
            }
            if (!TextUtils.isEmpty(collectionPath)) {
                backgroundPath = collectionPath
                AudioPlayer.getInstance().startPlay(collectionPath) {}
                mVoiceNormalBean = VoiceNormalBean(0, collectionPath)
            }
            if (!TextUtils.isEmpty(changePath)) {
                backgroundPath = changePath
                AudioPlayer.getInstance().startPlay(changePath) {}
                mVoiceNormalBean = VoiceNormalBean(0, changePath)
            }
        } else {
            // 合成声音 或 拼接声音
            val inputOnePath = when {
                // The mix input is the first non-empty path in the order senior, collection,
                // change. With no input, the method returns without mixing.
                !TextUtils.isEmpty(seniorVoicePath) -> {
                    seniorVoicePath
                }

                !TextUtils.isEmpty(collectionPath) -> {
                    collectionPath
                }

                !TextUtils.isEmpty(changePath) -> {
                    changePath
                }

                else -> {
                    ""
                }
            }
            if (TextUtils.isEmpty(inputOnePath)) return
            // The background sound's title selects the raw resource, which is copied out to a file
            // so that FFmpeg can read it.
            val inputTwoPath = FileUtil.copyRawResourceToFile(it.title) // 背景音
            // Output names have one-second resolution, so two mixes in the same second share a
            // name.
            val outputPath =
                TUIKitConstants.MERGE_DIR + File.separator + SimpleDateFormat(
                    "yyyyMMdd_HHmmss",
                    Locale.getDefault()
                ).format(Date()) + ".mp3"

            // 确保背景音文件存在
            if (File(inputTwoPath).exists()) {
                // amix mixes both inputs. duration=first trims or pads the output to the length of
                // the voice, and dropout_transition=0 avoids a volume ramp when the shorter input
                // ends.
                val command =
                    "-i $inputOnePath -i $inputTwoPath -filter_complex \"[0:a][1:a]amix=inputs=2:duration=first:dropout_transition=0[aout]\" -map \"[aout]\" $outputPath"
                // 执行 FFmpeg 命令
                Thread {
                // FFmpegKit.execute blocks until FFmpeg exits, so it runs on a new thread. State
                // updates go back to the UI thread.
                val session = FFmpegKit.execute(command)
                // If the fragment is no longer attached, activity is null and the result is
                // dropped.
                activity?.runOnUiThread {
                // 检查命令是否成功
                if (ReturnCode.isSuccess(session.returnCode) && File(outputPath).exists()) {
                    // 音频合并成功，播放新音频
                    backgroundPath = outputPath
                    mVoiceNormalBean = VoiceNormalBean(4, backgroundPath)
                    LiveDataBus.get().with("用于举报语音路径").postValue(backgroundPath)
                    AudioPlayer.getInstance().startPlay(outputPath) {}
                }
                }
                }.start()
            }
        }
    }


    /**
     * 语音识别
     * */
    private fun speechRecognition() {
        // Without a recording, nothing is sent to the recognizer, and voiceText stays null for the
        // screen's whole life.
        if (TextUtils.isEmpty(voicePath)) {
            Toaster.show("未识别到录音，请确保网络连接正常。并重新录音")
            return
        }
        // 创建识别参数
        val params =
            QCloudFlashRecognitionParams.defaultRequestParams() as QCloudFlashRecognitionParams
        // 设置本地录音文件的地址
        params.setPath(voicePath)
        // 设置音频编码格式 wav 或 m4a
        params.setVoiceFormat("m4a")
        // 调用识别
        recognizer?.recognize(params)
    }


    /**
     * The SDK callback that ends recognition. On success, only the text of the first flashResult
     * entry is kept in voiceText; later entries are ignored.
     */
    override fun recognizeResult(
        recognizer: QCloudFlashRecognizer?, //QCloudFlashRecognizer 的指针地址
        result: String, //语音识别结果。收到识别的回调标志着识别的结束。结果为 JSON 字符串
        exception: Exception? //识别发生异常。异常为空时识别正常结束，异常不为空时识别异常终止
    ) {

        // An empty result is reported through uploadError without a toast, and the JSON parsing
        // below is skipped.
        if (TextUtils.isEmpty(result)) {
            mViewModel.uploadError(result)
            return
        }
        val json = GsonUtils.jsonToBean(result, VoiceIdentifyResponse::class.java)
        // A null or empty flashResult, or a first entry with empty text, is reported and shown as
        // a recognition failure, and voiceText keeps its earlier value.
        if (json.flashResult.isNullOrEmpty()) {
            mViewModel.uploadError(result)
            Toaster.show("识别录音失败，请确保网络连接正常。并重新录音")
        } else {
            if (TextUtils.isEmpty(json.flashResult.firstOrNull()?.text)) {
                mViewModel.uploadError(result)
                Toaster.show("识别录音失败，请确保网络连接正常。并重新录音")
                return
            }
            voiceText = json.flashResult[0].text
        }
    }


    /**
     * 合成语音
     * @param text  要转换的文字
     * @param type  1 收藏变更  2 合成变更
     * @param voiceId  语音合成的id
     * */
    private fun synthesizedSpeech(text: String, voiceId: Int, type: Int) {
        // A ttsId of zero or less synthesizes nothing, and no callback fires.
        if (voiceId <= 0) return
        // The voice type is set on the shared VoiceCompoundUtils instance before the text is
        // submitted, so the text is synthesized with this voice.
        VoiceCompoundUtils.getInstance().setOnlineVoiceType(voiceId)
        VoiceCompoundUtils.getInstance().setTextAndPlayer(
            text, true,
            object : VoiceCompoundUtils.OnSynthesizeDataListener {
                override fun startLoading() {
                    showDialog()
                }

                override fun stopLoading() {
                    hideDialog()
                }

                override fun onSynthesizeData(
                    data: ByteArray?,
                    errorMsg: String?,
                    utteranceId: String?,
                    engineType: Int,
                    update: String?
                ) {
                    // Type 1 writes to COLLECTION_DIR and collectionPath; any other value writes
                    // to CHANGE_DIR and changePath. In both cases the result becomes a type-2
                    // selection. The path returned by saveMp3 is stored, not the path that was
                    // requested.
                    if (type == 1) {
                        val path =
                            TUIKitConstants.COLLECTION_DIR + File.separator + SimpleDateFormat(
                                "yyyyMMddHHmmss",
                                Locale.getDefault()
                            ).format(Date()) + ".mp3"
                        collectionPath = FileUtil.saveMp3(path, data)
                        mVoiceNormalBean = VoiceNormalBean(2, collectionPath)
                        LiveDataBus.get().with("用于举报语音路径").postValue(collectionPath)
                    } else {
                        val path =
                            TUIKitConstants.CHANGE_DIR + File.separator + SimpleDateFormat(
                                "yyyyMMddHHmmss",
                                Locale.getDefault()
                            ).format(Date()) + ".mp3"
                        changePath = FileUtil.saveMp3(path, data)
                        mVoiceNormalBean = VoiceNormalBean(2, changePath)
                        LiveDataBus.get().with("用于举报语音路径").postValue(changePath)
                    }
                }

                // A failure only closes the dialog and leaves the paths and the selection as they
                // were.
                override fun onSynthesizeDataFailed() {
                    hideDialog()
                }
            })

    }

    // 点击事件
    @SingleClick
    override fun onClick(view: View) {
        // The two collection buttons open CollectionVoiceActivity with type "normal" or "senior".
        // The rating buttons send textSatisfyType with 1 for satisfied or 2 for not, plus mode 2
        // or 4.
        when (view.id) {
            R.id.btn_to_collection_two -> {
                val intent = Intent(context, CollectionVoiceActivity::class.java)
                intent.putExtra("name", "变声音效").putExtra("type", "normal")
                startActivity(intent)
            }

            R.id.btn_to_collection_one -> {
                val intent = Intent(context, CollectionVoiceActivity::class.java)
                intent.putExtra("name", "变声音效").putExtra("type", "senior")
                startActivity(intent)
            }

            R.id.btn_no_satisfied -> {
                // The mode must be recorded before the request so that textSatisfyTypeResult
                // updates the right panel.
                mCurrentModeType = 2
                mViewModel.textSatisfyType(2, 2)
            }

            R.id.btn_satisfied -> {
                mCurrentModeType = 2
                mViewModel.textSatisfyType(1, 2)
            }

            R.id.btn_senior_no_satisfied -> {
                mCurrentModeType = 4
                mViewModel.textSatisfyType(2, 4)
            }

            R.id.btn_senior_satisfied -> {
                mCurrentModeType = 4
                mViewModel.textSatisfyType(1, 4)
            }
        }
    }
}
