/*
 * Shows a three-column grid of general voice effects and, once one is picked, checks the remaining
 * advanced-changer duration before playing the recording as the original sound, as an fmod effect,
 * or as online text-to-speech. Control runs from an item click to seniorDuration, then through the
 * seniorDurationResult observer into soundVoice, and finally to showSelectedFinishedUi when
 * playback ends or fails. The current choice lives in shared fields: position, selectionToken,
 * currentBean and mVoiceNormalBean. The save and send bus events read mVoiceNormalBean. Saving
 * uploads the file, then saves a voice model, then opens SaveVoiceActivity; sending may render the
 * fmod effect first and then opens the share dialog.
 */
package com.calvotix.vip.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.opensource.svgaplayer.view.DynamicImageView
import com.calvotix.vip.AiSound
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.NormalChangeVoiceResponse.ListBean
import com.calvotix.vip.app.bean.VoiceNormalBean
import com.calvotix.vip.app.bean.VoiceType
import com.calvotix.vip.app.cloud.VoiceCompoundUtils
import com.calvotix.vip.app.dialog.VoiceSendChooseDialog
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.app.utils.AppContext
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.LiveDataBus
import com.calvotix.vip.app.utils.Mp3DurationFinder
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.app.utils.VoiceSelectionClearable
import com.calvotix.vip.base.AppFragment
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.databinding.FragmentCustomNormalBinding
import com.calvotix.vip.ext.divider
import com.calvotix.vip.ext.decoration.DividerOrientation
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.getFmodType
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.gridNew
import com.calvotix.vip.ext.openQQ
import com.calvotix.vip.ext.openWeChat
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ui.activity.SaveVoiceActivity
import com.calvotix.vip.ui.activity.VoiceCustomActivity
import com.calvotix.vip.ui.adapter.VoiceNormalAdapter
import com.calvotix.vip.ui.viewmodel.VoiceCustomViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale

/**
 * @ Describe 爱语音-语音定制-通用
 */
@SuppressLint("SetTextI18n")
class VoiceCustomNormalFragment : AppFragment<FragmentCustomNormalBinding, VoiceCustomViewModel>(), VoiceSelectionClearable {

  /**
   * Toggled by the management button and copied to the adapter so rows can switch into
   * collection-management mode.
   */
  private var isCollectManage = false
  private val mVoiceNormalAdapter: VoiceNormalAdapter by lazy { VoiceNormalAdapter() }
  /**
   * Recording path taken from the arguments; while it is empty, the original and fmod branches of
   * soundVoice do nothing.
   */
  private var voicePath: String = ""
  private var voiceText: String? = null
  private var changePath: String = "" //变声路径
  /**
   * Id of the selected voice mode, or -1 when nothing is selected; it is sent as voice_mode_id
   * when the result is saved.
   */
  private var voiceModeId = -1//选择id
  /**
   * Target of synthesizedSpeech when it is called with type 1, which is the only type passed in
   * this file.
   */
  private var collectionPath: String = "" //收藏路径
  /**
   * Adapter layout position of the selected item, or -1 for none; it is used to look up that row's
   * view holder again so its animation can be reset.
   */
  private var position = -1
  private var mSvgImageView: DynamicImageView? = null
  private var mIvSelector: ImageView? = null
  /**
   * Result that save and send act on. The constructors here use type 0 for the original sound, 2
   * for synthesized audio and 3 for an fmod effect. When it is null, both handlers show the
   * choose-an-effect prompt.
   */
  private var mVoiceNormalBean: VoiceNormalBean? = null
  private var currentBean: ListBean? = null
  /**
   * Incremented on each item click, and delayed callbacks capture it first. For example, selecting
   * A sets 1 and selecting B during A's playback sets 2; A's callback then sees 1 != 2 and leaves
   * B's animation alone.
   */
  private var selectionToken = 0
  
  companion object {
    /**
     * Stores path and text under the same keys that initData reads back.
     */
    fun newInstance(
      path: String,
      text: String,
    ): VoiceCustomNormalFragment {
      val args = Bundle()
      args.putString("path", path)
      args.putString("text", text)
      val fragment = VoiceCustomNormalFragment()
      fragment.arguments = args
      return fragment
    }
  }
  
  override fun initData(savedInstanceState: Bundle?) {
    voicePath = getString("path")
    voiceText = getString("text")
    
    setOnClickListener(binding.ivCollectionOpenAdministration)
    
    binding.recycler.run {
      // The transparent 15-unit grid divider only spaces the three columns apart.
      gridNew(3)
      divider {
        setColor(getColorExt(R.color.transparent))
        setDivider(15, true)
        includeVisible = true
        orientation = DividerOrientation.GRID
      }
      adapter = mVoiceNormalAdapter

      // Enables the state view so getEmptyDataView can be shown when the filtered list is empty.
      mVoiceNormalAdapter.isStateViewEnable = true
    }
  }
  
  override fun initView() {
  }
  
  @SingleClick
  override fun onClick(view: View) {
    super.onClick(view)
    if (view.id == R.id.iv_collection_open_administration) {
      // Management mode cannot be switched while either player is active.
      if (isVoicePlaying()) {
        return
      }
      isCollectManage = !isCollectManage
      mVoiceNormalAdapter.isCollectManage = isCollectManage
      binding.ivCollectionOpenAdministration.setImageResource(if (isCollectManage) R.mipmap.ic_collection_exit else R.mipmap.ic_collection_open)
      // Re-finds the selected row's views after the mode change and shows or hides its animation
      // to match the playback state.
      restoreSelectedItemUi()
    }
  }
  
  
  override fun onResume() {
    super.onResume()
    // Clears the selection before reloading, so the next click does not try to reset a row that
    // may no longer match the new list.
    mVoiceNormalBean = null
    position = -1
    voiceModeId = -1
    mViewModel.getVoiceNormalData()
  }
  
  override fun initItemClick() {
    //收藏
    mVoiceNormalAdapter.addOnDebouncedChildClick(R.id.iv_collection) { _, _, position ->
      mVoiceNormalAdapter.getItem(position)?.let { item ->
        if (item.collectType == null || item.collectType != 1) {
          // A null collectType, or any value other than 1, counts as not collected. The flag is
          // flipped locally, the server request is sent, and the item is reassigned so the row
          // redraws.
          item.collectType = 1
          mViewModel.saveCollectionVoice(item.id, 1)
        } else {
          item.collectType = 0
          //取消收藏
          mViewModel.deleteCollectionVoice(item.id, 1)
        }
        mVoiceNormalAdapter[position] = item
      }
    }
    
    //选择
    mVoiceNormalAdapter.setOnDebouncedItemClick { _, _, position ->
      changePath = ""
      // Hides the previous selection's animation. findViewHolderForLayoutPosition returns null for
      // rows off screen, so every call here is null-safe.
      if (this@VoiceCustomNormalFragment.position != -1) {
        val viewHolder = mVoiceNormalAdapter.recyclerView.findViewHolderForLayoutPosition(this@VoiceCustomNormalFragment.position)
        val svg = viewHolder?.itemView?.findViewById<DynamicImageView?>(R.id.svg)
        val mIvSelector = viewHolder?.itemView?.findViewById<ImageView?>(R.id.iv_selector)
        svg?.gone()
        svg?.stopAnimation()
        mIvSelector?.gone()
      }
      
      this@VoiceCustomNormalFragment.position = position
      // Invalidates delayed reset callbacks still pending from the previous selection.
      selectionToken++
      mVoiceNormalAdapter.markSelected(position)
      // The management toggle stays disabled until showSelectedFinishedUi runs or the duration
      // check fails.
      setCollectManageClickable(false)
      
      val viewHolder = mVoiceNormalAdapter.recyclerView.findViewHolderForLayoutPosition(position)
      mSvgImageView = viewHolder?.itemView?.findViewById(R.id.svg)
      mIvSelector = viewHolder?.itemView?.findViewById<ImageView?>(R.id.iv_selector)
      mIvSelector?.gone()
      
      mSvgImageView?.visibility = View.VISIBLE
      mSvgImageView?.startDynamicAnimation(
        "voice_high_selector.svga",
        "voice_high_selector.svga",
        null
      )

      val item = mVoiceNormalAdapter.getItem(position)
      currentBean = item
      // Dropping the old result stops save or send from using output from the previous selection.
      mVoiceNormalBean = null
      item?.run {
        voiceModeId = id
        LiveDataBus.get().with("通用音色id")
          .postValue(id)
        LiveDataBus.get().with("通用音色名称")
          .postValue(title)

        // Playback does not start here. The recording length is converted from milliseconds to
        // seconds (4500 becomes 4.5 s, or 4 under integer division) and checked first, and the
        // result observer then calls soundVoice with currentBean.
        mViewModel.seniorDuration(
          Mp3DurationFinder.getMp3Duration(voicePath) / 1000
        )
      }
    }
  }
  
  private fun soundVoice(bean: ListBean) {
    // Stops any earlier original-sound playback before the new effect starts.
    if (AudioPlayer.getInstance().isPlaying) {
      AudioPlayer.getInstance().stopPlay()
    }
    when {
      // For the original sound, the player's completion callback resets the row.
      bean.desc.equals("原声") -> {
        if (voicePath.isNotEmpty()) {
          changePath = voicePath
          mVoiceNormalBean = VoiceNormalBean(0, voicePath)//原声
          LiveDataBus.get().with("用于举报语音路径")
            .postValue(voicePath)
          AudioPlayer.getInstance().startPlay(voicePath) { showSelectedFinishedUi() }
        }
      }
      
      // The fmod branch has no completion callback, so a delayed task as long as the recording
      // resets the row, but only if the token still matches.
      bean.desc.equals("fmod") -> {
        if (voicePath.isNotEmpty()) {
          AiSound.playSoundAsync(voicePath, bean.title.getFmodType())
          mVoiceNormalBean = VoiceNormalBean(3, voicePath, bean.title)//萝莉音、正太音等fmod音效
          LiveDataBus.get().with("用于举报语音路径")
            .postValue(voicePath)
          
          val token = selectionToken
          BackgroundTasks.getInstance().postDelayed({
            if (token == selectionToken) showSelectedFinishedUi()
          }, Mp3DurationFinder.getMp3Duration(voicePath)
          )
        }
      }
      
      else -> {
        //音色在线生成
        if (voiceText.isNullOrEmpty()) {
          // Without recognized text there is nothing to synthesize, so the row is reset
          // immediately.
          Toaster.show("未识别到录音，请确保网络连接正常。并重新录音")
          showSelectedFinishedUi()
          return
        }
        
        if (voicePath.isNotEmpty() && voiceText.isNullOrEmpty().not()) {
          // Type 1 makes synthesizedSpeech write into the collection directory.
          voiceText?.let { synthesizedSpeech(it, bean.ttsId, 1) } //在线合成文本转语音
        }
      }
    }
  }
  
  override fun createObserver() {
    mViewModel.seniorDurationResult.observe(this) {
      // Only a negative remaining duration blocks playback; zero still goes through to soundVoice.
      if (it.advance_changer_duration < 0) {
        collectionPath = ""
        changePath = ""
        //剩余时长不足
        Toaster.show("您的剩余高级变声音效已用完，请充值")
        // No playback will start, so the toggle is re-enabled here.
        setCollectManageClickable(true)
      } else {
        //执行变声
        currentBean?.let { bean ->
          soundVoice(bean)
        }
      }
    }
    
    //收藏成功
    mViewModel.saveCollectionVoiceResult.observe(this) {
      // These posts carry an empty string. The observer below ignores it, because "".toIntOrNull()
      // is null.
      LiveDataBus.get().with("收藏音效变更").postValue("")
    }
    
    //取消收藏
    mViewModel.deleteCollectionVoiceResult.observe(this) {
      LiveDataBus.get().with("收藏音效变更").postValue("")
    }

    LiveDataBus.get()
      .with("收藏音效变更", String::class.java)
      .observe(viewLifecycleOwner) {
      
        // Only a numeric id payload has an effect: each item with that id is marked uncollected
        // and redrawn.
        it.toIntOrNull()?.let { id ->
          //通用音色
          mVoiceNormalAdapter.items.forEachIndexed { index, bean ->
            bean.id?.let { commonId ->
              if (commonId == id) {
                bean.collectType = 0
                mVoiceNormalAdapter[index] = bean
              }
            }
          }
        }
      }

    //通用音色
    mViewModel.changeVoiceResult.observe(viewLifecycleOwner) {
      // Only items whose voiceModeType is 2 are shown; an empty result shows the empty view
      // instead.
      val list = it.list.filter { bean ->
        bean.voiceModeType == 2
      }.toMutableList()

      if (list.isNotEmpty()) {
        mVoiceNormalAdapter.submitList(list)
      } else {
        mVoiceNormalAdapter.submitList(arrayListOf())
        mVoiceNormalAdapter.stateView = getEmptyDataView()
      }
    }


    /****************************保存通用音色至用户自己音色库******************************/
    //上传文件结果
    mViewModel.uploadFileResult.observe(this) {
      // Acts only when a result exists. The title is the text after the last slash, so
      // "/dir/x.mp3" gives "x.mp3"; a path with no slash gives 0 from -1 + 1 and keeps the whole
      // string.
      mVoiceNormalBean?.let { bean ->
        //保存语音模型
        val uploadMap: MutableMap<String, Any> = LinkedHashMap()
        //voice_mode_id（变声音色id）
        uploadMap["voice_mode_id"] = voiceModeId
        //语音模型名称
        val voiceName = bean.path.substring(bean.path.lastIndexOf("/") + 1)
        uploadMap["title"] = voiceName
        //语音类型
        uploadMap["source_type"] = VoiceType.VOICE_SOUND.id
        //语音文件地址
        it.result.fullUrl.let { bean ->
          uploadMap["voice_file"] = bean
        }
        //语音时长
        uploadMap["voice_duration"] = Mp3DurationFinder.getMp3Duration(bean.path).toString()
        //保存语音模型
        mViewModel.saveVoice(uploadMap)
      }
    }
    //保存
    mViewModel.saveVoiceResult.observe(this) {
      // Opens SaveVoiceActivity with the returned id and then closes VoiceCustomActivity.
      startActivity(Intent(mActivity, SaveVoiceActivity::class.java).apply {
        putExtra("id",it.result)
        putExtra("desc","您对语音变声后的音频满意吗？")
      })
      AppManager.getInstance().finishActivity(VoiceCustomActivity::class.java)
    }

    //通用录音保存
    LiveDataBus.get()
      .with("保存通用", String::class.java)
      .observe(viewLifecycleOwner) {
        // mVoiceNormalBean is read only after a 200 ms delay, and the upload is started from a new
        // thread.
        BackgroundTasks.getInstance().postDelayed({
          mVoiceNormalBean?.let { voiceSaveBean ->
            Thread {
              if (TextUtils.isEmpty(voiceSaveBean.path)) {
                Toaster.show("请选择音效")
              } else {
                LiveDataBus.get().with("转换等待").postValue("")
                mViewModel.uploadFile(voiceSaveBean.path)
              }
            }.start()
          } ?: Toaster.show("请选择音效")
        }, 200)
      }


    //通用录音发送
    LiveDataBus.get()
      .with("通用发送", String::class.java)
      .observe(viewLifecycleOwner) {
        // Type 3 has to be rendered through fmod into a timestamped mp3 in the collection
        // directory before sharing; other types are shared from their stored path.
        mVoiceNormalBean?.let { voiceSaveBean ->
          if (TextUtils.isEmpty(voiceSaveBean.path)) {
            Toaster.show("请选择音效")
          } else {
            if (voiceSaveBean.type == 3) {
              //fmod转换
              showDialog()
              AiSound.saveSoundAsync(
                voiceSaveBean.path,
                TUIKitConstants.COLLECTION_DIR + File.separator + SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date()) + ".mp3",
                voiceSaveBean.fmodType.getFmodType(),
                object : AiSound.IAiSoundListener {
                  override fun onFinish(inputSoundPath: String, outputSoundPath: String, type: Int) {
                    //转换完成
                    showSendDialog(outputSoundPath)
                    hideDialog()
                  }
                  
                  override fun onError(msg: String?) {
                    Toaster.show(msg)
                    hideDialog()
                  }
                })
              
            } else {
              //原声、在线合成音效直接发送
              showSendDialog(voiceSaveBean.path)
            }
          }
        }
      }
  }
  
  /**
   * 方法实现的描述：显示发送弹框
   */
  private fun showSendDialog(path: String) {
    // Choice 0 is WeChat, 1 is QQ and 2 is a floating window. When the matching share flag is
    // already set, the app is opened and startAudioWorker runs; otherwise the matching share
    // dialog receives the context and path.
    mActivity?.let { context ->
      VoiceSendChooseDialog.Builder(context)
        .setListener(object : VoiceSendChooseDialog.OnListener {
          override fun onSelected(dialog: BaseDialog?, type: Int) {
            when (type) {
              0 -> {
                if (SPUtils.wechatShare) {
                  //微信
                  openWeChat()
                  startAudioWorker(path)
                } else {
                  showWechatShareDialog(context, path)
                }
              }
              
              1 -> {
                //QQ
                if (SPUtils.qqShare) {
                  openQQ()
                  startAudioWorker(path)
                } else {
                  showQQShareDialog(context, path)
                }
              }
              
              2 -> {
                //显示悬浮窗
                openFloat(context, path)
              }
            }
          }
        }).show()
    }
  }
  
  
  /**
   * 方法实现的描述：在线合成文本转语音 1是收藏 2是转换
   */
  private fun synthesizedSpeech(result: String, chooseId: Int, type: Int) {
    // A ttsId of zero or below means there is no online voice, so the row is reset without
    // synthesizing.
    if (chooseId <= 0) {
      showSelectedFinishedUi()
      return
    }
    // Captured before the asynchronous synthesis so its delayed reset can check that the selection
    // has not changed.
    val token = selectionToken
    //在线 chooseId音色id
    VoiceCompoundUtils.getInstance().setOnlineVoiceType(chooseId)
    VoiceCompoundUtils.getInstance().setTextAndPlayer(result, true, object : VoiceCompoundUtils.OnSynthesizeDataListener {
      
      override fun startLoading() {
        //加载弹框
        BackgroundTasks.getInstance().runOnUiThread {
          showDialog()
        }
      }
      
      override fun stopLoading() {
        BackgroundTasks.getInstance().runOnUiThread { hideDialog() }
      }
      
      //合成语音
      override fun onSynthesizeData(bytes: ByteArray?, utteranceId: String?, s: String?, engineType: Int, requestId: String?) {
        //播放结束后恢复选中状态
        BackgroundTasks.getInstance().postDelayed({
          if (token == selectionToken) showSelectedFinishedUi()
        }, Mp3DurationFinder.getMp3Duration(voicePath)
        )

        // Type 1 writes to COLLECTION_DIR and any other type to CHANGE_DIR, each under a
        // yyyyMMddHHmmss timestamp name, and the saved path is posted on the bus.
        if (type == 1) {
          collectionPath = FileUtil.saveMp3(
            TUIKitConstants.COLLECTION_DIR + File.separator + SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date()) + ".mp3",
            bytes
          )
          mVoiceNormalBean = VoiceNormalBean(2, collectionPath)
          LiveDataBus.get().with("用于举报语音路径").postValue(collectionPath)
        } else {
          changePath = FileUtil.saveMp3(
            TUIKitConstants.CHANGE_DIR + File.separator + SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date()) + ".mp3",
            bytes
          )
          mVoiceNormalBean = VoiceNormalBean(2, changePath)
          LiveDataBus.get().with("用于举报语音路径").postValue(changePath)
        }
      }
      
      
      override fun onSynthesizeDataFailed() {
        BackgroundTasks.getInstance().runOnUiThread {
          showSelectedFinishedUi()
          hideDialog()
        }
      }
    })
  }
  
  /**
   * Counts as playing if either the plain player or the fmod engine is active.
   */
  private fun isVoicePlaying(): Boolean = AudioPlayer.getInstance().isPlaying || AiSound.isPlay()
  
  /**
   * The disabled state also dims the button to half opacity.
   */
  private fun setCollectManageClickable(clickable: Boolean) {
    binding.ivCollectionOpenAdministration.isEnabled = clickable
    binding.ivCollectionOpenAdministration.isClickable = clickable
    binding.ivCollectionOpenAdministration.alpha = if (clickable) 1f else 0.5f
  }
  
  /**
   * Looks up the views again from the current position on each call, because stored references may
   * point to recycled rows; they end up null when no row is selected or the row is off screen.
   */
  private fun bindSelectedItemViews() {
    if (position < 0) {
      mSvgImageView = null
      mIvSelector = null
      return
    }
    val viewHolder = mVoiceNormalAdapter.recyclerView.findViewHolderForLayoutPosition(position)
    mSvgImageView = viewHolder?.itemView?.findViewById(R.id.svg)
    mIvSelector = viewHolder?.itemView?.findViewById(R.id.iv_selector)
  }
  
  private fun restoreSelectedItemUi() {
    if (position < 0) {
      mSvgImageView = null
      mIvSelector = null
      return
    }
    bindSelectedItemViews()
    // If audio is still playing, the animation is restored instead of being hidden.
    if (AudioPlayer.getInstance().isPlaying || AiSound.isPlay()) {
      mIvSelector?.gone()
      mSvgImageView?.visibility = View.VISIBLE
      mSvgImageView?.startDynamicAnimation(
        "voice_high_selector.svga",
        "voice_high_selector.svga",
        null
      )
      return
    }
    mSvgImageView?.gone()
    mSvgImageView?.stopAnimation()
    mIvSelector?.gone()
  }
  
  /**
   * Runs when playback ends or fails: it hides the row's animation and re-enables management.
   */
  private fun showSelectedFinishedUi() {
    bindSelectedItemViews()
    mSvgImageView?.gone()
    mSvgImageView?.stopAnimation()
    mIvSelector?.gone()
    setCollectManageClickable(true)
  }
  
  private fun getEmptyDataView(): View {
    // The throwaway FrameLayout parent lets layout params resolve without attaching the view.
    val emptyView = layoutInflater.inflate(R.layout.empty_voice, FrameLayout(AppContext.getContext()), false)
    val textView = emptyView.findViewById<TextView?>(R.id.tv_desc)
    textView?.text = "暂无数据"
    return emptyView
  }

  /**
   * Unlike onResume, this also resets the adapter's selection, currentBean, both output paths and
   * the cached views.
   */
  override fun clearVoiceSelection() {
    hideDialog()
    mVoiceNormalAdapter.resetData()
    currentBean = null
    mVoiceNormalBean = null
    position = -1
    voiceModeId = -1
    collectionPath = ""
    changePath = ""

    mSvgImageView?.gone()
    mSvgImageView?.stopAnimation()
    mIvSelector?.gone()
    mSvgImageView = null
    mIvSelector = null
    setCollectManageClickable(true)
  }

  /**
   * Stops both players and re-enables the management toggle, since no playback continues while the
   * fragment is paused.
   */
  override fun onPause() {
    super.onPause()
    if (AudioPlayer.getInstance().isPlaying) {
      AudioPlayer.getInstance().stopPlay()
    }

    if (AiSound.isPlay()) {
      AiSound.stopSound()
    }

    setCollectManageClickable(true)
  }
}
