/*
 * Lets the user shape the audio at the "path" argument with nine preset effects of one to six
 * sliders each, render the result to an mp3, then save or send it. initData builds the presets
 * through setInitData; tapping a preset calls setSeekData, whose sliders write straight into that
 * preset's child values, and play hands every preset to AiSound.saveCustomSoundAsync, which
 * reports the rendered file into voicePath. Saved combinations load from the view model into a
 * second list and render the same way when tapped. LiveDataBus events "自定义发送" and "自定义保存" start
 * sending or the save chain. AiSound.initSound must run before any render.
 */
package com.calvotix.vip.ui.fragment

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.calvotix.vip.AiSound
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.AddCustomSound
import com.calvotix.vip.app.bean.AddCustomSound.CustomChildVoice
import com.calvotix.vip.app.bean.CustomVoiceResponse
import com.calvotix.vip.app.bean.UploadFileBean
import com.calvotix.vip.app.bean.VoiceType
import com.calvotix.vip.app.dialog.AddCustomVoiceDialog
import com.calvotix.vip.app.dialog.DeleteCustomVoiceDialog
import com.calvotix.vip.app.dialog.VoiceSendChooseDialog
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.GsonUtils
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.app.utils.Mp3DurationFinder
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.base.AppFragment
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.databinding.FragmentCollectionCustomThreeBinding
import com.calvotix.vip.ext.grid
import com.calvotix.vip.ext.divider
import com.calvotix.vip.ext.horizontal
import com.calvotix.vip.ext.setOnSeekBarChangeListener
import com.calvotix.vip.ext.openQQ
import com.calvotix.vip.ext.openWeChat
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.http.LoadStatusEntity
import com.calvotix.vip.ui.activity.SaveVoiceActivity
import com.calvotix.vip.ui.activity.VoiceCustomActivity
import com.calvotix.vip.ui.adapter.CustomSoundAdapter
import com.calvotix.vip.ui.adapter.CustomVoiceAdapter
import com.calvotix.vip.ui.viewmodel.VoiceCustomViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

class VoiceCustomThreeFragment : AppFragment<FragmentCollectionCustomThreeBinding, VoiceCustomViewModel>() {


    /**
     * Preset list that setInitData clears and refills, then handed to mCustomSoundAdapter with
     * submitList. It stays null until initData runs, and the !! reads in setInitData depend on
     * initData creating it first.
     */
    private var mAddCustomSounds: MutableList<AddCustomSound>? = null
    /**
     * Latest list of saved custom voices from customVoiceResult. Its emptiness decides whether
     * linearCustom is shown.
     */
    private var mCustomVoices: List<CustomVoiceResponse>? = null

    private var mAnimationDrawable: AnimationDrawable? = null

    /**
     * Set to true only when a saved custom voice in customRecycle is tapped, and not set back to
     * false anywhere in this class. The two "自定义发送" observers and the "自定义保存" observer branch on
     * it to choose between the tapped saved voice and the voicePath left by the last render.
     */
    private var isSelectCustom = false
    /**
     * Path of the most recently rendered mp3, or null before any render completes. It is written
     * by the OnComplete callbacks of the play button and of the saved-voice click. The send
     * observer and uploadFileResult read it for the file, its title and its duration.
     */
    var voicePath: String? = null

    var deletePos = 0

    /**
     * Source audio path read from the arguments in initData. It is passed to AiSound.initSound, to
     * every saveCustomSoundAsync call as both of its first two arguments, and to
     * mCustomVoiceAdapter.setPath.
     */
    var path = ""

    /**
     * Mirrors the checked state of checkSuperposition and is pushed into mCustomSoundAdapter each
     * time the box is tapped.
     */
    var isOverlay = false

    /**
     * 定制音色
     */
    val mCustomSoundAdapter: CustomSoundAdapter by lazy {
        // Created on first access, which is the binding to binding.recycler in initData. After
        // that, onClick and the six slider listeners read its selected position and its items.
        CustomSoundAdapter()
    }

    /**
     * 自定义音色
     */
    val mCustomVoiceAdapter: CustomVoiceAdapter by lazy {
        // Created on first access when initData binds it to customRecycle. Its selected position
        // indexes the desc that the save and send observers parse.
        CustomVoiceAdapter()
    }

    /**
     * Main-dispatched scope with a plain Job, so its coroutines are not tied to the view
     * lifecycle. onDestroy cancels it, and after that any launch on it, including the relaunches
     * inside render callbacks, no longer runs its body.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Wires every view-model result and bus event for this screen; it relies on the base class
     * calling it with a valid viewLifecycleOwner so each observer stops with the view.
     */
    override fun createObserver() {
        super.createObserver()
        // Fires after setCustomVoice from the add dialog succeeds. Reloading the saved list here
        // is what makes the new combination appear in customRecycle without reopening the screen.
        mViewModel.addCustomerVoiceResult.observe(viewLifecycleOwner) {
            Toaster.show("保存成功")
            mViewModel.getCustomVoice()

        }
        // The list is replaced wholesale on every reload, so both the adapter contents and the
        // visibility of linearCustom always follow the latest server response.
        mViewModel.customVoiceResult.observe(viewLifecycleOwner) {
            mCustomVoices = it
            mCustomVoiceAdapter.submitList(mCustomVoices)
            // The !! assumes the view model never posts a null list. An empty list hides the whole
            // saved-voice row instead of showing an empty strip.
            if (mCustomVoices!!.isNotEmpty()) {
                binding.linearCustom.visibility = View.VISIBLE
            } else {
                binding.linearCustom.visibility = View.GONE
            }
        }

        //选择发送事件
        LiveDataBus.get().with("自定义发送", String::class.java)
            .observe(viewLifecycleOwner) {
                // When a saved voice has been tapped this observer does nothing and the second
                // "自定义发送" observer below renders that voice instead. Both observers receive every
                // event under this key.
                if (isSelectCustom) return@observe
                // Nothing happens while voicePath is still null, for example before the first play
                // render has called OnComplete.
                voicePath?.let { it1 ->
                    val file = File(it1)
                    // The chooser is only offered for a file that is still on disk; a missing file
                    // ends the event silently with no toast.
                    if (file.exists()) {
                        mActivity?.let { it2 ->
                            VoiceSendChooseDialog.Builder(it2).setListener(object :
                                VoiceSendChooseDialog.OnListener {
                                // type is the chooser's option code: 0 is WeChat, 1 is QQ and 2 is
                                // the floating window, as in showSendDialog. Any other value does
                                // nothing.
                                override fun onSelected(dialog: BaseDialog?, type: Int) {
                                    if (type == 0) {

                                        // With the stored WeChat share flag set, the app opens
                                        // WeChat and then starts startAudioWorker on the rendered
                                        // file. Otherwise showWechatShareDialog receives the
                                        // activity and the same path instead. The QQ branch below
                                        // follows the same pattern with the qqShare flag.
                                        if (SPUtils.wechatShare) {
                                            //跳转微信
                                            openWeChat()
                                            it1.let { it3 ->
                                                startAudioWorker(it3)
                                            }
                                        } else {
                                            showWechatShareDialog(it2, it1)
                                        }
                                    } else if (type == 1) {
                                        if (SPUtils.qqShare) {
                                            //跳转QQ
                                            openQQ()
                                            it1.let { it3 ->
                                                startAudioWorker(it3)
                                            }
                                        } else {
                                            showQQShareDialog(it2, it1)
                                        }
                                    } else if (type == 2) {
                                        //悬浮
                                        openFloat(it2, it1)
                                    }
                                }
                            }).show()
                        }
                    }
                }


            }

        //保存
        LiveDataBus.get().with("自定义保存", String::class.java)
            .observe(viewLifecycleOwner) {
                // All of the save work is posted to BackgroundTasks with a delay of 200 ms rather
                // than running inside the observer callback.
                BackgroundTasks.getInstance().postDelayed({
                    // Starts empty, so when no saved voice has been tapped only the toast below
                    // runs and the isNotEmpty check skips the render.
                    var mCustomChildVoices: List<AddCustomSound> = ArrayList()
                    if (isSelectCustom) {
                        //显示转换等待
                        LiveDataBus.get().with("转换等待").postValue("")

                        // Uses the position stored by the click listener on customRecycle, which
                        // sets it before it sets isSelectCustom. The parsed list replaces the
                        // slider presets, so saving renders the stored combination rather than the
                        // grid's current values.
                        val desc = mCustomVoiceAdapter.items[mCustomVoiceAdapter.getSelectedPos()].desc
                        // desc holds a JSON list of AddCustomSound with its quotes stored as
                        // &quot;. They are turned back into real quotes before parsing. Changing
                        // the escaping on either side breaks parsing here.
                        mCustomChildVoices = GsonUtils.jsonToList(
                            desc.replace("&quot;", "\""),
                            AddCustomSound::class.java
                        )
                    } else {
                        // The toast is the only result here; no render starts and the "转换等待" event
                        // is not posted.
                        Toaster.show("请选择自定义音色")
                    }

                    // The render and its callback run on a plain thread. SoundConvertListener
                    // records the file and starts the upload, which drives uploadFileResult, then saveVoice,
                    // then saveVoiceResult.
                    if (mCustomChildVoices.isNotEmpty()) {
                        Thread {
                            // The pattern yyyyMMddHHmmss gives a 14-digit name that only changes
                            // once per second, so two renders started within the same second get
                            // the same file name in TEMPORARY_TEXT_RECORD_DIR.
                            val savePath =
                                TUIKitConstants.TEMPORARY_TEXT_RECORD_DIR + File.separator + SimpleDateFormat(
                                    "yyyyMMddHHmmss",
                                    Locale.getDefault()
                                ).format(Date()) + ".mp3"
                            // The call is made from the new Thread above, so any waiting inside it
                            // stays off the thread that posted the task.
                            AiSound.saveCustomSoundAsync(
                                path,
                                path,
                                savePath,
                                mCustomChildVoices,
                                SoundConvertListener(this@VoiceCustomThreeFragment)
                            )
                        }.start()
                    }
                }, 200)
            }


        //发送
        LiveDataBus.get().with("自定义发送", String::class.java)
            .observe(viewLifecycleOwner) {
                // Second observer on the same "自定义发送" key. It renders only when a saved voice has
                // been tapped; when isSelectCustom is false it just shows the toast, while the
                // observer above offers the chooser for voicePath.
                var mCustomChildVoices: List<AddCustomSound> = ArrayList()
                if (isSelectCustom) {
                    //显示转换等待
                    LiveDataBus.get().with("转换等待").postValue("")

                    // The desc of the tapped saved voice is parsed with the same &quot; unescaping
                    // used by the save observer, so both paths read the stored format identically.
                    val desc = mCustomVoiceAdapter.items[mCustomVoiceAdapter.getSelectedPos()].desc
                    mCustomChildVoices = GsonUtils.jsonToList(
                        desc.replace("&quot;", "\""),
                        AddCustomSound::class.java
                    )
                } else {
                    Toaster.show("请选择自定义音色")
                }
                // An empty parsed list, whether from no selection or from a desc holding an empty
                // JSON array, skips the render.
                if (mCustomChildVoices.isNotEmpty()) {
                    // Same render as the save path, run directly from the observer without the 200
                    // ms delay, but its result goes to SoundConvertUiListener instead of
                    // SoundConvertListener, so what follows the render differs from the save
                    // chain.
                    Thread {
                        val savePath =
                            TUIKitConstants.TEMPORARY_TEXT_RECORD_DIR + File.separator + SimpleDateFormat(
                                "yyyyMMddHHmmss",
                                Locale.getDefault()
                            ).format(Date()) + ".mp3"
                        AiSound.saveCustomSoundAsync(
                            path,
                            path,
                            savePath,
                            mCustomChildVoices,
                            SoundConvertUiListener(this@VoiceCustomThreeFragment)
                        )
                    }.start()
                }
            }

        // Second step of the save chain: once the rendered mp3 has been uploaded, its URL and
        // metadata are packed into the form map for saveVoice.
        mViewModel.uploadFileResult.observe(viewLifecycleOwner) {
            val map = mutableMapOf<String, Any>()
            // voice_mode_id is always the string "1", whichever presets or saved voice produced
            // the file.
            map["voice_mode_id"] = "1"

            // If voicePath is null the map carries only voice_mode_id and saveVoice is still
            // called with it.
            voicePath?.let { path ->
                map["title"] = path.substring(path.lastIndexOf("/") + 1)
                map["source_type"] = VoiceType.VOICE_SOUND.id
                map["voice_file"] = it.result.fullUrl
                // The duration is read from the local file rather than the uploaded copy and is
                // sent as a string.
                val duration = Mp3DurationFinder.getMp3Duration(path)
                map["voice_duration"] = duration.toString()
            }
            // saveVoice runs even when voicePath was null, in which case only voice_mode_id is
            // sent.
            mViewModel.saveVoice(map)
        }

        // Last step of the save chain: the id returned by saveVoice goes to SaveVoiceActivity, and
        // the hosting VoiceCustomActivity is finished through AppManager.
        mViewModel.saveVoiceResult.observe(viewLifecycleOwner) {
            // mActivity is passed to the Intent as is, so this relies on the fragment still being
            // attached when the result arrives.
            val intent = Intent(mActivity, SaveVoiceActivity::class.java)
            intent.putExtra("id", it.result)
            intent.putExtra("desc", "您对语音变声后的音频满意吗？")
            startActivity(intent)
            // The new activity is started before VoiceCustomActivity is finished, so the user
            // moves straight to the save screen instead of back to an earlier one.
            AppManager.getInstance()
                .finishActivity(VoiceCustomActivity::class.java)
        }


    }

    /**
     * Any failed view-model request dismisses the loading dialog after the base class handles the
     * error, so a network failure does not leave the dialog on screen.
     */
    override fun onRequestError(loadStatus: LoadStatusEntity) {
        super.onRequestError(loadStatus)
        hideDialog()
    }

    /**
     * 发送
     * 0微信
     * 1QQ
     * 2悬浮
     */
    fun showSendDialog(path: String) {
        // Does nothing when the fragment has no activity. Otherwise it offers the same three
        // targets as the "自定义发送" observer, but for the path given by the caller rather than
        // voicePath, and without checking that the file exists.
        mActivity?.let { it1 ->
            VoiceSendChooseDialog.Builder(it1)
                .setListener(object : VoiceSendChooseDialog.OnListener {
                    override fun onSelected(dialog: BaseDialog?, type: Int) {
                        // Unlisted type values fall through the when and close nothing.
                        when (type) {
                            0 -> {  //判断有没有微信分享权限
                                if (SPUtils.wechatShare) {
                                    //跳转微信
                                    openWeChat()
                                    startAudioWorker(path)
                                } else {
                                    showWechatShareDialog(it1, path)
                                }
                            }
                            1 -> {  //判断有没有QQ分享权限
                                if (SPUtils.qqShare) {
                                    //跳转QQ
                                    openQQ()
                                    startAudioWorker(path)
                                } else {
                                    showQQShareDialog(it1, path)
                                }
                            }
                            2 -> {  //悬浮
                                openFloat(it1, path)
                            }
                        }

                    }

                }).show()

        }
    }

    /**
     * Sends the file as the multipart field "file" to /api/common/upload and returns the parsed
     * UploadFileBean. Any failure shows its message as a toast and returns null, so callers must
     * handle null instead of catching.
     */
    private suspend fun uploadVoiceFile(file: String): UploadFileBean? {
        val await = RxHttp.postForm("/api/common/upload")
            .addFile("file", file)
            .toAwaitResponse<UploadFileBean>()
        // The request is only described by the builder above and is sent when await() runs, so
        // this try covers the network call itself.
        return try {
            await.await()
        } catch (e: Throwable) {
            Toaster.show(e.message)
            null
        }
    }


    /**
     * Left empty; all view setup runs in initData, after the arguments can be read.
     */
    override fun initView() {

    }

    /**
     * Order matters here: path must be read before AiSound.initSound and setPath, and both lists
     * must exist before setInitData fills them.
     */
    override fun initData(savedInstanceState: Bundle?) {

        // newInstance always stores "path", so the !! only fails if the fragment is created some
        // other way without that argument.
        path = getString("path")!!
        setOnClickListener(binding.btnReset, binding.btnPlay, binding.btnAdd)
        // The lists must exist before setInitData, whose !! calls clear and fill mAddCustomSounds.
        mAddCustomSounds = mutableListOf()
        mCustomVoices = mutableListOf()
        setInitData()

        // Called once per fragment with the source path, before any of the render calls that take
        // the same path.
        AiSound.initSound(path)
        binding.recycler.apply {
            // A four-column grid, so the nine presets lay out as rows of 4, 4 and 1.
            grid(4)
            divider { setDivider(10, true) }
            adapter = mCustomSoundAdapter
        }
        // -1 marks no selected preset; btn_play and btn_add both refuse to act while it is -1, and
        // the slider listeners depend on a real position being set before they fire.
        mCustomSoundAdapter.setSelectedPos(-1)
        mCustomSoundAdapter.submitList(mAddCustomSounds)

        binding.customRecycle.apply {
            horizontal()
            divider { setDivider(10, true) }
            adapter = mCustomVoiceAdapter
        }
        // -1 here means no saved voice is highlighted, matching isSelectCustom starting as false.
        mCustomVoiceAdapter.setSelectedPos(-1)
        mCustomVoiceAdapter.submitList(mCustomVoices)
        // The adapter receives the same source path used for rendering.
        mCustomVoiceAdapter.setPath(this.path)

        // Tapping a preset toggles it: a second tap on a selected preset hides the sliders, and a
        // tap on an unselected one opens its sliders and makes it the position every slider edits.
        mCustomSoundAdapter.setOnDebouncedItemClick { _, _, position ->
            val item = mCustomSoundAdapter.getItem(position)
            item?.apply {
                // Only the tapped item's isSelect flag changes; the adapter's selected position,
                // not these flags, decides which preset the sliders write into.
                if (this.isSelect) {
                    //隐藏
                    binding.linearSeek.visibility = View.GONE
                    mCustomSoundAdapter.setSelectedPos(-1)
                    mCustomSoundAdapter.set(position, this.setSelect(false))
                    mCustomSoundAdapter.notifyDataSetChanged()
                } else {
                    // The adapter position is passed as the type, so setSeekData picks its branch
                    // by position. Tapping the preset at position 3, the six-control "混响" entry,
                    // shows all six sliders.
                    setSeekData(this, position)
                    mCustomSoundAdapter.setSelectedPos(position)
                    // setSelect returns the item itself, so the same object is written back at its
                    // position with the new flag before the whole list is redrawn.
                    mCustomSoundAdapter.set(position, this.setSelect(true))
                    mCustomSoundAdapter.notifyDataSetChanged()
                }
            }

        }

        //自定义音色
        mCustomVoiceAdapter.setOnDebouncedItemClick { _, _, position ->
            isSelectCustom = true
            // Runs on the main dispatcher. The highlight is updated first so the user sees which
            // saved voice is being rendered.
            coroutineScope.launch {
                mCustomVoiceAdapter.setSelectedPos(position)
                mCustomVoiceAdapter.notifyDataSetChanged()
                //显示转换中
                LiveDataBus.get().with("转换等待").postValue("")
                // Indexed by the clicked position, not by getSelectedPos, though both are equal
                // here because setSelectedPos ran just above.
                val desc = mCustomVoiceAdapter.items[position].desc
                // Uses the same &quot; unescaping as the save and send observers before parsing
                // desc.
                val list = GsonUtils.jsonToList(desc.replace("&quot;", "\""), AddCustomSound::class.java)
                val savePath = TUIKitConstants.TEMPORARY_TEXT_RECORD_DIR + File.separator + SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date()) + ".mp3"
                // Only OnComplete has an effect, storing the rendered path in voicePath for a
                // later send; OnCancel and OnError do nothing, and nothing in this listener reacts
                // to the earlier "转换等待" post.
                AiSound.saveCustomSoundAsync(path, path, savePath, list, object : AiSound.IAiSoundListener {
                    override fun OnComplete(saveStatus: Int, sPath: String?) {
                        voicePath = sPath
                    }

                    override fun OnCancel() {}

                    override fun OnError(s: String?) {}

                })
            }

        }

        // A long press opens the delete dialog with DeleteVoiceListener, which receives this
        // fragment and the pressed position.
        mCustomVoiceAdapter.setOnItemLongClickListener { _, _, position ->
            DeleteCustomVoiceDialog.Builder(requireContext()).setListener(DeleteVoiceListener(this@VoiceCustomThreeFragment, position)).show()
            // Returning true marks the long press as handled.
            true
        }

        // Slider n writes into childVoice[n-1] of the selected preset. With the "音色" preset
        // selected, moving seekOne to 150 stores 150 in its only child, and the next play render
        // uses it because play passes the adapter items.
        binding.seekOne.setOnSeekBarChangeListener { progress ->
            binding.tvSeekValueOne.text = "$progress"
            // The !! and the fixed child index rely on setSeekData showing only as many sliders as
            // the selected preset has children and on a preset being selected.
            val item = mCustomSoundAdapter.getItem(mCustomSoundAdapter.getSelectedPos())!!
            (item.childVoice[0] as CustomChildVoice).setChildValue(progress)
        }
        binding.seekTwo.setOnSeekBarChangeListener { progress ->
            binding.tvSeekValueTwo.text = "$progress"
            val item = mCustomSoundAdapter.getItem(mCustomSoundAdapter.getSelectedPos())!!
            (item.childVoice[1] as CustomChildVoice).setChildValue(progress)
        }
        binding.seekThree.setOnSeekBarChangeListener { progress ->
            binding.tvSeekValueThree.text = "$progress"
            val item = mCustomSoundAdapter.getItem(mCustomSoundAdapter.getSelectedPos())!!
            (item.childVoice[2] as CustomChildVoice).setChildValue(progress)
        }
        binding.seekFour.setOnSeekBarChangeListener { progress ->
            binding.tvSeekValueFour.text = "$progress"
            val item = mCustomSoundAdapter.getItem(mCustomSoundAdapter.getSelectedPos())!!
            (item.childVoice[3] as CustomChildVoice).setChildValue(progress)
        }
        binding.seekFive.setOnSeekBarChangeListener { progress ->
            binding.tvSeekValueFive.text = "$progress"
            val item = mCustomSoundAdapter.getItem(mCustomSoundAdapter.getSelectedPos())!!
            (item.childVoice[4] as CustomChildVoice).setChildValue(progress)
        }
        binding.seekSix.setOnSeekBarChangeListener { progress ->
            binding.tvSeekValueSix.text = "$progress"
            val item = mCustomSoundAdapter.getItem(mCustomSoundAdapter.getSelectedPos())!!
            (item.childVoice[5] as CustomChildVoice).setChildValue(progress)
        }

        //叠加
        binding.checkSuperposition.setOnClickListener {
            // The checkbox state is read after the click has toggled it, so isOverlay holds the
            // new value.
            isOverlay = binding.checkSuperposition.isChecked

            // Only the adapter receives the flag; it is not passed to the render calls in this
            // class.
            mCustomSoundAdapter.setIsOverlay(isOverlay)
            mCustomSoundAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Rebuilds the nine default presets in a fixed order and ends by asking the view model for the
     * saved list. btn_reset calls it too, so a reset also refetches the saved voices.
     */
    private fun setInitData() {
        // Clearing first lets btn_reset reuse the same list object and get default values rather
        // than appended duplicates.
        mAddCustomSounds!!.clear()

        // Each CustomChildVoice holds a key numbered from 1 within its preset, a default value, a
        // minimum, a maximum and a label. setSeekData copies the range and value into a slider.
        val mCustomChildVoices1 = mutableListOf<CustomChildVoice>()

        // The default 50 sits in the middle of 0 to 100, so the slider opens halfway.
        val customChildVoice1 = CustomChildVoice()
            .setChildKey(1)
            .setChildValue(50)
            .setMinValue(0)
            .setMaxValue(100)
            .setChildName("音调")
        mCustomChildVoices1.add(customChildVoice1)
        val customChildVoice2 = CustomChildVoice()
            .setChildKey(2)
            .setChildValue(50)
            .setMinValue(0)
            .setMaxValue(100)
            .setChildName("语速")
        mCustomChildVoices1.add(customChildVoice2)

        val mCustomChildVoices2 = mutableListOf<CustomChildVoice>()
        val customChildVoice3 = CustomChildVoice()
            .setChildKey(1)
            .setChildValue(100)
            .setMinValue(50)
            .setMaxValue(200)
            .setChildName("音色")
        mCustomChildVoices2.add(customChildVoice3)

        val mCustomChildVoices3 = mutableListOf<CustomChildVoice>()
        // The default 500 is above the 0 to 100 range of most other controls, which is why
        // setSeekData sets max before progress.
        val customChildVoice4 = CustomChildVoice()
            .setChildKey(1)
            .setChildValue(500)
            .setMinValue(10)
            .setMaxValue(1000)
            .setChildName("延迟")
        mCustomChildVoices3.add(customChildVoice4)
        val customChildVoice5 = CustomChildVoice()
            .setChildKey(2)
            .setChildValue(50)
            .setMinValue(0)
            .setMaxValue(100)
            .setChildName("衰减")
        mCustomChildVoices3.add(customChildVoice5)
        // A range of -80 to 10 with default 9 is only reachable where SeekBar.setMin is applied;
        // on older APIs the bar runs from 0 to 10.
        val customChildVoice6 = CustomChildVoice()
            .setChildKey(3)
            .setChildValue(9)
            .setMinValue(-80)
            .setMaxValue(10)
            .setChildName("音量")
        mCustomChildVoices3.add(customChildVoice6)

        val mCustomChildVoices4 = mutableListOf<CustomChildVoice>()
        // The widest range in the set, 100 to 20000, with the value 1500 as the default.
        val customChildVoice7 = CustomChildVoice()
            .setChildKey(1)
            .setChildValue(1500)
            .setMinValue(100)
            .setMaxValue(20000)
            .setChildName("衰减时间")
        mCustomChildVoices4.add(customChildVoice7)
        val customChildVoice8 = CustomChildVoice()
            .setChildKey(2)
            .setChildValue(40)
            .setMinValue(0)
            .setMaxValue(100)
            .setChildName("混响延迟")
        mCustomChildVoices4.add(customChildVoice8)
        val customChildVoice9 = CustomChildVoice()
            .setChildKey(3)
            .setChildValue(100)
            .setMinValue(0)
            .setMaxValue(100)
            .setChildName("扩散密度")
        mCustomChildVoices4.add(customChildVoice9)
        val customChildVoice10 = CustomChildVoice()
            .setChildKey(4)
            .setChildValue(0)
            .setMinValue(-36)
            .setMaxValue(12)
            .setChildName("低频增益")
        mCustomChildVoices4.add(customChildVoice10)
        val customChildVoice11 = CustomChildVoice()
            .setChildKey(5)
            .setChildValue(-6)
            .setMinValue(-80)
            .setMaxValue(20)
            .setChildName("湿电平")
        mCustomChildVoices4.add(customChildVoice11)
        val customChildVoice12 = CustomChildVoice()
            .setChildKey(6)
            .setChildValue(0)
            .setMinValue(-80)
            .setMaxValue(20)
            .setChildName("干电平")
        mCustomChildVoices4.add(customChildVoice12)


        // Three controls for the fifth preset; setSeekData's branch 4 shows exactly three sliders
        // to match.
        val mCustomChildVoices5 = mutableListOf<CustomChildVoice>()
        val customChildVoice13 = CustomChildVoice()
            .setChildKey(1)
            .setChildValue(1)
            .setMinValue(0)
            .setMaxValue(100)
            .setChildName("音量")
        mCustomChildVoices5.add(customChildVoice13)
        val customChildVoice14 = CustomChildVoice()
            .setChildKey(2)
            .setChildValue(1)
            .setMinValue(0)
            .setMaxValue(20)
            .setChildName("和弦")
        mCustomChildVoices5.add(customChildVoice14)
        val customChildVoice15 = CustomChildVoice()
            .setChildKey(3)
            .setChildValue(3)
            .setMinValue(0)
            .setMaxValue(100)
            .setChildName("合唱")
        mCustomChildVoices5.add(customChildVoice15)

        val mCustomChildVoices6 = mutableListOf<CustomChildVoice>()
        val customChildVoice16 = CustomChildVoice()
            .setChildKey(1)
            .setChildValue(0)
            .setMinValue(-80)
            .setMaxValue(10)
            .setChildName("低频")
        mCustomChildVoices6.add(customChildVoice16)
        val customChildVoice17 = CustomChildVoice()
            .setChildKey(2)
            .setChildValue(0)
            .setMinValue(-80)
            .setMaxValue(10)
            .setChildName("中频")
        mCustomChildVoices6.add(customChildVoice17)
        val customChildVoice18 = CustomChildVoice()
            .setChildKey(3)
            .setChildValue(0)
            .setMinValue(-80)
            .setMaxValue(10)
            .setChildName("高频")
        mCustomChildVoices6.add(customChildVoice18)

        val mCustomChildVoices7 = mutableListOf<CustomChildVoice>()
        val customChildVoice19 = CustomChildVoice()
            .setChildKey(1)
            .setChildValue(5)
            .setMinValue(1)
            .setMaxValue(20)
            .setChildName("频率")
        mCustomChildVoices7.add(customChildVoice19)
        val customChildVoice20 = CustomChildVoice()
            .setChildKey(2)
            .setChildValue(100)
            .setMinValue(0)
            .setMaxValue(100)
            .setChildName("深度")
        mCustomChildVoices7.add(customChildVoice20)

        // The two filter presets at positions 7 and 8 use identical child lists: a value from 0 to
        // 15000 starting at 5000 and a second from 1 to 10 starting at 1.
        val mCustomChildVoices8 = mutableListOf<CustomChildVoice>()
        val customChildVoice21 = CustomChildVoice()
            .setChildKey(1)
            .setChildValue(5000)
            .setMinValue(0)
            .setMaxValue(15000)
            .setChildName("频率")
        mCustomChildVoices8.add(customChildVoice21)
        val customChildVoice22 = CustomChildVoice()
            .setChildKey(2)
            .setChildValue(1)
            .setMinValue(1)
            .setMaxValue(10)
            .setChildName("Q值")
        mCustomChildVoices8.add(customChildVoice22)

        val mCustomChildVoices9 = mutableListOf<CustomChildVoice>()
        val customChildVoice23 = CustomChildVoice()
            .setChildKey(1)
            .setChildValue(5000)
            .setMinValue(0)
            .setMaxValue(15000)
            .setChildName("频率")
        mCustomChildVoices9.add(customChildVoice23)
        val customChildVoice24 = CustomChildVoice()
            .setChildKey(2)
            .setChildValue(1)
            .setMinValue(1)
            .setMaxValue(10)
            .setChildName("Q值")
        mCustomChildVoices9.add(customChildVoice24)



        // The presets are added with types 1 to 9 in this order, so each adapter position equals
        // its type minus 1. setSeekData branches by position, so reordering these or changing a
        // child count must be matched there.
        mAddCustomSounds!!.add(
            AddCustomSound()
                .setType(1)
                .setIcon(R.mipmap.icon_custom_add_voice1)
                .setName("音调语速")
                .setChildVoice(mCustomChildVoices1)
        )
        mAddCustomSounds!!.add(
            AddCustomSound()
                .setType(2)
                .setIcon(R.mipmap.icon_custom_add_voice2)
                .setName("音色")
                .setChildVoice(mCustomChildVoices2)
        )
        mAddCustomSounds!!.add(
            AddCustomSound()
                .setType(3)
                .setIcon(R.mipmap.icon_custom_add_voice3)
                .setName("回声")
                .setChildVoice(mCustomChildVoices3)
        )
        mAddCustomSounds!!.add(
            AddCustomSound()
                .setType(4)
                .setIcon(R.mipmap.icon_custom_add_voice4)
                .setName("混响")
                .setChildVoice(mCustomChildVoices4)
        )
        mAddCustomSounds!!.add(
            AddCustomSound()
                .setType(5)
                .setIcon(R.mipmap.icon_custom_add_voice5)
                .setName("合唱")
                .setChildVoice(mCustomChildVoices5)
        )
        mAddCustomSounds!!.add(
            AddCustomSound()
                .setType(6)
                .setIcon(R.mipmap.icon_custom_add_voice6)
                .setName("均衡")
                .setChildVoice(mCustomChildVoices6)
        )

        mAddCustomSounds!!.add(
            AddCustomSound()
                .setType(7)
                .setIcon(R.mipmap.icon_custom_add_voice7)
                .setName("颤音")
                .setChildVoice(mCustomChildVoices7)
        )

        mAddCustomSounds!!.add(
            AddCustomSound()
                .setType(8)
                .setIcon(R.mipmap.icon_custom_add_voice8)
                .setName("高通滤波")
                .setChildVoice(mCustomChildVoices8)
        )

        mAddCustomSounds!!.add(
            AddCustomSound()
                .setType(9)
                .setIcon(R.mipmap.icon_custom_add_voice9)
                .setName("低通滤波")
                .setChildVoice(mCustomChildVoices9)
        )

        //获取自定义列表
        mViewModel.getCustomVoice()
    }

    /**
     * type is the adapter position from the click listener, not AddCustomSound.type. Each branch
     * shows as many slider rows as the preset at that position has children: 2, 1, 3, 6, 3, 3, 2,
     * 2 and 2 for positions 0 to 8.
     */
    private fun setSeekData(customSound: AddCustomSound, type: Int) {
        binding.linearSeek.visibility = View.VISIBLE
        // A position outside 0 to 8 matches no branch, leaving linearSeek visible with whatever
        // rows the previous preset set.
        when (type) {
            // Rows not used by this preset are set to GONE so their listeners cannot be reached;
            // those listeners would otherwise index a child that does not exist.
            0 -> {
                binding.linearSeekOne.visibility = View.VISIBLE
                binding.linearSeekTwo.visibility = View.VISIBLE
                binding.linearSeekThree.visibility = View.GONE
                binding.linearSeekFour.visibility = View.GONE
                binding.linearSeekFive.visibility = View.GONE
                binding.linearSeekSix.visibility = View.GONE

                // The label, range and value come from the preset's own child objects, so slider
                // edits made earlier in the session reappear when the preset is reopened.
                binding.tvSeekNameOne.text = (customSound.childVoice[0] as CustomChildVoice).childName
                binding.seekOne.max = (customSound.childVoice[0] as CustomChildVoice).maxValue
                // SeekBar.setMin exists only from API 26 (Android O). Below that the minimum is
                // not applied and the bar's range starts at 0.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekOne.setMin((customSound.childVoice[0] as CustomChildVoice).minValue)
                }
                // Progress is set after max and min so it is not clamped to the previous preset's
                // range. If the "回声" delay, default 500, were applied while max was still 100, the
                // bar would show 100.
                binding.seekOne.progress = (customSound.childVoice[0] as CustomChildVoice).childValue
                binding.tvSeekValueOne.text = "${(customSound.childVoice[0] as CustomChildVoice).childValue}"
                binding.tvSeekNameTwo.text = (customSound.childVoice[1] as CustomChildVoice).childName
                binding.seekTwo.max = (customSound.childVoice[1] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekTwo.setMin((customSound.childVoice[1] as CustomChildVoice).minValue)
                }
                binding.seekTwo.progress = (customSound.childVoice[1] as CustomChildVoice).childValue
                binding.tvSeekValueTwo.text = "${(customSound.childVoice[1] as CustomChildVoice).childValue}"
            }
            // The single-control preset at position 1 shows only the first row.
            1 -> {
                binding.linearSeekOne.visibility = View.VISIBLE
                binding.linearSeekTwo.visibility = View.GONE
                binding.linearSeekThree.visibility = View.GONE
                binding.linearSeekFour.visibility = View.GONE
                binding.linearSeekFive.visibility = View.GONE
                binding.linearSeekSix.visibility = View.GONE
                binding.tvSeekNameOne.text = (customSound.childVoice[0] as CustomChildVoice).childName
                binding.seekOne.max = (customSound.childVoice[0] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekOne.setMin((customSound.childVoice[0] as CustomChildVoice).minValue)
                }
                binding.seekOne.progress = (customSound.childVoice[0] as CustomChildVoice).childValue
                binding.tvSeekValueOne.text = "${(customSound.childVoice[0] as CustomChildVoice).childValue}"

            }
            2 -> {
                binding.linearSeekOne.visibility = View.VISIBLE
                binding.linearSeekTwo.visibility = View.VISIBLE
                binding.linearSeekThree.visibility = View.VISIBLE
                binding.linearSeekFour.visibility = View.GONE
                binding.linearSeekFive.visibility = View.GONE
                binding.linearSeekSix.visibility = View.GONE

                binding.tvSeekNameOne.text = (customSound.childVoice[0] as CustomChildVoice).childName
                binding.seekOne.max = (customSound.childVoice[0] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekOne.setMin((customSound.childVoice[0] as CustomChildVoice).minValue)
                }
                binding.seekOne.progress = (customSound.childVoice[0] as CustomChildVoice).childValue
                binding.tvSeekValueOne.text = "${(customSound.childVoice[0] as CustomChildVoice).childValue}"

                binding.tvSeekNameTwo.text = (customSound.childVoice[1] as CustomChildVoice).childName
                binding.seekTwo.max = (customSound.childVoice[1] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekTwo.setMin((customSound.childVoice[1] as CustomChildVoice).minValue)
                }
                binding.seekTwo.progress = (customSound.childVoice[1] as CustomChildVoice).childValue
                binding.tvSeekValueTwo.text = "${(customSound.childVoice[1] as CustomChildVoice).childValue}"

                binding.tvSeekNameThree.text = (customSound.childVoice[2] as CustomChildVoice).childName
                binding.seekThree.max = (customSound.childVoice[2] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekThree.setMin((customSound.childVoice[2] as CustomChildVoice).minValue)
                }
                binding.seekThree.progress = (customSound.childVoice[2] as CustomChildVoice).childValue
                binding.tvSeekValueThree.text = "${(customSound.childVoice[2] as CustomChildVoice).childValue}"

            }
            // The preset at position 3 is the only one with six controls, so this is the only
            // branch that shows every row.
            3 -> {
                binding.linearSeekOne.visibility = View.VISIBLE
                binding.linearSeekTwo.visibility = View.VISIBLE
                binding.linearSeekThree.visibility = View.VISIBLE
                binding.linearSeekFour.visibility = View.VISIBLE
                binding.linearSeekFive.visibility = View.VISIBLE
                binding.linearSeekSix.visibility = View.VISIBLE

                binding.tvSeekNameOne.text = (customSound.childVoice[0] as CustomChildVoice).childName
                binding.seekOne.max = (customSound.childVoice[0] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekOne.setMin((customSound.childVoice[0] as CustomChildVoice).minValue)
                }
                binding.seekOne.progress = (customSound.childVoice[0] as CustomChildVoice).childValue
                binding.tvSeekValueOne.text = "${(customSound.childVoice[0] as CustomChildVoice).childValue}"

                binding.tvSeekNameTwo.text = (customSound.childVoice[1] as CustomChildVoice).childName
                binding.seekTwo.max = (customSound.childVoice[1] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekTwo.setMin((customSound.childVoice[1] as CustomChildVoice).minValue)
                }
                binding.seekTwo.progress = (customSound.childVoice[1] as CustomChildVoice).childValue
                binding.tvSeekValueTwo.text = "${(customSound.childVoice[1] as CustomChildVoice).childValue}"

                binding.tvSeekNameThree.text = (customSound.childVoice[2] as CustomChildVoice).childName
                binding.seekThree.max = (customSound.childVoice[2] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekThree.setMin((customSound.childVoice[2] as CustomChildVoice).minValue)
                }
                binding.seekThree.progress = (customSound.childVoice[2] as CustomChildVoice).childValue
                binding.tvSeekValueThree.text = "${(customSound.childVoice[2] as CustomChildVoice).childValue}"

                binding.tvSeekNameFour.text = (customSound.childVoice[3] as CustomChildVoice).childName
                binding.seekFour.max = (customSound.childVoice[3] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekFour.setMin((customSound.childVoice[3] as CustomChildVoice).minValue)
                }
                binding.seekFour.progress = (customSound.childVoice[3] as CustomChildVoice).childValue
                binding.tvSeekValueFour.text = "${(customSound.childVoice[3] as CustomChildVoice).childValue}"

                binding.tvSeekNameFive.text = (customSound.childVoice[4] as CustomChildVoice).childName
                binding.seekFive.max = (customSound.childVoice[4] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekFive.setMin((customSound.childVoice[4] as CustomChildVoice).minValue)
                }
                binding.seekFive.progress = (customSound.childVoice[4] as CustomChildVoice).childValue
                binding.tvSeekValueFive.text = "${(customSound.childVoice[4] as CustomChildVoice).childValue}"

                binding.tvSeekNameSix.text = (customSound.childVoice[5] as CustomChildVoice).childName
                binding.seekSix.max = (customSound.childVoice[5] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekSix.setMin((customSound.childVoice[5] as CustomChildVoice).minValue)
                }
                binding.seekSix.progress = (customSound.childVoice[5] as CustomChildVoice).childValue
                binding.tvSeekValueSix.text = "${(customSound.childVoice[5] as CustomChildVoice).childValue}"
            }
            4 -> {
                binding.linearSeekOne.visibility = View.VISIBLE
                binding.linearSeekTwo.visibility = View.VISIBLE
                binding.linearSeekThree.visibility = View.VISIBLE
                binding.linearSeekFour.visibility = View.GONE
                binding.linearSeekFive.visibility = View.GONE
                binding.linearSeekSix.visibility = View.GONE

                binding.tvSeekNameOne.text = (customSound.childVoice[0] as CustomChildVoice).childName
                binding.seekOne.max = (customSound.childVoice[0] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekOne.setMin((customSound.childVoice[0] as CustomChildVoice).minValue)
                }
                binding.seekOne.progress = (customSound.childVoice[0] as CustomChildVoice).childValue
                binding.tvSeekValueOne.text = "${(customSound.childVoice[0] as CustomChildVoice).childValue}"

                binding.tvSeekNameTwo.text = (customSound.childVoice[1] as CustomChildVoice).childName
                binding.seekTwo.max = (customSound.childVoice[1] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekTwo.setMin((customSound.childVoice[1] as CustomChildVoice).minValue)
                }
                binding.seekTwo.progress = (customSound.childVoice[1] as CustomChildVoice).childValue
                binding.tvSeekValueTwo.text = "${(customSound.childVoice[1] as CustomChildVoice).childValue}"

                binding.tvSeekNameThree.text = (customSound.childVoice[2] as CustomChildVoice).childName
                binding.seekThree.max = (customSound.childVoice[2] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekThree.setMin((customSound.childVoice[2] as CustomChildVoice).minValue)
                }
                binding.seekThree.progress = (customSound.childVoice[2] as CustomChildVoice).childValue
                binding.tvSeekValueThree.text = "${(customSound.childVoice[2] as CustomChildVoice).childValue}"

            }
            5 -> {
                binding.linearSeekOne.visibility = View.VISIBLE
                binding.linearSeekTwo.visibility = View.VISIBLE
                binding.linearSeekThree.visibility = View.VISIBLE
                binding.linearSeekFour.visibility = View.GONE
                binding.linearSeekFive.visibility = View.GONE
                binding.linearSeekSix.visibility = View.GONE

                binding.tvSeekNameOne.text = (customSound.childVoice[0] as CustomChildVoice).childName
                binding.seekOne.max = (customSound.childVoice[0] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekOne.setMin((customSound.childVoice[0] as CustomChildVoice).minValue)
                }
                binding.seekOne.progress = (customSound.childVoice[0] as CustomChildVoice).childValue
                binding.tvSeekValueOne.text = "${(customSound.childVoice[0] as CustomChildVoice).childValue}"

                binding.tvSeekNameTwo.text = (customSound.childVoice[1] as CustomChildVoice).childName
                binding.seekTwo.max = (customSound.childVoice[1] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekTwo.setMin((customSound.childVoice[1] as CustomChildVoice).minValue)
                }
                binding.seekTwo.progress = (customSound.childVoice[1] as CustomChildVoice).childValue
                binding.tvSeekValueTwo.text = "${(customSound.childVoice[1] as CustomChildVoice).childValue}"

                binding.tvSeekNameThree.text = (customSound.childVoice[2] as CustomChildVoice).childName
                binding.seekThree.max = (customSound.childVoice[2] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekThree.setMin((customSound.childVoice[2] as CustomChildVoice).minValue)
                }
                binding.seekThree.progress = (customSound.childVoice[2] as CustomChildVoice).childValue
                binding.tvSeekValueThree.text = "${(customSound.childVoice[2] as CustomChildVoice).childValue}"

            }
            6 -> {
                binding.linearSeekOne.visibility = View.VISIBLE
                binding.linearSeekTwo.visibility = View.VISIBLE
                binding.linearSeekThree.visibility = View.GONE
                binding.linearSeekFour.visibility = View.GONE
                binding.linearSeekFive.visibility = View.GONE
                binding.linearSeekSix.visibility = View.GONE

                binding.tvSeekNameOne.text = (customSound.childVoice[0] as CustomChildVoice).childName
                binding.seekOne.max = (customSound.childVoice[0] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekOne.setMin((customSound.childVoice[0] as CustomChildVoice).minValue)
                }
                binding.seekOne.progress = (customSound.childVoice[0] as CustomChildVoice).childValue
                binding.tvSeekValueOne.text = "${(customSound.childVoice[0] as CustomChildVoice).childValue}"

                binding.tvSeekNameTwo.text = (customSound.childVoice[1] as CustomChildVoice).childName
                binding.seekTwo.max = (customSound.childVoice[1] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekTwo.setMin((customSound.childVoice[1] as CustomChildVoice).minValue)
                }
                binding.seekTwo.progress = (customSound.childVoice[1] as CustomChildVoice).childValue
                binding.tvSeekValueTwo.text = "${(customSound.childVoice[1] as CustomChildVoice).childValue}"
            }
            7 -> {
                binding.linearSeekOne.visibility = View.VISIBLE
                binding.linearSeekTwo.visibility = View.VISIBLE
                binding.linearSeekThree.visibility = View.GONE
                binding.linearSeekFour.visibility = View.GONE
                binding.linearSeekFive.visibility = View.GONE
                binding.linearSeekSix.visibility = View.GONE

                binding.tvSeekNameOne.text = (customSound.childVoice[0] as CustomChildVoice).childName
                binding.seekOne.max = (customSound.childVoice[0] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekOne.setMin((customSound.childVoice[0] as CustomChildVoice).minValue)
                }
                binding.seekOne.progress = (customSound.childVoice[0] as CustomChildVoice).childValue
                binding.tvSeekValueOne.text = "${(customSound.childVoice[0] as CustomChildVoice).childValue}"

                binding.tvSeekNameTwo.text = (customSound.childVoice[1] as CustomChildVoice).childName
                binding.seekTwo.max = (customSound.childVoice[1] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekTwo.setMin((customSound.childVoice[1] as CustomChildVoice).minValue)
                }
                binding.seekTwo.progress = (customSound.childVoice[1] as CustomChildVoice).childValue
                binding.tvSeekValueTwo.text = "${(customSound.childVoice[1] as CustomChildVoice).childValue}"

            }
            8 -> {
                binding.linearSeekOne.visibility = View.VISIBLE
                binding.linearSeekTwo.visibility = View.VISIBLE
                binding.linearSeekThree.visibility = View.GONE
                binding.linearSeekFour.visibility = View.GONE
                binding.linearSeekFive.visibility = View.GONE
                binding.linearSeekSix.visibility = View.GONE

                binding.tvSeekNameOne.text = (customSound.childVoice[0] as CustomChildVoice).childName
                binding.seekOne.max = (customSound.childVoice[0] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekOne.setMin((customSound.childVoice[0] as CustomChildVoice).minValue)
                }
                binding.seekOne.progress = (customSound.childVoice[0] as CustomChildVoice).childValue
                binding.tvSeekValueOne.text = "${(customSound.childVoice[0] as CustomChildVoice).childValue}"

                binding.tvSeekNameTwo.text = (customSound.childVoice[1] as CustomChildVoice).childName
                binding.seekTwo.max = (customSound.childVoice[1] as CustomChildVoice).maxValue
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    binding.seekTwo.setMin((customSound.childVoice[1] as CustomChildVoice).minValue)
                }
                binding.seekTwo.progress = (customSound.childVoice[1] as CustomChildVoice).childValue
                binding.tvSeekValueTwo.text = "${(customSound.childVoice[1] as CustomChildVoice).childValue}"
            }
        }
    }

    @SingleClick(1000)
    override fun onClick(view: View) {
        when (view.id) {
            // After setInitData refills the list with defaults it is resubmitted, the selection is
            // cleared and the sliders hidden, so no slider keeps pointing at a preset whose values
            // were just replaced.
            R.id.btn_reset -> {
                //恢复原声
                setInitData()
                mCustomSoundAdapter.submitList(mAddCustomSounds)
                mCustomSoundAdapter.setSelectedPos(-1)
                binding.linearSeek.visibility = View.GONE
            }
            R.id.btn_play -> {
                // Play needs a selected preset even though the render below receives every preset
                // in the adapter.
                if (mCustomSoundAdapter.getSelectedPos() == -1) {
                    Toaster.show("还未选择音色")
                    return
                }
                // The button stays disabled and the dialog open until one of the three callbacks
                // runs; each of them re-enables the button.
                binding.btnPlay.isEnabled = false
                showDialog()
                coroutineScope.launch {
                    // Same timestamped naming as the other renders, so a play render and a save
                    // render started in the same second share a file name.
                    val savePath = TUIKitConstants.TEMPORARY_TEXT_RECORD_DIR + File.separator + SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date()) + ".mp3"
                    // All nine presets go to the renderer, not just the selected one, so whatever
                    // values were adjusted on other presets are included as well.
                    AiSound.saveCustomSoundAsync(path, path, savePath, mCustomSoundAdapter.items, object : AiSound.IAiSoundListener {
                        override fun OnComplete(saveStatus: Int, sPath: String?) {
                            // The callbacks relaunch on the main-dispatched scope before touching
                            // views, so the UI updates happen on the main thread whichever thread
                            // the callback uses.
                            coroutineScope.launch {
                                voicePath = sPath
                                hideDialog()
                                binding.btnPlay.isEnabled = true
                            }
                        }

                        // A cancel restores the button and dialog but leaves voicePath at its
                        // previous value.
                        override fun OnCancel() {
                            coroutineScope.launch {
                                hideDialog()
                                binding.btnPlay.isEnabled = true
                            }
                        }

                        // The error text is not shown; the user only sees the dialog close and the
                        // button come back.
                        override fun OnError(s: String?) {
                            coroutineScope.launch {
                                hideDialog()
                                binding.btnPlay.isEnabled = true
                            }
                        }

                    })
                }
            }
            // Saving a combination needs a selected preset, though the JSON written below covers
            // every preset.
            R.id.btn_add -> {
                if (mCustomSoundAdapter.getSelectedPos() == -1) {
                    Toaster.show("还未选择音色")
                    return
                }
                // The dialog gathers the name for the new combination; nothing is sent if it is
                // closed without a selection.
                AddCustomVoiceDialog.Builder(requireContext())
                    .setListener(object : AddCustomVoiceDialog.OnListener {
                        // The map is only a staging step: its two values are read straight back as
                        // strings for setCustomVoice, and success triggers the
                        // addCustomerVoiceResult observer, which reloads the saved list.
                        override fun onSelected(dialog: BaseDialog?, title: String) {
                            //保存
                            val map = mutableMapOf<String, Any>()
                            map["voice_mode_name"] = title ?: ""
                            // Every preset in the adapter, with its current slider values, is
                            // serialised together as the saved combination.
                            map["voice_mode_info"] = GsonUtils.toJson(mCustomSoundAdapter.items)
                            mViewModel.setCustomVoice(map["voice_mode_name"].toString(), map["voice_mode_info"].toString())
                        }
                    }).show()
            }
        }
    }

    /**
     * Factory that builds the fragment with its arguments in a Bundle, so they are kept when the
     * system recreates the fragment.
     */
    companion object {
        fun newInstance(path: String, text: String): VoiceCustomThreeFragment {
            val fragment = VoiceCustomThreeFragment()
            val bundle = Bundle()
            // initData reads this "path" entry with !!, so every instance must be created with it.
            bundle.putString("path", path)
            bundle.putString("text", text)
            fragment.arguments = bundle
            return fragment
        }
    }


    /**
     * The scope is cancelled in onDestroy rather than when the view goes away, so a coroutine
     * launched by a late render callback between those two points still runs against the current
     * binding.
     */
    override fun onDestroy() {
        super.onDestroy()
        // After cancellation, launches from pending AiSound callbacks no longer run their bodies,
        // so a render finishing after the fragment is destroyed does not touch its views.
        coroutineScope.cancel()
    }


}
