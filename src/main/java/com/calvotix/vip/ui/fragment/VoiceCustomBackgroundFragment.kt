/*
 * Lets the user pick a background sound to lay under a recorded voice clip, preview the result,
 * and then save it or send it. A tap on a grid cell moves the selection animation, stores the
 * tapped item and asks the view model for the remaining duration allowance. Only a non-negative
 * answer runs backgroundVoice, which either replays the recording as-is or mixes it with a copied
 * raw resource through ffmpeg on a worker thread. The chosen output is kept in mVoiceNormalBean,
 * and the save and send events from LiveDataBus read it: save uploads, then stores the record,
 * then opens SaveVoiceActivity.
 */
package com.calvotix.vip.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.ReturnCode
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hjq.toast.Toaster
import com.opensource.svgaplayer.view.DynamicImageView
import com.calvotix.vip.AiSound
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.VoiceNormalBean
import com.calvotix.vip.app.bean.VoiceType
import com.calvotix.vip.app.database.bean.BackgroundVoiceResponse
import com.calvotix.vip.app.dialog.VoiceSendChooseDialog
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.app.utils.Mp3DurationFinder
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.app.utils.VoiceSelectionClearable
import com.calvotix.vip.base.AppFragment
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.databinding.FragmentCustomBackgroundBinding
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.decoration.DividerOrientation
import com.calvotix.vip.ext.divider
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.getFmodType
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.gridNew
import com.calvotix.vip.ext.openQQ
import com.calvotix.vip.ext.openWeChat
import com.calvotix.vip.ext.visible
import com.calvotix.vip.ui.activity.SaveVoiceActivity
import com.calvotix.vip.ui.activity.VoiceCustomActivity
import com.calvotix.vip.ui.adapter.VoiceBackgroundAdapter
import com.calvotix.vip.ui.viewmodel.VoiceCustomViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class VoiceCustomBackgroundFragment : AppFragment<FragmentCustomBackgroundBinding, VoiceCustomViewModel>(), VoiceSelectionClearable {

    companion object {
        /**
         * The path is stored under the "path" key, and initData reads it back under that same key.
         */
        fun newInstance(path: String): VoiceCustomBackgroundFragment {
            val args = Bundle()
            args.putString("path",path)
            val fragment = VoiceCustomBackgroundFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Path of the recorded clip; it stays empty until initData runs, and every preview and mix
     * starts from it.
     */
    private var voicePath = ""
    /**
     * Nothing shown here changes this, so voice_mode_id is always sent as -1 in the save
     * parameters.
     */
    private var voiceModeId =-1

    private val mVoiceBackgroundAdapter: VoiceBackgroundAdapter by lazy {VoiceBackgroundAdapter()}

    override fun initData(savedInstanceState: Bundle?) {
        voicePath = getString("path")
        binding.recycler.run {
            // Three columns; the transparent 15-wide divider only adds spacing around and between
            // cells.
            gridNew(3)
            divider {
                setColor(getColorExt(R.color.transparent))
                setDivider(15, true)
                includeVisible = true
                orientation = DividerOrientation.GRID
            }
            adapter = mVoiceBackgroundAdapter
        }
        with(mVoiceBackgroundAdapter){
            isStateViewEnable = true
        }
        // The list arrives later through the backgroundVoices observer, which submits it to the
        // adapter.
        mViewModel.getBackgroundVoices_2()
    }

    /**
     * Views of the currently selected cell, kept so playback-completion callbacks can stop the
     * animation and show the selector.
     */
    private var mSvgImageView: DynamicImageView? = null
    private var mIvSelector: ImageView? = null
    private var currentBean : BackgroundVoiceResponse?= null
    override fun initItemClick() {
        mVoiceBackgroundAdapter.setOnDebouncedItemClick { adapter, v, position ->
            val oldViewHolder = mVoiceBackgroundAdapter.recyclerView.findViewHolderForLayoutPosition(this.position)
            val oldSvgImageView = oldViewHolder?.itemView?.findViewById<DynamicImageView>(R.id.svg)
            val oldIvSelector = oldViewHolder?.itemView?.findViewById<ImageView>(R.id.iv_selector)
            oldSvgImageView?.gone()
            oldSvgImageView?.stopAnimation()
            oldIvSelector?.gone()
            // 更新位置
            this.position = position
            val newViewHolder = mVoiceBackgroundAdapter.recyclerView.findViewHolderForLayoutPosition(position)
            mSvgImageView = newViewHolder?.itemView?.findViewById(R.id.svg)
            mIvSelector = newViewHolder?.itemView?.findViewById(R.id.iv_selector)
            mSvgImageView?.apply {
                visibility = View.VISIBLE
                // The animation runs while the preview is prepared and played, and the completion
                // and failure branches in backgroundVoice hide it.
                startDynamicAnimation("voice_high_selector.svga","voice_high_selector.svga", null)
            }
            val item = mVoiceBackgroundAdapter.getItem(position)
            if (item != null) {
                // Clears the previous result path before the allowance check decides whether a new
                // preview is built.
                backgroundPath = ""
                currentBean = item
                // Integer division drops the remainder, so a value of 7850 becomes 7.
                val duration = Mp3DurationFinder.getMp3Duration(voicePath)  / 1000
                // The reply comes back through seniorDurationResult, and backgroundVoice only ever
                // runs from that observer.
                mViewModel.seniorDuration(duration)
            }
        }
    }

    /**
     * Starts at 0, so the first tap tries to reset row 0 as the old selection.
     */
    private var position = 0
    private var backgroundPath = ""
    private fun backgroundVoice(currentBean: BackgroundVoiceResponse) {
        if (AudioPlayer.getInstance().isPlaying){
            AudioPlayer.getInstance().stopPlay()
        }
        // The one title matched by this literal plays the recording unchanged; every other title
        // goes to mixing.
        if (currentBean.title == "原声"){
            if (!TextUtils.isEmpty(voicePath)){
                backgroundPath = voicePath
                AudioPlayer.getInstance().startPlay(backgroundPath) {
                    mSvgImageView?.gone()
                    mSvgImageView?.stopAnimation()
                    mIvSelector?.visible()
                }
                // Type 0 means the send event passes this path straight to the send dialog without
                // AiSound processing.
                mVoiceNormalBean = VoiceNormalBean(0,backgroundPath)
            }
        }else {
            // 进行音频合声
            // 录制的语音地址
            val audioPath1 = if (!TextUtils.isEmpty(voicePath)) {
                voicePath
            } else {
                ""
            }
            // With no recording there is nothing to mix, so the cell returns to its selected state
            // and nothing plays.
            if (TextUtils.isEmpty(audioPath1)){
                mSvgImageView?.gone()
                mSvgImageView?.stopAnimation()
                mIvSelector?.visible()
                return
            }
            // 背景音地址
           val audioPath2  = FileUtil.copyRawResourceToFile(currentBean.title)
            // 合声后的地址
            val outputPath = "${TUIKitConstants.MERGE_DIR}${File.separator}${SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
                Date()
            )}.mp3"
            if (File(audioPath2).exists()){
                // amix with duration=first makes the output as long as input 0, the recording, so
                // a longer background is cut off; dropout_transition=0 means no volume ramp when
                // the shorter background ends.
                val command = "-i $audioPath1 -i $audioPath2 -filter_complex \"[0:a][1:a]amix=inputs=2:duration=first:dropout_transition=0[aout]\" -map \"[aout]\" $outputPath"
                // ffmpeg runs on a worker thread; the result is handled back on the main thread.
                Thread {
                // FFmpegKit.execute blocks until ffmpeg finishes, which is why this runs inside
                // its own thread.
                val result = FFmpegKit.execute(command)
                // If the fragment is no longer attached, activity is null and the result is
                // dropped.
                activity?.runOnUiThread {
                // Success needs both a success return code and an output file on disk.
                if (ReturnCode.isSuccess(result.returnCode) && File(outputPath).exists()) {
                    backgroundPath = outputPath
                    // Type 4 marks a mixed output; like type 0, it is sent without AiSound
                    // processing.
                    mVoiceNormalBean = VoiceNormalBean(4,backgroundPath)
                    LiveDataBus.get().with("用于举报语音路径").postValue(backgroundPath)
                    AudioPlayer.getInstance().startPlay(outputPath){
                        mSvgImageView?.gone()
                        mSvgImageView?.stopAnimation()
                        mIvSelector?.visible()
                    }
                }else{
                    // Any ffmpeg failure or missing output ends here and restores the selector.
                    Toaster.show("当前文件不支持该操作")
                    mSvgImageView?.gone()
                    mSvgImageView?.stopAnimation()
                    mIvSelector?.visible()
                }
                }
                }.start()
            }else{
                mSvgImageView?.gone()
                mSvgImageView?.stopAnimation()
                mIvSelector?.visible()
            }
        }
    }

    override fun createObserver() {
        // A negative allowance blocks the preview entirely; zero or more lets the stored item
        // play.
        mViewModel.seniorDurationResult.observe(this){
            if (it.advance_changer_duration < 0  ){
                Toaster.show("您的剩余高级变声音效已用完，请充值")
            }else{
                currentBean?.let {
                    backgroundVoice(it)
                }
            }
        }
        mViewModel.backgroundVoices.observe(viewLifecycleOwner){
            mVoiceBackgroundAdapter.submitList(it)
        }
        // The save event is handled after a 200 ms delay posted through BackgroundTasks.
        LiveDataBus.get().with("保存通用", String::class.java).observe(viewLifecycleOwner) {
            BackgroundTasks.getInstance().postDelayed({
                mVoiceNormalBean?.let {
                    Thread {
                        if (TextUtils.isEmpty(it.path)) {
                            Toaster.show("请选择音效");
                        } else {
                            // 进行文件上传
                            LiveDataBus.get().with("转换等待").postValue("")
                            // The result continues in the uploadFileResult observer, which builds
                            // the save parameters.
                            mViewModel.uploadFile(it.path)
                        }
                    }.start()
                } ?: run{
                    Toaster.show("请选择音效")
                }
            }, 200)
        }

        // The send event uses the current result; type 3 is first rendered by AiSound into
        // COLLECTION_DIR, and all other types are sent as they are. This fragment itself only sets
        // types 0 and 4.
        LiveDataBus.get().with("通用发送", String::class.java).observe(viewLifecycleOwner) {
            mVoiceNormalBean?.let {
                if (TextUtils.isEmpty(it.path)) {
                    Toaster.show("请选择音效")
                } else {
                    when (it.type) {
                        3 -> {
                            showDialog()
                            val inPutPath = it.path
                            val outPutPath = "${TUIKitConstants.COLLECTION_DIR}${File.separator}${SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())}.mp3"
                            AiSound.saveSoundAsync(inPutPath,outPutPath, getFmodType(it.fmodType) , object : AiSound.IAiSoundListener{
                                override fun onFinish(
                                    inputSoundPath: String,
                                    outputSoundPath: String,
                                    type: Int
                                ) {
                                    // The send dialog gets the rendered file, not the input, and
                                    // the progress dialog is hidden afterwards.
                                    showSendDialog(path = outputSoundPath)
                                    hideDialog()
                                }

                                override fun onError(msg: String?) {
                                    Toaster.show(msg)
                                    hideDialog()
                                }

                            })
                        }
                        else ->{
                            showSendDialog(path = it.path)
                        }
                    }
                }
            }
        }
        // The title is the text after the last '/', so a/b/clip.mp3 gives clip.mp3; a path without
        // '/' gives -1 + 1 = 0 and keeps the whole path.
        mViewModel.uploadFileResult.observe(this){ bean ->
            // 保存入库
            mVoiceNormalBean?.let {
                val params = mapOf<String, Any>(
                    "voice_mode_id" to voiceModeId,
                    "title" to it.path.substring(startIndex = it.path.lastIndexOf("/") + 1),
                    "source_type" to VoiceType.VOICE_SOUND.id,
                    "voice_file" to bean.result.fullUrl,
                    "voice_duration" to Mp3DurationFinder.getMp3Duration(it.path).toString(),
                )
                mViewModel.saveVoice(params)
            }
        }
        // The new record id goes to SaveVoiceActivity, and the editing activity is then closed.
        mViewModel.saveVoiceResult.observe(this){
            val intent = Intent(mActivity, SaveVoiceActivity::class.java)
            intent.putExtra("id", it.result)
            intent.putExtra("desc", "您对语音变声后的音频满意吗？")
            startActivity(intent)
            AppManager.getInstance().finishActivity(VoiceCustomActivity::class.java)
        }
    }

    private var mVoiceNormalBean: VoiceNormalBean?= null
    /**
     * Dialog type 1 goes to QQ, 0 to WeChat and 2 to the floating window. For QQ and WeChat, a
     * stored preference decides whether to open the app and start the worker at once or to show a
     * share prompt first.
     */
    fun showSendDialog(path: String) {
        mActivity?.let { context ->
            VoiceSendChooseDialog.Builder(context)
                .setListener(object : VoiceSendChooseDialog.OnListener {

                    override fun onCancel(dialog: BaseDialog?) {
                        super.onCancel(dialog)
                    }

                    override fun onSelected(dialog: BaseDialog?, type: Int) {
                        when (type) {
                            1 -> {
                                if (SPUtils.qqShare){
                                    openQQ()
                                    startAudioWorker(path)
                                }else{
                                    showQQShareDialog(context,path)
                                }
                            }
                            0 -> {
                                if (SPUtils.wechatShare){
                                    openWeChat()
                                    startAudioWorker(path)
                                }else{
                                    showWechatShareDialog(context,path)
                                }
                            }
                            2 -> {
                                openFloat(context,path)
                            }
                        }
                    }

                }).show()
        }
    }

    /**
     * Resets every piece of selection state, so a later save or send sees no chosen sound until a
     * new tap.
     */
    override fun clearVoiceSelection() {
        hideDialog()
        currentBean = null
        mVoiceNormalBean = null
        backgroundPath = ""
        position  = 0
        mSvgImageView?.gone()
        mSvgImageView?.stopAnimation()
        mIvSelector?.gone()
        // Rebinds all rows, so selector visuals drawn by the adapter are refreshed along with the
        // views cleared above.
        mVoiceBackgroundAdapter.notifyDataSetChanged()
    }

    /**
     * Stops both the preview player and any AiSound playback when the fragment leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        if (AudioPlayer.getInstance().isPlaying){
            AudioPlayer.getInstance().stopPlay()
        }
        if (AiSound.isPlay()) AiSound.stopSound()
    }
}
