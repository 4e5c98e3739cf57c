/*
 * Turns the recorded clip passed in the arguments into one of a set of advanced voice effects,
 * chosen from a category list that fills a four-column grid of voices. Picking a voice either
 * replays a cached mp3 in SENIOR_DIR named after the voice title, or checks free uses and
 * remaining quota and then asks the view model to charge the clip's duration. The
 * seniorDurationResult observer then picks one of four processing routes from the voice's fields.
 * The response observers write the returned audio to SENIOR_DIR and play it. mVoiceNormalBean
 * holds the current playable result and is what the save and send bus events act on, and position,
 * selectionToken and the cached cell views track the selected cell's animation while the
 * collection-manage button is disabled during processing.
 */
package com.calvotix.vip.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.opensource.svgaplayer.view.DynamicImageView
import com.calvotix.vip.AiSound
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.CommonConfigBean
import com.calvotix.vip.app.bean.CustomPayload
import com.calvotix.vip.app.bean.VoiceNormalBean
import com.calvotix.vip.app.bean.VoiceTtsResponse
import com.calvotix.vip.app.bean.VoiceType
import com.calvotix.vip.app.cloud.VoiceCompoundUtils
import com.calvotix.vip.app.dialog.VoiceSendChooseDialog
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.GsonUtils
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.app.utils.Mp3DurationFinder
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.app.utils.VoiceSelectionClearable
import com.calvotix.vip.app.utils.VolumeUtils
import com.calvotix.vip.base.AppFragment
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.databinding.FragmentCustomHighBinding
import com.calvotix.vip.ext.decoration.DividerOrientation
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.getFmodType
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.ext.openQQ
import com.calvotix.vip.ext.openWeChat
import com.calvotix.vip.ext.divider
import com.calvotix.vip.ext.grid
import com.calvotix.vip.ext.vertical
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ui.activity.SaveVoiceActivity
import com.calvotix.vip.ui.activity.VipActivity
import com.calvotix.vip.ui.activity.VoiceCustomActivity
import com.calvotix.vip.ui.adapter.VoiceAdvancedTitleAdapter
import com.calvotix.vip.ui.adapter.VoiceHighContentAdapter
import com.calvotix.vip.ui.viewmodel.VoiceCustomViewModel
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * clearVoiceSelection, required by VoiceSelectionClearable, is the outside entry point for
 * resetting every selection field declared below.
 */
class VoiceCustomHighFragment : AppFragment<FragmentCustomHighBinding, VoiceCustomViewModel>(),
    VoiceSelectionClearable {

    /**
     * Holds the categories; clicking one replaces the content grid's list with that category's
     * voiceList.
     */
    private val mVoiceAdvancedTitleAdapter: VoiceAdvancedTitleAdapter by lazy { VoiceAdvancedTitleAdapter() }
    /**
     * Holds the voices of the current category and also receives collect-manage mode, selection
     * marks and collectType updates.
     */
    private val mVoiceHighContentAdapter: VoiceHighContentAdapter by lazy { VoiceHighContentAdapter() }

    /**
     * Collect-manage mode, toggled by the header button and mirrored into the content adapter.
     */
    private var isCollectManage = false
    /**
     * Path of the recorded input clip; used for original playback, fmod playback, duration
     * charging and the base64 upload route.
     */
    private var voicePath: String = ""
    /**
     * Text that goes with the recording; the TTS routes need it, and when it is empty the duration
     * observer stops with a toast.
     */
    private var voiceText: String? = null
    /**
     * These four output paths are cleared on every item click and when quota runs out;
     * seniorVoicePath is the file written into SENIOR_DIR.
     */
    private var collectionPath: String = ""
    private var changePath: String = ""
    private var backgroundPath: String = ""
    private var seniorVoicePath: String = ""
    /**
     * Views of the selected cell; they are null when the cell is not laid out and are looked up
     * again by bindSelectedItemViews.
     */
    private var mSvgImageView: DynamicImageView? = null
    private var mIvSelector: ImageView? = null
    /**
     * Adapter index of the selected voice, or -1 when nothing is selected.
     */
    private var position = -1
    /**
     * Incremented on every item click so that a delayed fmod finish callback can tell whether its
     * selection is still current.
     */
    private var selectionToken = 0

    /**
     * Current result: type 0 is the untouched recording, 1 a SENIOR_DIR file, 2 a synthesized or
     * rendered file, and 3 an fmod effect that must still be rendered to a file before upload or
     * send.
     */
    internal var mVoiceNormalBean: VoiceNormalBean? = null
    /**
     * The clicked voice, kept so the duration observer can read it after the network round trip.
     */
    private var mBean: CommonConfigBean.AdvanceVoiceListBean.VoiceListBean? = null
    private var mSeniorDesc: String? = null
    /**
     * Copied from mBean.title when the duration result arrives; all response observers use it to
     * name the output file.
     */
    private var mSeniorTitle: String = ""
    /**
     * Sent as voice_mode_id when saving; -1 means no voice is chosen.
     */
    private var voiceModeId = -1
    private var ttsId: Int = 0
    /**
     * Used as voice_type in the TTS request for voiceModeType 4.
     */
    private var speakId: String = ""

    companion object {
        /**
         * Packs the recording path and text into the arguments, which initData reads back by the
         * same keys.
         */
        fun newInstance(path: String, text: String): VoiceCustomHighFragment {
            val args = Bundle()
            args.putString("path", path)
            args.putString("text", text)
            val fragment = VoiceCustomHighFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Reads the arguments, sets up both lists and requests the voice config; the
     * commonConfigListV2Response observer fills the adapters.
     */
    override fun initData(savedInstanceState: Bundle?) {
        // 获取文件路径
        voicePath = getString("path")
        voiceText = getString("text")
        setOnClickListener(binding.ivCollectionOpenAdministration)
        binding.titleRecyclerview.apply {
            vertical()
            adapter = mVoiceAdvancedTitleAdapter
        }
        binding.contentRecyclerview.apply {
            grid(4)
            divider {
                setColor(getColorExt(R.color.transparent))
                setStartVisible(false)
                setEndVisible(false)
                setOrientation(DividerOrientation.GRID)
            }
            adapter = mVoiceHighContentAdapter
        }
        // Lets the content adapter show its state view while its list is empty.
        mVoiceHighContentAdapter.isStateViewEnable = true
        mViewModel.commonConfigListV2()
    }

    /**
     * Toggles collect-manage mode; the click is ignored while either player is active, so the mode
     * cannot change under a running selection animation.
     */
    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.iv_collection_open_administration -> {
                if (isVoicePlaying()) return
                isCollectManage = !isCollectManage
                mVoiceHighContentAdapter.isCollectManage = isCollectManage
                binding.ivCollectionOpenAdministration.setImageResource(
                    if (isCollectManage) R.mipmap.ic_collection_exit else R.mipmap.ic_collection_open
                )
                // Puts the selected cell's animation back after the mode switch, or hides it when
                // nothing is playing.
                restoreSelectedItemUi()
            }
        }
    }

    override fun initItemClick() {
        // Collection star: any collectType other than 1 counts as not collected. The local item is
        // flipped before the request is sent, and set redraws the cell; a null id throws at the
        // !!.
        mVoiceHighContentAdapter.addOnDebouncedChildClick(R.id.iv_collection) { _, _, position ->
            val item = mVoiceHighContentAdapter.getItem(position)
            if (item != null) {
                if (item.collectType != 1) {
                    item.collectType = 1
                    mViewModel.saveCollectionVoice(item.id!!, 1)
                } else {
                    item.collectType = 0
                    mViewModel.deleteCollectionVoice(item.id!!, 1)
                }
                mVoiceHighContentAdapter.set(position, item)
            }
        }

        // Category click: the selection position and cached views are dropped so that an old index
        // cannot point into the new list.
        mVoiceAdvancedTitleAdapter.setOnDebouncedItemClick { _, _, position ->
            mVoiceAdvancedTitleAdapter.changeData(position)
            val item = mVoiceAdvancedTitleAdapter.getItem(position)
            this.position = -1
            mSvgImageView = null
            mIvSelector = null
            mVoiceHighContentAdapter.resetData()
            mVoiceHighContentAdapter.submitList(item!!.voiceList)
        }

        // Voice click. The steps run in this order: clear the old cell, record the new selection,
        // disable the manage button, start the selecting animation, then either play from the
        // cache or begin the charging route.
        mVoiceHighContentAdapter.setOnDebouncedItemClick { _, _, position ->
            collectionPath = ""
            changePath = ""
            backgroundPath = ""
            seniorVoicePath = ""
            // findViewHolderForLayoutPosition returns null for a cell that is not laid out, so the
            // safe calls then skip hiding the old animation.
            if (this.position != -1) {
                val viewHolder =
                    mVoiceHighContentAdapter.recyclerView.findViewHolderForLayoutPosition(this.position)
                val svgImageView: DynamicImageView? = viewHolder?.itemView?.findViewById(R.id.svg)
                val ivSelector: ImageView? = viewHolder?.itemView?.findViewById(R.id.iv_selector)
                svgImageView?.gone()
                svgImageView?.stopAnimation()
                ivSelector?.gone()
            }
            this.position = position
            // Any fmod finish callback still pending for an earlier click now sees a token
            // mismatch and does nothing.
            selectionToken++

            mVoiceHighContentAdapter.markSelected(position)

            // Stays disabled until playback finishes or a check below fails and re-enables it.
            setCollectManageClickable(false)
            val viewHolder = mVoiceHighContentAdapter.recyclerView.findViewHolderForLayoutPosition(position)
            mSvgImageView = viewHolder?.itemView?.findViewById(R.id.svg)
            mIvSelector = viewHolder?.itemView?.findViewById(R.id.iv_selector)
            mIvSelector?.gone()
            mSvgImageView?.visibility = View.VISIBLE
            mSvgImageView?.startDynamicAnimation(
                "voice_high_selector.svga",
                "voice_high_selector.svga",
                null
            )

            val item = mVoiceHighContentAdapter.getItem(position)
            if (item != null) {
                mBean = item
                mSeniorDesc = item.desc
                // A null id or ttsId on the item throws here.
                voiceModeId = item.id!!
                ttsId = item.ttsId!!
                speakId = item.speakId
                LiveDataBus.get().with("通用音色id").postValue(item.id)
                LiveDataBus.get().with("通用音色名称").postValue(item.title)
                // Cache lookup by title, for example a title Robot gives SENIOR_DIR/Robot.mp3; a
                // hit plays without spending a free use or quota.
                val path = TUIKitConstants.SENIOR_DIR + File.separator + item.title + ".mp3"
                if (File(path).exists()) {
                    seniorVoicePath = path
                    LiveDataBus.get().with("用于举报语音路径").postValue(seniorVoicePath)
                    if (AudioPlayer.getInstance().isPlaying) {
                        // 停止播放
                        AudioPlayer.getInstance().stopPlay()
                    }
                    if (VolumeUtils.getVolume()) {
                        toastCustomer()
                    }
                    // The cached file becomes the current result, so save and send act on it.
                    mVoiceNormalBean = VoiceNormalBean(1, seniorVoicePath)
                    AudioPlayer.getInstance().startPlay(seniorVoicePath) {
                        showSelectedFinishedUi()
                    }
                } else {
                    mVoiceNormalBean = null
                    // A non-VIP user with no free uses left is sent to VipActivity and the click
                    // stops.
                    if (!isVip() && SPUtils.advanceChangerFreeNum <= 0) {
                        Toaster.show("体验次数已用完，开通会员可享受全部权益")
                        startActivity(VipActivity::class.java)
                        setCollectManageClickable(true)
                        return@setOnDebouncedItemClick
                    }

                    // The counter drops before the duration check; with 1 left it becomes 0 even
                    // if the quota check below then stops, and the next non-VIP click goes to
                    // VipActivity.
                    SPUtils.advanceChangerFreeNum = SPUtils.advanceChangerFreeNum - 1
                    // 调用接口
                    if (SPUtils.advanceChangerDuration <= 0) {
                        Toaster.show("您的剩余高级变声音效已用完，请充值")
                        setCollectManageClickable(true)
                        return@setOnDebouncedItemClick
                    }
                    // The duration is charged in whole seconds because getMp3Duration gives
                    // milliseconds, so 5400 ms is charged as 5; the reply arrives in
                    // seniorDurationResult.
                    mViewModel.seniorDuration(Mp3DurationFinder.getMp3Duration(voicePath) / 1000)
                }
            }
        }
    }

    /**
     * Clears the current result, so save and send events do nothing after returning to the page
     * until a voice is picked again; mBean and position are kept.
     */
    override fun onResume() {
        super.onResume()
        mVoiceNormalBean = null
        mSeniorDesc = ""
        voiceModeId = -1
        seniorVoicePath = ""
    }

    override fun createObserver() {
        // After an upload, the held result is saved with its file name as title, for example
        // .../Robot.mp3 gives Robot.mp3, and its duration in milliseconds as a string.
        mViewModel.uploadFileResult.observe(this) {
            if (mVoiceNormalBean != null) {
                mVoiceNormalBean?.apply {
                    val params = mutableMapOf<String, Any>()
                    params["voice_mode_id"] = voiceModeId // 音色唯一id
                    params["title"] = path.substring(path.lastIndexOf("/") + 1)
                    params["source_type"] = VoiceType.VOICE_SOUND.id
                    params["voice_file"] = it.result.fullUrl
                    params["voice_duration"] = Mp3DurationFinder.getMp3Duration(path).toString()
                    mViewModel.saveVoice(params)
                }
            }
        }

        // A successful save opens SaveVoiceActivity with the saved id and closes the
        // VoiceCustomActivity host.
        mViewModel.saveVoiceResult.observe(this) {
            val intent = Intent(mActivity, SaveVoiceActivity::class.java)
            intent.putExtra("id", it.result)
            intent.putExtra("desc", "您对语音变声后的音频满意吗？")
            startActivity(intent)
            AppManager.getInstance().finishActivity(VoiceCustomActivity::class.java)
        }

        // Save event: the result is captured when the event arrives, and the work runs on a new
        // thread after 200 ms.
        LiveDataBus.get().with("保存通用", String::class.java).observe(viewLifecycleOwner) {
            val bean = mVoiceNormalBean ?: return@observe
            BackgroundTasks.getInstance().postDelayed({
                Thread {
                    if (TextUtils.isEmpty(bean.path)) {
                        Toaster.show("请选择音效")
                        return@Thread
                    }
                    // Tells bus listeners that conversion has started, before the upload or
                    // render.
                    LiveDataBus.get().with("转换等待").postValue("")
                    // An fmod result exists only as a live effect, so it is first rendered into
                    // COLLECTION_DIR under a timestamp name at one-second resolution, and the
                    // rendered file replaces the current result as type 2.
                    if (bean.type == 3) {
                        AiSound.saveSoundAsync(
                            bean.path,
                            TUIKitConstants.COLLECTION_DIR + File.separator + SimpleDateFormat(
                                "yyyyMMddHHmmss",
                                Locale.getDefault()
                            ).format(
                                Date()
                            ) + ".mp3", getFmodType(bean.fmodType), object : AiSound.IAiSoundListener {
                                override fun onFinish(inputSoundPath: String, outputSoundPath: String, type: Int) {
                                    if (File(outputSoundPath).exists()) {
                                        collectionPath = outputSoundPath
                                        mVoiceNormalBean =
                                            VoiceNormalBean(2, outputSoundPath)
                                        LiveDataBus.get().with("用于举报语音路径").postValue(collectionPath)
                                        mViewModel.uploadFile(outputSoundPath)
                                    } else {
                                        Toaster.show("保存失败")
                                    }
                                }

                                override fun onError(msg: String) {
                                    Toaster.show(msg)
                                }
                            })
                    } else {
                        // The other result types are already files and are uploaded directly;
                        // uploadFileResult continues the save.
                        mViewModel.uploadFile(bean.path)
                    }
                }.start()
            }, 200)
        }

        // Send event: fmod results are rendered behind the loading dialog first, and other results
        // open the send dialog with their existing path.
        LiveDataBus.get().with("通用发送", String::class.java).observe(viewLifecycleOwner) {
            if (mVoiceNormalBean == null) return@observe
            if (TextUtils.isEmpty(mVoiceNormalBean!!.path)) {
                Toaster.show("请选择音效")
                return@observe
            }
            if (mVoiceNormalBean!!.type == 3) {
                showDialog()
                AiSound.saveSoundAsync(
                    mVoiceNormalBean!!.path,
                    TUIKitConstants.COLLECTION_DIR + File.separator + SimpleDateFormat(
                        "yyyyMMddHHmmss",
                        Locale.getDefault()
                    ).format(
                        Date()
                    ) + ".mp3", getFmodType(mVoiceNormalBean!!.fmodType), object : AiSound.IAiSoundListener {
                        override fun onFinish(inputSoundPath: String, outputSoundPath: String, type: Int) {
                            showSendDialog(outputSoundPath)
                            hideDialog()
                        }

                        override fun onError(msg: String) {
                            Toaster.show(msg)
                            hideDialog()
                        }
                    })
            } else {
                showSendDialog(mVoiceNormalBean!!.path)
            }
        }

        // Drops the category whose className is "收藏音色" and preselects the first remaining one; if
        // its voiceList is null or empty, the content grid is left unchanged.
        mViewModel.commonConfigListV2Response.observe(this) {
            val advanceVoiceList = arrayListOf<CommonConfigBean.AdvanceVoiceListBean>()
            it.advanceVoiceList.forEach { t ->
                if (t.className != "收藏音色") {
                    advanceVoiceList.add(t)
                }
            }
            mVoiceAdvancedTitleAdapter.setData(advanceVoiceList)
            mVoiceAdvancedTitleAdapter.submitList(advanceVoiceList)
            if (advanceVoiceList.isNotEmpty()) {
                mVoiceAdvancedTitleAdapter.changeData(0)
                val item = mVoiceAdvancedTitleAdapter.getItem(0)
                if (item?.voiceList.isNullOrEmpty()) return@observe
                mVoiceHighContentAdapter.submitList(item!!.voiceList)
            }
        }

        // Saving or removing a favourite notifies bus listeners with an empty payload.
        mViewModel.saveCollectionVoiceResult.observe(this) {
            LiveDataBus.get().with("收藏音效变更").postValue("")
        }
        mViewModel.deleteCollectionVoiceResult.observe(this) {
            LiveDataBus.get().with("收藏音效变更").postValue("")
        }

        // Only an integer payload is used: that voice id is marked not collected in both adapters,
        // and a non-numeric payload returns early.
        LiveDataBus.get().with("收藏音效变更", String::class.java).observe(viewLifecycleOwner) {
            val id = it.toIntOrNull() ?: return@observe
            updateCollectTypeById(id, 0)
        }

        // Charging result. A negative remaining quota stops everything, while 0 passes. The route
        // is then chosen by voiceModeType: 4 means TTS, 2 means local playback or synthesis, a
        // non-empty voiceType means the voiceType request, and anything else uploads the recording
        // as base64.
        mViewModel.seniorDurationResult.observe(this) {
            if (it.advance_changer_duration < 0) {
                // 高级变声剩余额度已用完
                collectionPath = ""
                changePath = ""
                backgroundPath = ""
                seniorVoicePath = ""
                Toaster.show("您的剩余高级变声音效已用完，请充值")
                setCollectManageClickable(true)
                return@observe
            }
            if (TextUtils.isEmpty(voiceText)) {
                Toaster.show("您的录音文件有问题，请检查之后重新录制！")
                setCollectManageClickable(true)
                return@observe
            }
            // mBean is null after clearVoiceSelection, so a result that arrives after a reset is
            // dropped.
            if (mBean == null) return@observe
            mSeniorTitle = mBean!!.title

            // 高级变声额度充足
            if (mBean!!.voiceModeType == 4) {
                // With an empty speakId nothing is requested.
                if (!TextUtils.isEmpty(speakId)) {
                    if (!TextUtils.isEmpty(voiceText)) {
                        // Builds the app, user, audio and request sections as JSON, with a fresh
                        // UUID as reqid on every call, and sends them as a string; the reply
                        // arrives in getVoiceTTsResult.
                        val mCountObject = JSONObject()

                        val app = JSONObject()
                        app.put("appid", "YOUR_APP_ID")
                        app.put("token", "YOUR_ACCESS_TOKEN")
                        app.put("cluster", "volcano_icl")

                        val user = JSONObject()
                        user.put("uid", SPUtils.userId)

                        val audio = JSONObject()
                        audio.put("voice_type", speakId)
                        audio.put("encoding", "mp3")
                        audio.put("speed_ratio", "1")

                        val request = JSONObject()
                        request.put("reqid", UUID.randomUUID().toString())
                        request.put("text", voiceText)
                        request.put("operation", "query")

                        mCountObject.put("app", app)
                        mCountObject.put("user", user)
                        mCountObject.put("audio", audio)
                        mCountObject.put("request", request)
                        mViewModel.getTTsVoice(mCountObject.toString())
                    } else {
                        speakId = ""
                        Toaster.show("您的录音文件有问题，请检查之后重新录制！")
                    }
                }
            } else if (mBean!!.voiceModeType == 2) {
                // Local route: voiceModeId is taken again from mBean before playing.
                voiceModeId = mBean!!.id!!
                soundVoice(mBean!!)
            } else if (!TextUtils.isEmpty(mBean!!.voiceType)) {
                // voiceText is non-empty here because the check above returned otherwise.
                mViewModel.bytedanceUnidirectional(voiceText!!, mBean!!.voiceType)
            } else {
                // The voice's desc is wrapped in the payload and the recording file is sent as
                // base64.
                val payload = GsonUtils.toJson(CustomPayload(mBean!!.desc))
                val audio = FileUtil.fileToBase64(voicePath)
                mViewModel.changeVoiceSamiInvoke(payload, audio)
            }
        }
        // All three response handlers decode base64 into SENIOR_DIR/<mSeniorTitle>.mp3 and play
        // it, so the title of the voice the request was sent for names the file. A missing or
        // empty body only shows a toast.
        mViewModel.getVoiceTTsResult.observe(this) {
            // Parses the raw reply; if parsing fails or data is empty, only a toast is shown.
            val voiceTtsResponse = GsonUtils.jsonToBean(it, VoiceTtsResponse::class.java)
            hideDialog()
            if (voiceTtsResponse == null || TextUtils.isEmpty(voiceTtsResponse.data)) {
                Toaster.show("未识别到录音，请确保网络连接正常。并重新录音")
                return@observe
            }
            val path = TUIKitConstants.SENIOR_DIR + File.separator + mSeniorTitle + ".mp3"
            seniorVoicePath = path
            FileUtil.base64ToFile(voiceTtsResponse.data, path)
            // Existence is checked after the decode, so a failed write skips playback and leaves
            // the previous result in place.
            if (File(path).exists()) {
                LiveDataBus.get().with("用于举报语音路径").postValue(seniorVoicePath)
                if (AudioPlayer.getInstance().isPlaying) {
                    // 停止播放
                    AudioPlayer.getInstance().stopPlay()
                }
                if (VolumeUtils.getVolume()) {
                    toastCustomer()
                }
                mVoiceNormalBean = VoiceNormalBean(1, seniorVoicePath)
                AudioPlayer.getInstance().startPlay(seniorVoicePath) {
                    showSelectedFinishedUi()
                }
            }
        }
        // Same as the TTS handler, but the body is read from data without parsing.
        mViewModel.seniorVoiceResponse.observe(viewLifecycleOwner) {
            hideDialog()
            if (TextUtils.isEmpty(it.data)) {
                Toaster.show("未识别到录音，请确保网络连接正常。并重新录音")
                return@observe
            }
            val path = TUIKitConstants.SENIOR_DIR + File.separator + mSeniorTitle + ".mp3"
            seniorVoicePath = path
            FileUtil.base64ToFile(it.data, path)
            if (File(path).exists()) {
                LiveDataBus.get().with("用于举报语音路径").postValue(seniorVoicePath)
                if (AudioPlayer.getInstance().isPlaying) {
                    // 停止播放
                    AudioPlayer.getInstance().stopPlay()
                }
                if (VolumeUtils.getVolume()) {
                    toastCustomer()
                }
                mVoiceNormalBean = VoiceNormalBean(1, seniorVoicePath)
                AudioPlayer.getInstance().startPlay(seniorVoicePath) {
                    showSelectedFinishedUi()
                }
            }
        }
        // Same handling, with the audio read from audioBase64.
        mViewModel.bytedanceUnidirectionalResponse.observe(viewLifecycleOwner) {
            hideDialog()
            if (TextUtils.isEmpty(it.audioBase64)) {
                Toaster.show("未识别到录音，请确保网络连接正常。并重新录音")
                return@observe
            }
            val path = TUIKitConstants.SENIOR_DIR + File.separator + mSeniorTitle + ".mp3"
            seniorVoicePath = path

            FileUtil.base64ToFile(it.audioBase64!!, path)
            if (File(path).exists()) {
                LiveDataBus.get().with("用于举报语音路径").postValue(seniorVoicePath)
                if (AudioPlayer.getInstance().isPlaying) {
                    // 停止播放
                    AudioPlayer.getInstance().stopPlay()
                }
                if (VolumeUtils.getVolume()) {
                    toastCustomer()
                }
                mVoiceNormalBean = VoiceNormalBean(1, seniorVoicePath)
                AudioPlayer.getInstance().startPlay(seniorVoicePath) {
                    showSelectedFinishedUi()
                }
            }
        }
    }

    /**
     * Send dialog: choice 0 is WeChat, 1 is QQ and 2 is the floating window. When the share flag
     * for WeChat or QQ is set, that app is opened and startAudioWorker runs with the path;
     * otherwise the matching share dialog is shown first.
     */
    internal fun showSendDialog(path: String) {
        mActivity?.let { context ->
            VoiceSendChooseDialog.Builder(context)
                .setListener(object : VoiceSendChooseDialog.OnListener {
                    override fun onCancel(dialog: BaseDialog?) {
                        super.onCancel(dialog)
                    }

                    override fun onSelected(dialog: BaseDialog?, type: Int) {
                        when (type) {
                            0 -> {
                                if (SPUtils.wechatShare) {
                                    openWeChat()
                                    startAudioWorker(path)
                                } else {
                                    showWechatShareDialog(context, path)
                                }
                            }

                            1 -> {
                                if (SPUtils.qqShare) {
                                    openQQ()
                                    startAudioWorker(path)
                                } else {
                                    showQQShareDialog(context, path)
                                }
                            }

                            2 -> {
                                openFloat(context, path)
                            }
                        }
                    }
                })
                .show()
        }
    }

    /**
     * Local route, chosen by desc. "原声" plays the recording unchanged as type 0. "fmod" plays it
     * through AiSound with the effect named by title, as type 3. Any other desc synthesizes speech
     * from voiceText with the item's ttsId.
     */
    private fun soundVoice(mBean: CommonConfigBean.AdvanceVoiceListBean.VoiceListBean) {
        if (AudioPlayer.getInstance().isPlaying) {
            // 停止播放
            AudioPlayer.getInstance().stopPlay()
        }
        if (mBean.desc == "原声") {
            if (!TextUtils.isEmpty(voicePath)) {
                changePath = voicePath
                mVoiceNormalBean = VoiceNormalBean(0, voicePath)
                LiveDataBus.get().with("用于举报语音路径").postValue(voicePath)
                AudioPlayer.getInstance().startPlay(voicePath) {
                    showSelectedFinishedUi()
                }
            }
        } else if (mBean.desc == "fmod") {
            if (!TextUtils.isEmpty(voicePath)) {
                AiSound.playSoundAsync(voicePath, getFmodType(mBean.title))
                mVoiceNormalBean = VoiceNormalBean(3, voicePath, mBean.title)
                LiveDataBus.get().with("用于举报语音路径").postValue(voicePath)
                // The fmod player gives no completion callback here, so the finish UI is scheduled
                // after the recording's length. For example, token 7 is captured; a later click
                // raises it to 8, and the delayed task then skips.
                val token = selectionToken
                BackgroundTasks.getInstance().postDelayed({
                    if (token == selectionToken) showSelectedFinishedUi()
                }, Mp3DurationFinder.getMp3Duration(voicePath))
            }
        } else {
            // Without text there is nothing to synthesize, so the method stops with a toast.
            if (TextUtils.isEmpty(voiceText)) {
                Toaster.show("未识别到录音，请确保网络连接正常。并重新录音")
                return
            }
            if (!TextUtils.isEmpty(voicePath) && !TextUtils.isEmpty(voiceText)) {
                voiceText?.let { s ->
                    synthesizedSpeech(s, mBean.ttsId!!, 1)
                }
            }
        }
    }

    /**
     * Synthesizes text with the online voice voiceId, and an id of 0 or less does nothing. The
     * received bytes are saved under a timestamp name in COLLECTION_DIR when type is 1, otherwise
     * in CHANGE_DIR, and become the current result as type 2.
     */
    private fun synthesizedSpeech(text: String, voiceId: Int, type: Int) {
        if (voiceId <= 0) {
            return
        }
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
                    data: ByteArray,
                    text: String,
                    mId: String,
                    audioCurrent: Int,
                    backgroundAudio: String
                ) {
                    if (type == 1) {
                        collectionPath = FileUtil.saveMp3(
                            TUIKitConstants.COLLECTION_DIR + File.separator + SimpleDateFormat(
                                "yyyyMMddHHmmss",
                                Locale.getDefault()
                            ).format(Date()) + ".mp3", data
                        )
                        mVoiceNormalBean = VoiceNormalBean(2, collectionPath)
                        LiveDataBus.get().with("用于举报语音路径").postValue(collectionPath)
                    } else {
                        changePath = FileUtil.saveMp3(
                            TUIKitConstants.CHANGE_DIR + File.separator + SimpleDateFormat(
                                "yyyyMMddHHmmss",
                                Locale.getDefault()
                            ).format(Date()) + ".mp3", data
                        )
                        mVoiceNormalBean = VoiceNormalBean(2, changePath)
                        LiveDataBus.get().with("用于举报语音路径").postValue(changePath)
                    }
                }

                override fun onSynthesizeDataFailed() {
                    hideDialog()
                }
            })
    }

    /**
     * Writes the new collectType into every category's voiceList, so a category opened later shows
     * it, and into the visible grid, where set redraws each matching cell.
     */
    private fun updateCollectTypeById(id: Int, collectType: Int) {
        // 1. 更新标题适配器中的数据
        mVoiceAdvancedTitleAdapter.items.forEach { adapterData ->
            adapterData.voiceList?.forEach { voiceBean ->
                if (voiceBean.id == id) {
                    voiceBean.collectType = collectType
                }
            }
        }

        // 2. 更新内容适配器中的数据
        fun updateContentAdapter() {
            mVoiceHighContentAdapter.items.forEachIndexed { index, voiceBean ->
                if (voiceBean.id == id) {
                    voiceBean.collectType = collectType
                    mVoiceHighContentAdapter.set(index, voiceBean)
                }
            }
        }

        // 执行更新操作
        updateContentAdapter()
    }

    /**
     * 是否正在播放
     */
    private fun isVoicePlaying(): Boolean {
        // True while either the file player or the fmod player is active.
        return AudioPlayer.getInstance().isPlaying || AiSound.isPlay()
    }

    /**
     * 是否可点击 收藏管理按钮
     */
    private fun setCollectManageClickable(enable: Boolean) {
        binding.ivCollectionOpenAdministration.isEnabled = enable
        binding.ivCollectionOpenAdministration.isClickable = enable
        binding.ivCollectionOpenAdministration.alpha = if (enable) 1f else 0.5f
    }

    /**
     * 获取选中 item 的视图
     */
    private fun bindSelectedItemViews() {
        if (position < 0) {
            mSvgImageView = null
            mIvSelector = null
            return
        }

        val viewHolder =
            mVoiceHighContentAdapter.recyclerView.findViewHolderForLayoutPosition(position)
        mSvgImageView = viewHolder?.itemView?.findViewById(R.id.svg)
        mIvSelector = viewHolder?.itemView?.findViewById(R.id.iv_selector)
    }

    /**
     * 恢复选中状态
     */
    private fun restoreSelectedItemUi() {
        if (position < 0) {
            mSvgImageView = null
            mIvSelector = null
            return
        }

        bindSelectedItemViews()

        if (!AudioPlayer.getInstance().isPlaying && !AiSound.isPlay()) {
            mSvgImageView?.gone()
            mSvgImageView?.stopAnimation()
            mIvSelector?.gone()
            return
        }

        mIvSelector?.gone()
        mSvgImageView?.visibility = View.VISIBLE
        mSvgImageView?.startDynamicAnimation(
            "voice_high_selector.svga",
            "voice_high_selector.svga",
            null
        )
    }

    /**
     * 选中 item 播放完成
     */
    private fun showSelectedFinishedUi() {
        bindSelectedItemViews()
        mSvgImageView?.gone()
        mSvgImageView?.stopAnimation()
        mIvSelector?.gone()
        setCollectManageClickable(true)
    }

    /**
     * 清除选中状态
     */
    override fun clearVoiceSelection() {
        hideDialog()
        mVoiceHighContentAdapter.resetData()
        mVoiceNormalBean = null
        mBean = null
        collectionPath = ""
        changePath = ""
        backgroundPath = ""
        seniorVoicePath = ""
        speakId = ""
        ttsId = 0
        mSeniorDesc = null
        voiceModeId = -1
        position = -1
        mSvgImageView?.gone()
        mSvgImageView?.stopAnimation()
        mIvSelector?.gone()
        mSvgImageView = null
        mIvSelector = null
        setCollectManageClickable(true)
    }

    /**
     * Stops both players when the page pauses and re-enables the manage button, so that it is
     * usable again after returning even if playback was cut off.
     */
    override fun onPause() {
        super.onPause()
        // 暂停页面时，停止播放
        if (AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stopPlay()
        }
        if (AiSound.isPlay()) {
            AiSound.stopSound()
        }
        setCollectManageClickable(true)
    }
}
