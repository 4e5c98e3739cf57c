/*
 * Runs a text-to-voice screen. The user types up to 100 characters, picks a voice category and
 * then a voice, and the screen gets a clip made, stores it as an mp3 and plays it. The category
 * list comes from commonConfigListV2Response. Choosing a voice goes through a free-use or VIP
 * check and then consumeChangerNum(3). The observer of that result picks the synthesis route from
 * the item's voiceModeType or voiceType. Each route writes its output path into seniorVoicePath,
 * which the clear, save and send buttons read. Saving is a chain: uploadFile, then saveVoice with
 * the uploaded URL, then SaveVoiceActivity.
 */
package com.calvotix.vip.ui.activity

import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.Toaster
import com.calvotix.vip.AiSound
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.CommonConfigBean.AdvanceVoiceListBean
import com.calvotix.vip.app.bean.CommonConfigBean.AdvanceVoiceListBean.VoiceListBean
import com.calvotix.vip.app.bean.CustomPayload
import com.calvotix.vip.app.bean.VoiceTtsResponse
import com.calvotix.vip.app.bean.VoiceType
import com.calvotix.vip.app.cloud.VoiceCompoundUtils
import com.calvotix.vip.app.dialog.VoiceSendChooseDialog
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.GsonUtils
import com.calvotix.vip.app.utils.LengthAndNoSpaceFilter
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.app.utils.Mp3DurationFinder
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.app.utils.VolumeUtils
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.databinding.ActivityTextVoiceBinding
import com.calvotix.vip.ext.afterTextChange
import com.calvotix.vip.ext.divider
import com.calvotix.vip.ext.grid
import com.calvotix.vip.ext.vertical
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.openQQ
import com.calvotix.vip.ext.openWeChat
import com.calvotix.vip.ext.decoration.DividerOrientation
import com.calvotix.vip.ui.adapter.TextVoiceTitleAdapter
import com.calvotix.vip.ui.adapter.VoiceAdvancedAdapter
import com.calvotix.vip.ui.viewmodel.VoiceCustomViewModel

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

import org.json.JSONObject

/**
 * 文字变声
 */
class TextVoiceActivity : AppActivity<ActivityTextVoiceBinding, VoiceCustomViewModel>() {

    /**
     * Path of the latest clip, whether generated or cached. Empty means save and send only show a
     * toast. Both tap branches reset it to empty before a new result can arrive.
     */
    var seniorVoicePath = "" //高级音色地址
    private var voiceModeId = -1
    /**
     * Passed as voice_type in the request built for voiceModeType 4. If it is empty, that route
     * does nothing.
     */
    private var speakId = "" //火山音色的Id
    /**
     * Voice item from the last tap. The consume-count observer and the upload observer both read
     * it, so it is set before consumeChangerNum is requested.
     */
    private var currentItem: VoiceListBean? = null
    private val mTextVoiceTitleAdapter by lazy { TextVoiceTitleAdapter() }
    private val mVoiceAdvancedAdapter by lazy { VoiceAdvancedAdapter(0) }
    /**
     * Read from the "experience" launch flag in initData. It only decides whether a toast goes
     * with the redirect to VipActivity.
     */
    private var experience = false
    /**
     * The currently selected category. Its className decides which branch a voice tap takes.
     */
    private var titleBean: AdvanceVoiceListBean? = null
    /**
     * Title of the last voice picked outside the "收藏音色" category. It serves as the file name, so
     * the cache lookup and the server-result writes both use SENIOR_DIR/<title>.mp3.
     */
    private var mSeniorTitle = ""
    private var mSeniorDesc: String? = null

    /**
     * Wires up the input box, both lists and the tap handlers. The synthesizer initialized here is
     * released in onDestroy.
     */
    override fun initView() {
        //实例化
        VoiceCompoundUtils.getInstance().init()
        ImmersionBar.with(this).keyboardEnable(true).init()
        setOnClickListener(
            binding.btnClear,
            binding.btnSave,
            binding.btnSend,
            binding.btnCancel,
            binding.btnConfirm
        )
        // Caps input at 100 characters, which matches the "/100" counter text below.
        val filters = arrayOf(LengthAndNoSpaceFilter(100))
        binding.etContent.filters = filters
        // An empty box greys the send button and shows 0/100. Otherwise the button gets the
        // primary color, and typing "hello" shows 5/100.
        binding.etContent.afterTextChange {
            if (TextUtils.isEmpty(it)) {
                binding.btnSend.shapeDrawableBuilder.setSolidColor(getColor(R.color.color_bcbcbc))
                    .buildBackgroundDrawable()
                binding.tvLength.text = "0/100"
            } else {
                binding.btnSend.shapeDrawableBuilder.setSolidColor(getColor(R.color.common_primary_color))
                    .buildBackgroundDrawable()
                binding.tvLength.text = "${it!!.length}/100"
            }
        }

        binding.titleRecyclerview.apply {
            vertical()
            adapter = mTextVoiceTitleAdapter
        }

        binding.contentRecyclerview.apply {
            // Shows voices four per row with transparent grid dividers, leaving no visible edge
            // lines.
            grid(4)
            divider {
                setColor(getColorExt(R.color.transparent))
                setStartVisible(false)
                setEndVisible(false)
                setOrientation(DividerOrientation.GRID)
            }
            adapter = mVoiceAdvancedAdapter
        }

        // Tapping a category highlights it and reloads the voice grid with that category's voices.
        // Entries titled "原声" or with desc "fmod" are left out. The same filtered list goes to
        // both setData and submitList.
        mTextVoiceTitleAdapter.setOnDebouncedItemClick { _, _, position ->
            hideKeyboard(binding.etContent)
            mTextVoiceTitleAdapter.changeData(position)
            mTextVoiceTitleAdapter.getItem(position)?.let { it ->
                titleBean = it
                val filter =
                    it.voiceList.filter { it.title != "原声" && it.desc != "fmod" }
                mVoiceAdvancedAdapter.setData(filter)
                mVoiceAdvancedAdapter.submitList(filter)
            }
        }
        // A voice tap needs non-empty text. It then empties SENIOR_DIR, where clips are named only
        // by voice title and not by text.
        mVoiceAdvancedAdapter.setOnDebouncedItemClick { _, _, position ->
            if (TextUtils.isEmpty(binding.etContent.text.toString())) {
                Toaster.show("请输入内容")
                return@setOnDebouncedItemClick
            }
            FileUtil.deleteFilesInFolder(TUIKitConstants.SENIOR_DIR)
            mVoiceAdvancedAdapter.changeData(position)
            currentItem = mVoiceAdvancedAdapter.getItem(position)
            currentItem?.let {
                // Items in the "收藏音色" category show the loading dialog and go straight to
                // consumption. Items in other categories first look for a clip file named after
                // their title.
                if (titleBean?.className == "收藏音色") {
                    seniorVoicePath = ""
                    voiceModeId = it.id
                    speakId = if (!TextUtils.isEmpty(it.speakId)) it.speakId else ""
                    // Work is posted through BackgroundTasks to the UI thread. Both AiSound and
                    // AudioPlayer playback are stopped so the new clip does not overlap an old
                    // one.
                    BackgroundTasks.getInstance().runOnUiThread {
                        if (AiSound.isPlay()) {
                            AiSound.stopSound()
                        }
                        if (AudioPlayer.getInstance().isPlaying) {
                            AudioPlayer.getInstance().stopPlay()
                        }
                        //如果免费的次数消耗完需要开通会员
                        if (SPUtils.textFreeNum <= 0 && !(isVip())) {
                            if (experience) Toaster.show("体验次数已用完，开通会员可享受全部权益")
                            startActivity(VipActivity::class.java)
                            return@runOnUiThread
                        }
                        showDialog()
                        // This only requests consumption. Synthesis starts later, in the
                        // consumeChangerNumResult observer, which reads currentItem.
                        mViewModel.consumeChangerNum(3)
                    }

                } else {
                    seniorVoicePath = ""
                    //高级音色
                    mVoiceAdvancedAdapter.changeData(position)
                    mVoiceAdvancedAdapter.getItem(position)?.let { infoBean ->
                        mSeniorTitle = infoBean.title
                        mSeniorDesc = infoBean.desc
                        voiceModeId = infoBean.id
                        speakId = if (!TextUtils.isEmpty(infoBean.speakId)) infoBean.speakId else ""
                        // For the title "A" this is SENIOR_DIR/A.mp3. If that file exists, it
                        // plays directly and no use is consumed.
                        val path = TUIKitConstants.SENIOR_DIR + File.separator + infoBean.title + ".mp3"
                        if (File(path).exists()) {
                            seniorVoicePath = path
                            if (AudioPlayer.getInstance().isPlaying) {
                                AudioPlayer.getInstance().stopPlay()
                            }
                            if (VolumeUtils.getVolume()) toastCustomer()
                            AudioPlayer.getInstance().startPlay(seniorVoicePath) {

                            }
                        } else {
                            //如果免费的次数消耗完需要开通会员
                            if (SPUtils.textFreeNum <= 0 && !(isVip())) {
                                if (experience) Toaster.show("体验次数已用完，开通会员可享受全部权益")
                                startActivity(VipActivity::class.java)
                                return@setOnDebouncedItemClick
                            }
                            SPUtils.textFreeNum = 0
                            mViewModel.consumeChangerNum(3)
                        }
                    }

                }
            }
        }
    }

    /**
     * Mirrors each text change onto the "文字变声输入框内容" bus channel. Empty or null text posts "" so
     * listeners never receive null. It then requests the voice configuration that fills both
     * lists.
     */
    override fun initData() {
        experience = getBoolean("experience")
        binding.etContent.afterTextChange {
            if (!TextUtils.isEmpty(it)) {
                LiveDataBus.get().with("文字变声输入框内容").postValue(it)
            } else {
                LiveDataBus.get().with("文字变声输入框内容").postValue("")
            }
        }
        //获取配置
        mViewModel.commonConfigListV2()
    }

    /**
     * Route for voiceModeType 2. It stops playback, hides the dialog and synthesizes on the device
     * with the item's ttsId, always as type 1. Empty text does nothing.
     */
    private fun soundVoice(infoBean: VoiceListBean) {
        if (AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stopPlay()
        }
        if (!TextUtils.isEmpty(binding.etContent.text.toString())) { //文字不为空才能进行
            hideDialog()
            val text = binding.etContent.text.toString()
            synthesizedSpeech(text, infoBean.ttsId.toInt(), 1)
        }
    }

    /**
     * 合成语音并保存为 mp3
     */
    private fun synthesizedSpeech(text: String, voiceId: Int, type: Int) {
        // A voice id of zero or below returns silently, so no file is written and seniorVoicePath
        // stays empty.
        if (voiceId <= 0) return
        VoiceCompoundUtils.getInstance().setOnlineVoiceType(voiceId)
        VoiceCompoundUtils.getInstance()
            .setTextAndPlayer(text, true, object : VoiceCompoundUtils.OnSynthesizeDataListener {
                override fun startLoading() {
                    showDialog()
                }

                override fun stopLoading() {
                    hideDialog()
                }

                override fun onSynthesizeData(
                    data: ByteArray?,
                    utteranceId: String?,
                    text: String?,
                    engineType: Int,
                    vocalId: String?
                ) {
                    //合成结果回调
                    if (type == 1) {
                        // Type 1 writes into COLLECTION_DIR and any other type into CHANGE_DIR.
                        // The name is a 14-digit timestamp with second resolution, so two results
                        // in the same second get the same name. seniorVoicePath takes whatever
                        // saveMp3 returns.
                        val path = TUIKitConstants.COLLECTION_DIR + File.separator + SimpleDateFormat(
                            "yyyyMMddHHmmss",
                            Locale.getDefault()
                        ).format(Date()) + ".mp3"
                        seniorVoicePath = FileUtil.saveMp3(path, data)
                    } else {
                        val path = TUIKitConstants.CHANGE_DIR + File.separator + SimpleDateFormat(
                            "yyyyMMddHHmmss",
                            Locale.getDefault()
                        ).format(Date()) + ".mp3"
                        seniorVoicePath = FileUtil.saveMp3(path, data)
                    }
                }

                // On failure the dialog is hidden and seniorVoicePath is left as it was.
                override fun onSynthesizeDataFailed() {
                    //合成失败回调
                    hideDialog()
                }
            })
    }

    override fun createObserver() {
        //变声
        mViewModel.getVoiceTTsResult.observe(this) {
            val bean = GsonUtils.jsonToBean(it, VoiceTtsResponse::class.java)
            hideDialog()
            if (bean != null && !TextUtils.isEmpty(bean.data)) {
                seniorVoicePath =
                    TUIKitConstants.SENIOR_DIR + File.separator + mSeniorTitle + ".mp3"
                FileUtil.base64ToFile(bean.data, seniorVoicePath)
                if (File(seniorVoicePath).exists()) {
                    LiveDataBus.get().with("用于举报语音路径").postValue(seniorVoicePath)
                    if (AudioPlayer.getInstance().isPlaying) {
                        AudioPlayer.getInstance().stopPlay()
                    }
                    if (VolumeUtils.getVolume()) toastCustomer()
                    AudioPlayer.getInstance().startPlay(seniorVoicePath) {

                    }
                }
            } else {
                // An unparseable reply or empty data calls the grid's resetData and shows a
                // network toast. seniorVoicePath keeps the empty value set at tap time.
                mVoiceAdvancedAdapter.resetData()
                Toaster.show("未识别到录音，请确保网络连接正常。并重新录音")
            }
        }
        // Same decode-save-play steps for the bytedanceUnidirectional route, using audioBase64
        // instead of data.
        mViewModel.bytedanceUnidirectionalResponse.observe(this) {
            hideDialog()
            if (!TextUtils.isEmpty(it.audioBase64)) {
                seniorVoicePath =
                    TUIKitConstants.SENIOR_DIR + File.separator + mSeniorTitle + ".mp3"
                FileUtil.base64ToFile(it.audioBase64, seniorVoicePath)
                if (File(seniorVoicePath).exists()) {
                    if (AudioPlayer.getInstance().isPlaying) {
                        AudioPlayer.getInstance().stopPlay()
                    }
                    if (VolumeUtils.getVolume()) toastCustomer()
                    AudioPlayer.getInstance().startPlay(seniorVoicePath) {

                    }
                }
            } else {
                mVoiceAdvancedAdapter.resetData()
                Toaster.show("未识别到录音，请确保网络连接正常。并重新录音")
            }
        }
        //音色配置
        mViewModel.commonConfigListV2Response.observe(this) {
            // Drops the "日常使用" category. sortedByDescending on a Boolean puts "收藏音色" first, and
            // the stable sort keeps the other categories in their order.
            val collect = it.advanceVoiceList.filter { it ->
                it.className != "日常使用"
            }.toMutableList()
            val list =
                collect.sortedByDescending { it.className == "收藏音色" }.toMutableList()
            mTextVoiceTitleAdapter.setData(list)
            mTextVoiceTitleAdapter.submitList(list)

            // Picks 0 if the favorites category has voices or the list has at most one entry,
            // otherwise 1. Example: an empty favorites entry followed by "X" opens X. With no
            // favorites entry and two or more categories, the second category opens.
            val defaultIndex =
                if (list.firstOrNull { it.className == "收藏音色" }?.voiceList?.isNotEmpty() == true || list.size <= 1) 0 else 1
            mTextVoiceTitleAdapter.changeData(defaultIndex)
            mTextVoiceTitleAdapter.getItem(defaultIndex)?.let { it ->
                titleBean = it
                // voiceList is treated as possibly null here, unlike in the category tap handler.
                val filter =
                    (it.voiceList ?: emptyList()).filter { it.title != "原声" && it.desc != "fmod" }
                mVoiceAdvancedAdapter.setData(filter)
                mVoiceAdvancedAdapter.submitList(filter)
            }
        }
        //更新首页用户信息
        mViewModel.userInfoDataResult.observe(this) { userInfoBean ->
            SPUtils.setData(userInfoBean)
        }
        //消耗次数
        mViewModel.consumeChangerNumResult.observe(this) {
            // Refreshes user info so the stored free count reflects the consumption, then runs the
            // route for currentItem. Type 4 with a speakId sends a JSON request. Type 2
            // synthesizes on the device. Other items with a voiceType go to
            // bytedanceUnidirectional.
            mViewModel.getUserInfo()
            currentItem?.let {
                if (it.voiceModeType == 4) {
                    if (!TextUtils.isEmpty(speakId)) {
                        if (!TextUtils.isEmpty(binding.etContent.text.toString())) {
                            // The request has app, user, audio and request sections. The speakId
                            // goes in as voice_type, with mp3 encoding at speed ratio 1.
                            val jsonObject = JSONObject().apply {
                                put("app", JSONObject().apply {
                                    put("appid", "YOUR_VOLCANO_APP_ID")
                                    put("token", "YOUR_VOLCANO_ACCESS_TOKEN")
                                    put("cluster", "volcano_icl")
                                })
                                put("user", JSONObject().apply {
                                    put("uid", SPUtils.userId)
                                })
                                put("audio", JSONObject().apply {
                                    put("voice_type", speakId)
                                    put("encoding", "mp3")
                                    put("speed_ratio", "1")
                                })
                                put("request", JSONObject().apply {
                                    // Each request gets a fresh random reqid, so repeated taps
                                    // never share an id.
                                    put("reqid", UUID.randomUUID().toString())
                                    put("text", binding.etContent.text.toString())
                                    put("operation", "query")
                                })
                            }
                            mViewModel.getTTsVoice(jsonObject.toString())
                        } else {
                            // Text cleared after the tap clears speakId, so this item does nothing
                            // until it is tapped again.
                            speakId = ""
                            Toaster.show("您的录音文件有问题，请检查之后重新录制！")
                        }
                    }
                } else if (it.voiceModeType == 2) {
                    voiceModeId = it.id.toInt()
                    soundVoice(it)
                } else if (!TextUtils.isEmpty(it.voiceType)) {
                    mViewModel.bytedanceUnidirectional(
                        binding.etContent.text.toString(),
                        it.voiceType
                    )
                } else {
                    GsonUtils.toJson(CustomPayload(it.desc))
                }
            }
        }
        //用于判断用户是否满意
        mViewModel.textSatisfyTypeResult.observe(this) {
            // Either satisfaction answer marks the user as satisfied and hides viewTitle.
            SPUtils.textSatisfied = true
            binding.viewTitle.gone()
        }
        //上传文件
        mViewModel.uploadFileResult.observe(this) {
            // Builds the save form from the current item's id and the clip path. The file name is
            // the part after the last "/", for example ".../A.mp3" gives "A.mp3". The form also
            // carries the text-voice source type, the uploaded full URL and the mp3 duration.
            val map = mutableMapOf<String, Any>()
            currentItem?.let { item ->
                map["voice_mode_id"] = item.id.toString()
            }
            seniorVoicePath?.let { path ->
                val fileName = path.substring(path.lastIndexOf("/") + 1)
                map["title"] = fileName
                map["source_type"] = VoiceType.TEXT_VOICE.id
                map["voice_file"] = it.result.fullUrl!!
                map["voice_duration"] = "${Mp3DurationFinder.getMp3Duration(path)}"
            }
            mViewModel.saveVoice(map)
        }
        //保存变声结果
        mViewModel.saveVoiceResult.observe(this) {
            // Opens SaveVoiceActivity with the returned id and the satisfaction question, then
            // closes this screen.
            val intent = Intent(this, SaveVoiceActivity::class.java)
            intent.putExtra("id", it.result)
            intent.putExtra("desc", "您对文字变声后的音频满意吗？")
            startActivity(intent)
            finish()
        }
    }

    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        when (view) {
            binding.btnClear -> {
                // Deletes the current clip file, and resets the path only if that file existed.
                // Clearing the box then posts "" and greys the send button through the text
                // listeners.
                if (!TextUtils.isEmpty(seniorVoicePath)) {
                    val file = File(seniorVoicePath)
                    if (file.exists()) {
                        file.delete()
                        seniorVoicePath = ""
                    }
                }
                // Other screens are told on the "清空文字" channel before the box is emptied.
                LiveDataBus.get().with("清空文字").postValue("")
                binding.etContent.setText("")
            }

            binding.btnSave -> {
                if (TextUtils.isEmpty(binding.etContent.text.toString())) {
                    Toaster.show("请输入文字")
                    return
                }
                // Saving needs both text and a clip. uploadFile starts the chain that ends in
                // saveVoice.
                if (!TextUtils.isEmpty(seniorVoicePath)) {
                    mViewModel.uploadFile(seniorVoicePath!!)
                } else {
                    Toaster.show("请选择变声音效")
                }
            }

            binding.btnSend -> {
                if (TextUtils.isEmpty(binding.etContent.text.toString())) {
                    Toaster.show("请输入文字")
                    return
                }
                // Opens a chooser. Choice 0 targets WeChat, choice 1 targets QQ, and choice 2
                // opens the floating ball with the clip.
                if (!TextUtils.isEmpty(seniorVoicePath)) {
                    //设置分享对话框
                    VoiceSendChooseDialog.Builder(this)
                        .setListener(object : VoiceSendChooseDialog.OnListener {
                            override fun onCancel(dialog: BaseDialog?) {
                                super.onCancel(dialog)

                            }

                            override fun onSelected(dialog: BaseDialog?, type: Int) {

                                when (type) {
                                    0 -> {
                                        // When the wechatShare flag is set, WeChat opens and the
                                        // audio worker gets the clip path. Otherwise a WeChat
                                        // share dialog is shown first. The QQ branch follows the
                                        // same pattern with qqShare.
                                        if (SPUtils.wechatShare) {
                                            openWeChat()
                                            startAudioWorker(seniorVoicePath!!)
                                        } else {
                                            showWechatShareDialog(this@TextVoiceActivity, seniorVoicePath!!)
                                        }
                                    }

                                    1 -> {
                                        if (SPUtils.qqShare) {
                                            openQQ()
                                            startAudioWorker(seniorVoicePath!!)
                                        } else {
                                            showQQShareDialog(this@TextVoiceActivity, seniorVoicePath!!)
                                        }
                                    }

                                    2 -> {
                                        //悬浮水球
                                        openFloat(this@TextVoiceActivity, seniorVoicePath!!)
                                    }
                                }
                            }
                        }).show()
                } else {
                    Toaster.show("请选择变声音效")
                }
            }

            binding.btnCancel -> {
                // Cancel sends satisfaction type 2 and confirm sends type 1, both with second
                // argument 1. The result hides viewTitle.
                mViewModel.textSatisfyType(2, 1)
            }

            binding.btnConfirm -> {
                mViewModel.textSatisfyType(1, 1)
            }
        }
    }

    /**
     * Empties SENIOR_DIR so title-named clips do not outlive the screen, and releases the
     * synthesizer set up in initView.
     */
    override fun onDestroy() {
        super.onDestroy()
        //删除高级音色储存文件夹里面的数据
        FileUtil.deleteFilesInFolder(TUIKitConstants.SENIOR_DIR)
        VoiceCompoundUtils.getInstance().release()
    }

}
