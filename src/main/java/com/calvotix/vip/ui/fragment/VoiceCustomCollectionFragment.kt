/*
 * Shows the user's collected voice effects in a three-column grid and applies the chosen one to a
 * recording whose path and optional text come from the fragment arguments. A tap highlights the
 * cell and asks the view model for the remaining advanced duration. Only a non-negative reply lets
 * collectionVoice choose a route: play the original, play a live fmod effect, synthesize speech,
 * or request a server conversion whose base64 reply is written to an mp3 and played. Every route
 * stores its result in mVoiceNormalBean, which the save and send bus events later read to upload
 * and register the voice or to open a share choice. position and selectionToken tie the highlight
 * and delayed callbacks to the cell that started them.
 */
package com.calvotix.vip.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hjq.toast.Toaster
import com.opensource.svgaplayer.view.DynamicImageView
import com.calvotix.vip.AiSound
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.CustomPayload
import com.calvotix.vip.app.bean.NormalChangeVoiceResponse
import com.calvotix.vip.app.bean.VoiceNormalBean
import com.calvotix.vip.app.bean.VoiceTtsResponse
import com.calvotix.vip.app.bean.VoiceType
import com.calvotix.vip.app.cloud.VoiceCompoundUtils
import com.calvotix.vip.app.dialog.VoiceSendChooseDialog
import com.calvotix.vip.app.manager.AppManager
import com.calvotix.vip.app.utils.AppContext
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
import com.calvotix.vip.databinding.FragmentCustomCollectionBinding
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.decoration.DividerOrientation
import com.calvotix.vip.ext.divider
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.getFmodType
import com.calvotix.vip.ext.gridNew
import com.calvotix.vip.ext.openQQ
import com.calvotix.vip.ext.openWeChat
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.inVisible
import com.calvotix.vip.ext.visible
import com.calvotix.vip.ui.activity.SaveVoiceActivity
import com.calvotix.vip.ui.activity.VoiceCustomActivity
import com.calvotix.vip.ui.adapter.VoiceCollectionAdapter
import com.calvotix.vip.ui.viewmodel.VoiceCustomViewModel
import org.json.JSONObject
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * Implements VoiceSelectionClearable, so a host can drop the current choice through
 * clearVoiceSelection.
 */
class VoiceCustomCollectionFragment : AppFragment<FragmentCustomCollectionBinding, VoiceCustomViewModel>(), VoiceSelectionClearable {

	companion object {
		/**
		 * initData reads "path" with !!, so a fragment built without a path argument throws on
		 * init; "text" may be absent.
		 */
		fun newInstance(path: String, text: String): VoiceCustomCollectionFragment {
			val bundle = Bundle().apply {
				putString("path", path)
				putString("text", text)
			}
			return VoiceCustomCollectionFragment().apply { arguments = bundle }
		}
	}
	/**
	 * The item from the last tap, used only after seniorDurationResult allows the conversion.
	 */
	private var currentItem: NormalChangeVoiceResponse.ListBean? = null
	/**
	 * The selected cell's views are looked up from its view holder and stay null when that cell is
	 * not laid out. Playback callbacks use them to swap the animation for the selector icon.
	 */
	private var mIvCollection: ImageView? = null
	private var mIvSelector: ImageView? = null
	private var mSeniorDesc: String? = null
	private var mSeniorTitle = ""
	private var mSvgImageView: com.opensource.svgaplayer.view.DynamicImageView? = null
	/**
	 * Result of the current selection: type 0 is the raw recording, 1 a server-converted file, 2 a
	 * synthesized or rendered file, and 3 the raw recording plus an fmod title that still has to
	 * be rendered. Null means nothing is ready, and the save and send flows then do nothing or
	 * show a toast.
	 */
	var mVoiceNormalBean: VoiceNormalBean? = null
	private val mVoiceCollectionAdapter by lazy { VoiceCollectionAdapter() }
	/**
	 * Adapter position of the highlighted cell; -1 means there is no highlight to undo on the next
	 * tap.
	 */
	private var position = -1
	/**
	 * Increased on every tap; synthesizedSpeech captures it so a late callback can tell that the
	 * selection has moved on.
	 */
	private var selectionToken = 0
	private var seniorVoicePath = ""
	private var speakId = ""
	/**
	 * Sent as voice_mode_id when the uploaded voice is saved.
	 */
	private var voiceModeId = -1
	private var voicePath = ""
	private var voiceText: String? = null
	var collectionPath = ""
	private var changePath = ""
	override fun initData(savedInstanceState: Bundle?) {
		voicePath = getString("path")!!
		voiceText = getString("text")
		binding.recycler.run {
			gridNew(3)
			divider {
				setColor(getColorExt(R.color.transparent))
				setDivider(15, true)
				setIncludeVisible(true)
				orientation = DividerOrientation.GRID
			}
			adapter = mVoiceCollectionAdapter
		}
		// Lets the adapter show its state view in place of an empty grid.
		mVoiceCollectionAdapter.isStateViewEnable = true
	}

	override fun initItemClick() {
		// Tapping the collection icon only un-collects: items whose collectType is not 1 are
		// ignored.
		mVoiceCollectionAdapter.addOnDebouncedChildClick(R.id.iv_collection) { adapter, _, position ->
			val item = adapter.getItem(position)
			item?.run {
				if (collectType == 1) {
					collectType = 0
					mViewModel.deleteCollectionVoice(id!!, 1)
					adapter.removeAt(position)
					// The fragment's own observer of this key calls getUserCollectVoice, so the
					// grid is refetched after the local removal.
					LiveDataBus.get().with("收藏音效变更").postValue(id.toString())
				}
			}
		}
		// Each tap clears the three result paths so that a file from an earlier choice cannot be
		// reused for the new one.
		mVoiceCollectionAdapter.setOnDebouncedItemClick { adapter, _, position ->

			collectionPath = ""
			changePath = ""
			seniorVoicePath = ""
			// Undoes the previous cell's highlight; its collection icon stays visible only while
			// that item is still collected.
			if (this.position != -1) {
				val findViewHolderForLayoutPosition = mVoiceCollectionAdapter.recyclerView.findViewHolderForLayoutPosition(this.position)
				val mSvgImageView = findViewHolderForLayoutPosition?.itemView?.findViewById<DynamicImageView>(R.id.svg)
				val ivSelector = findViewHolderForLayoutPosition?.itemView?.findViewById<ImageView>(R.id.iv_selector)
				val ivCollection = findViewHolderForLayoutPosition?.itemView?.findViewById<ImageView>(R.id.iv_collection)
				if (adapter.getItem(this.position)?.collectType == 1) {
					ivCollection?.visible()
				} else {
					ivCollection?.inVisible()
				}
				mSvgImageView?.gone()
				mSvgImageView?.clear()
				mSvgImageView?.stopAnimation()
				ivSelector?.gone()
			}
			this.position = position
			selectionToken++
			val holder = mVoiceCollectionAdapter.recyclerView.findViewHolderForLayoutPosition(position)
			mSvgImageView = holder?.itemView?.findViewById(R.id.svg)
			mIvSelector = holder?.itemView?.findViewById(R.id.iv_selector)
			mIvCollection = holder?.itemView?.findViewById(R.id.iv_collection)
			// The tapped cell's collection icon is shown while it is selected, whatever its
			// collectType.
			mIvCollection?.visible()

			mSvgImageView?.visibility = View.VISIBLE
			mSvgImageView?.startDynamicAnimation("voice_high_selector.svga", "voice_high_selector.svga", null)
			currentItem = adapter.getItem(position)
			mVoiceNormalBean = null
			currentItem?.let {
				speakId = it.speakId?:""
				voiceModeId = it.id!!
				LiveDataBus.get().with("通用音色id").postValue(it.id)
				LiveDataBus.get().with("通用音色名称").postValue(it.title)
				// The recording length is divided by 1000 before the check, so 7500 becomes 7; the
				// reply arrives in seniorDurationResult.
				mViewModel.seniorDuration(Mp3DurationFinder.getMp3Duration(voicePath) / 1000)
			}

		}
	}

	override fun createObserver() {
		mViewModel.getUserCollectVoiceResult.observe(this) {
			var deleteDuplicates: MutableList<NormalChangeVoiceResponse.ListBean> = arrayListOf()
			// A null or empty reply leaves the current list in place; otherwise only items with
			// collectType 1 are shown.
			if (!it.isNullOrEmpty()) {
				it.forEach { item ->
					if (item.collectType == 1) {
						deleteDuplicates.add(item)
					}
				}
				deleteDuplicates = deleteDuplicates.toMutableList()
				mVoiceCollectionAdapter.submitList(deleteDuplicates)
			}
		}
		LiveDataBus.get().with("收藏音效变更", String::class.java).observe(this) {
			mViewModel.getUserCollectVoice()
		}
		mViewModel.seniorDurationResult.observe(this) {
			// A negative remaining duration blocks the conversion and clears the paths; zero or
			// more continues with currentItem.
			if (it.advance_changer_duration < 0) {
				collectionPath = ""
				changePath = ""
				seniorVoicePath = ""
				Toaster.show("您的剩余高级变声音效已用完，请充值")
			} else {
				currentItem?.let { it1 -> collectionVoice(it1) }
			}
		}
		// Reply to changeVoiceSamiInvoke; its base64 data becomes the playable file.
		mViewModel.seniorVoiceResponse.observe(viewLifecycleOwner) {
			hideDialog()
			if (!TextUtils.isEmpty(it.data)) {
				// The file is named after the effect title, so choosing the same title again
				// overwrites the earlier file.
				seniorVoicePath = TUIKitConstants.SENIOR_DIR + File.separator + mSeniorTitle + ".mp3"
				FileUtil.base64ToFile(it.data, seniorVoicePath)
				if (File(seniorVoicePath).exists()) {
					LiveDataBus.get().with("用于举报语音路径").postValue(seniorVoicePath)
					// Playback is stopped first so that only one clip is heard at a time.
					if (AudioPlayer.getInstance().isPlaying) {
						AudioPlayer.getInstance().stopPlay()
					}
					if (VolumeUtils.getVolume()) {
						toastCustomer()
					}
					mVoiceNormalBean = VoiceNormalBean(1, seniorVoicePath)
					// When playback ends, the animation is replaced by the selector and collection
					// icons.
					AudioPlayer.getInstance().startPlay(seniorVoicePath) {
						mSvgImageView?.gone()
						mSvgImageView?.stopAnimation()
						mIvSelector?.visible()
						mIvCollection?.visible()
					}
				}
			} else {
				Toaster.show("未识别到录音，请确保网络连接正常。并重新录音")
			}
		}
		// Save flow: the bean is read 200 ms after the event, and the work then runs on a new
		// thread.
		LiveDataBus.get().with("保存通用", String::class.java).observe(viewLifecycleOwner) {
			BackgroundTasks.getInstance().postDelayed({
				val bean = mVoiceNormalBean
				if (bean != null) {
					Thread {
						if (TextUtils.isEmpty(bean.path)) {
							Toaster.show("请选择音效")
						} else {
							LiveDataBus.get().with("转换等待").postValue("")
							// An fmod choice is rendered into a timestamped file in COLLECTION_DIR
							// first, and that file is uploaded only if it exists. Names have
							// one-second resolution, so two renders in the same second share a
							// name.
							if (bean.type == 3) {
								val fileDir = TUIKitConstants.COLLECTION_DIR + File.separator + SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(
									Date()
								) + ".mp3"
								AiSound.saveSoundAsync(
									bean.path,
									fileDir,
									bean.fmodType.getFmodType(),
									object : AiSound.IAiSoundListener {
										override fun onFinish(inputSoundPath: String, outputSoundPath: String, type: Int) {
											if (File(outputSoundPath).exists()) {
												collectionPath = outputSoundPath
												mVoiceNormalBean = VoiceNormalBean(2, outputSoundPath)
												LiveDataBus.get().with("用于举报语音路径").postValue(collectionPath)
												// uploadFileResult continues by registering the
												// voice with saveVoice.
												mViewModel.uploadFile(outputSoundPath)
											} else {
												Toaster.show("保存失败")
											}
										}

										override fun onError(msg: String?) {
											Toaster.show(msg)
										}
									})
							} else {
								mViewModel.uploadFile(bean.path)
							}
						}
					}.start()
				} else Toaster.show("请选择音效")
			}, 200)
		}
		// Send flow: a null bean is silently ignored. An fmod choice is rendered to a file before
		// the dialog opens, while every other type sends its path as it is.
		LiveDataBus.get().with("通用发送", String::class.java).observe(viewLifecycleOwner) {
			if (mVoiceNormalBean != null) {
				if (TextUtils.isEmpty(mVoiceNormalBean!!.path)) {
					Toaster.show("请选择音效")
				} else {
					if (mVoiceNormalBean!!.type == 3) {
						showDialog()
						val fileDir =
							TUIKitConstants.COLLECTION_DIR + File.separator + SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date()) + ".mp3"
						AiSound.saveSoundAsync(mVoiceNormalBean!!.path, fileDir, mVoiceNormalBean!!.fmodType.getFmodType(), object : AiSound.IAiSoundListener {
							override fun onFinish(inputSoundPath: String, outputSoundPath: String, type: Int) {
								showSendDialog(outputSoundPath)
								hideDialog()
							}

							override fun onError(msg: String?) {
								Toaster.show(msg)
								hideDialog()
							}
						})
					} else {
						showSendDialog(mVoiceNormalBean!!.path)
					}
				}
			}
		}
		mViewModel.uploadFileResult.observe(this) { it ->
			mVoiceNormalBean?.let { voiceBean ->
				val map = mutableMapOf<String, Any>()
				map["voice_mode_id"] = voiceModeId
				// Only the file name is kept, so "/a/b/voice.mp3" gives "voice.mp3".
				map["title"] = voiceBean.path.substring(voiceBean.path.lastIndexOf("/") + 1)
				map["source_type"] = VoiceType.VOICE_SOUND.id
				map["voice_file"] = it.result.fullUrl
				map["voice_duration"] = Mp3DurationFinder.getMp3Duration(voiceBean.path).toString()
				mViewModel.saveVoice(map)
			}
		}
		// Opens SaveVoiceActivity with the id the server returned, then closes
		// VoiceCustomActivity.
		mViewModel.saveVoiceResult.observe(this) {
			val intent = Intent(mActivity, SaveVoiceActivity::class.java)
			intent.putExtra("id", it.result)
			intent.putExtra("desc", "您对语音变声后的音频满意吗？")
			startActivity(intent)
			AppManager.getInstance().finishActivity(VoiceCustomActivity::class.java)
		}
		mViewModel.getVoiceTTsResult.observe(this) {
			// The TTS reply is a JSON string; a failed parse is treated like an empty reply.
			val bean = GsonUtils.jsonToBean(it, VoiceTtsResponse::class.java)
			hideDialog()
			if (bean != null && !TextUtils.isEmpty(bean.data)) {
				seniorVoicePath = TUIKitConstants.SENIOR_DIR + File.separator + mSeniorTitle + ".mp3"
				FileUtil.base64ToFile(bean.data, seniorVoicePath)
				if (File(seniorVoicePath).exists()) {
					LiveDataBus.get().with("用于举报语音路径").postValue(seniorVoicePath)
					if (AudioPlayer.getInstance().isPlaying) {
						AudioPlayer.getInstance().stopPlay()
					}
					if (VolumeUtils.getVolume()) {
						toastCustomer()
					}
					mVoiceNormalBean = VoiceNormalBean(1, seniorVoicePath)
					AudioPlayer.getInstance().startPlay(seniorVoicePath) {
						mSvgImageView?.gone()
						mSvgImageView?.stopAnimation()
						mIvSelector?.visible()
						mIvCollection?.visible()
					}
				}
			} else {
				Toaster.show("未识别到录音，请确保网络连接正常。并重新录音")
			}
		}
		// Reply to bytedanceUnidirectional, handled like the other server replies but read from
		// audioBase64.
		mViewModel.bytedanceUnidirectionalResponse.observe(viewLifecycleOwner) {
			hideDialog()
			if (!TextUtils.isEmpty(it.audioBase64)) {
				seniorVoicePath = TUIKitConstants.SENIOR_DIR + File.separator + mSeniorTitle + ".mp3"
				FileUtil.base64ToFile(it.audioBase64, seniorVoicePath)
				if (File(seniorVoicePath).exists()) {
					LiveDataBus.get().with("用于举报语音路径").postValue(seniorVoicePath)
					if (AudioPlayer.getInstance().isPlaying) {
						AudioPlayer.getInstance().stopPlay()
					}
					if (VolumeUtils.getVolume()) {
						toastCustomer()
					}
					mVoiceNormalBean = VoiceNormalBean(1, seniorVoicePath)
					AudioPlayer.getInstance().startPlay(seniorVoicePath) {
						mSvgImageView?.gone()
						mSvgImageView?.stopAnimation()
						mIvSelector?.visible()
						mIvCollection?.visible()
					}
				}
			} else {
				Toaster.show("未识别到录音，请确保网络连接正常。并重新录音")
			}
		}
	}

	/**
	 * Choice 0 goes to WeChat and 1 to QQ. When the matching SPUtils flag is set, the app is
	 * opened and the path goes to startAudioWorker; otherwise the share dialog is shown first.
	 * Choice 2 passes the path to openFloat.
	 */
	fun showSendDialog(path: String) {
		mActivity?.run {
			VoiceSendChooseDialog.Builder(this).setListener(object : VoiceSendChooseDialog.OnListener {
				override fun onSelected(dialog: BaseDialog?, type: Int) {
					if (type == 0) {
						if (SPUtils.wechatShare) {
							openWeChat()
							startAudioWorker(path)
						} else
							showWechatShareDialog(this@run, path)
					} else if (type == 1) {
						if (SPUtils.qqShare) {
							openQQ()
							startAudioWorker(path)
						} else
							showQQShareDialog(this@run, path)
					} else if (type == 2) {
						openFloat(this@run, path)
					}
				}
			}).show()
		}
	}


	/**
	 * Runs on the UI thread and first stops both AiSound and AudioPlayer, so a new choice never
	 * plays over the old one.
	 */
	private fun collectionVoice(bean: NormalChangeVoiceResponse.ListBean) {
		BackgroundTasks.getInstance().runOnUiThread {
			if (AiSound.isPlay()) {
				AiSound.stopSound()
			}
			if (AudioPlayer.getInstance().isPlaying) {
				AudioPlayer.getInstance().stopPlay()
			}
			// The desc "原声" plays the unchanged recording.
			if (bean.desc == "原声") {
				if (!TextUtils.isEmpty(voicePath)) {
					mVoiceNormalBean = VoiceNormalBean(0, voicePath)
					hideDialog()
					LiveDataBus.get().with("用于举报语音路径").postValue(voicePath)
					AudioPlayer.getInstance().startPlay(voicePath) {
						mSvgImageView?.gone()
						mSvgImageView?.stopAnimation()
						mIvSelector?.visible()
						mIvCollection?.visible()
					}
				}
			} else if (bean.desc == "fmod") {
				if (!TextUtils.isEmpty(voicePath)) {
					AiSound.playSoundAsync(voicePath, bean.title.getFmodType())
					mVoiceNormalBean = VoiceNormalBean(3, voicePath, bean.title)
					hideDialog()
					LiveDataBus.get().with("用于举报语音路径").postValue(voicePath)
				}
			} else {
				// The server's result is saved under this title (SENIOR_DIR/<title>.mp3).
				mSeniorTitle = bean.title
				// voiceModeType 4 needs a speakId and text. It builds a query request with a fresh
				// random reqid each time and sends it to getTTsVoice. Without a speakId nothing
				// happens; without text the speakId is cleared and a toast is shown.
				if (bean.voiceModeType == 4) {
					if (!TextUtils.isEmpty(speakId)) {
						if (voiceText.isNullOrEmpty()) {
							speakId = ""
							Toaster.show("您的录音文件有问题，请检查之后重新录制！")
						} else {
							val params = JSONObject()
							val app = JSONObject()
							app.put("appid", "YOUR_APP_ID")
							app.put("token", "YOUR_ACCESS_TOKEN")
							app.put("cluster", "volcano_icl")
							params.put("app", app)
							val user = JSONObject()
							user.put("uid", SPUtils.userId)
							params.put("user", user)
							val audio = JSONObject()

							audio.put("voice_type", speakId)
							audio.put("encoding", "mp3")
							audio.put("speed_ratio", "1")
							params.put("audio", audio)

							val request = JSONObject()
							request.put("reqid", UUID.randomUUID().toString())
							request.put("text", voiceText)
							request.put("operation", "query")
							params.put("request", request)
							val json = params.toString()
							mViewModel.getTTsVoice(json)
						}
					}
				} else if (bean.voiceModeType == 2) {
					voiceModeId = bean.id!!
					soundVoice(bean)
				} else {
					// Otherwise, an item with a voiceType converts the text, and one without sends
					// the whole recording as base64 together with the desc payload.
					if (!bean.voiceType.isNullOrEmpty()) {
						mViewModel.bytedanceUnidirectional(voiceText!!, bean.voiceType!!)
					} else {
						val customPayload = CustomPayload(bean.desc)
						val data = GsonUtils.toJson(customPayload)
						val encodeBase64 = FileUtil.fileToBase64(voicePath)
						mViewModel.changeVoiceSamiInvoke(data, encodeBase64)
					}

				}
			}
		}
	}

	/**
	 * Takes the same original and fmod branches as collectionVoice, but the original branch also
	 * records changePath. Any other desc synthesizes the recording's text with the item's ttsId
	 * and stores the result as a collection file.
	 */
	private fun soundVoice(bean: NormalChangeVoiceResponse.ListBean) {
		if (AudioPlayer.getInstance().isPlaying) {
			AudioPlayer.getInstance().stopPlay()
		}
		if (bean.desc == "原声") {
			if (!TextUtils.isEmpty(voicePath)) {
				changePath = voicePath
				mVoiceNormalBean = VoiceNormalBean(0, voicePath)
				LiveDataBus.get().with("用于举报语音路径").postValue(voicePath)
				AudioPlayer.getInstance().startPlay(voicePath) {
					mSvgImageView?.gone()
					mSvgImageView?.stopAnimation()
					mIvSelector?.visible()
					mIvCollection?.visible()
				}
			}
		} else if (bean.desc == "fmod") {
			if (!TextUtils.isEmpty(voicePath)) {
				AiSound.playSoundAsync(voicePath, bean.title.getFmodType())
				mVoiceNormalBean = VoiceNormalBean(3, voicePath, bean.title)
				LiveDataBus.get().with("用于举报语音路径").postValue(voicePath)
			}
		} else {
			if (voiceText.isNullOrEmpty()) {
				Toaster.show("未识别到录音，请确保网络连接正常。并重新录音")
			} else {
				if (!TextUtils.isEmpty(voicePath) && !TextUtils.isEmpty(voiceText)) {
					synthesizedSpeech(voiceText!!, bean.ttsId!!, 1)
				}
			}
		}
	}

	/**
	 * A non-positive voiceId returns before any loading dialog appears.
	 */
	private fun synthesizedSpeech(text: String, voiceId: Int, type: Int) {
		if (voiceId <= 0) {
			return
		}
		val token = selectionToken
		VoiceCompoundUtils.getInstance().setOnlineVoiceType(voiceId)
		VoiceCompoundUtils.getInstance().setTextAndPlayer(text, true, object : VoiceCompoundUtils.OnSynthesizeDataListener {
			override fun startLoading() {
				BackgroundTasks.getInstance().runOnUiThread { showDialog() }
			}

			override fun stopLoading() {
				BackgroundTasks.getInstance().runOnUiThread { hideDialog() }
			}

			// The icon reset is delayed by the recording's length in milliseconds and skipped if
			// another cell was tapped in the meantime. Type 1 saves into COLLECTION_DIR as
			// collectionPath, and any other type saves into CHANGE_DIR as changePath.
			override fun onSynthesizeData(bytes: ByteArray, utteranceId: String, s1: String, engineType: Int, requestId: String) {
				hideDialog()
				BackgroundTasks.getInstance().postDelayed({
					if (token != selectionToken) return@postDelayed
					mSvgImageView?.gone()
					mSvgImageView?.stopAnimation()
					mIvSelector?.visible()
					mIvCollection?.visible()
				}, Mp3DurationFinder.getMp3Duration(voicePath))
				if (type == 1) {
					val fileDir = TUIKitConstants.COLLECTION_DIR + File.separator + SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date()) + ".mp3"
					collectionPath = FileUtil.saveMp3(fileDir, bytes)
					mVoiceNormalBean = VoiceNormalBean(2, collectionPath)
					LiveDataBus.get().with("用于举报语音路径").postValue(collectionPath)
				} else {
					val fileDir = TUIKitConstants.CHANGE_DIR + File.separator + SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date()) + ".mp3"

					changePath = FileUtil.saveMp3(fileDir, bytes)
					mVoiceNormalBean = VoiceNormalBean(2, changePath)
					LiveDataBus.get().with("用于举报语音路径").postValue(changePath)
				}
			}

			// On failure the cell leaves its playing state at once, on the UI thread.
			override fun onSynthesizeDataFailed() {
				BackgroundTasks.getInstance().runOnUiThread {
					mSvgImageView?.gone()
					mSvgImageView?.stopAnimation()
					mIvSelector?.visible()
					mIvCollection?.visible()
					hideDialog()
				}
			}
		})
	}

	/**
	 * Inflates a new empty-state view on each access. The FrameLayout only supplies layout
	 * parameters, because attachToRoot is false.
	 */
	private val emptyDataView: View
		get() {
			val emptyView: View = layoutInflater.inflate(R.layout.empty_voice, FrameLayout(
				AppContext.getContext()),
				false
			)
			val tvDesc = emptyView.findViewById<TextView>(R.id.tv_desc)
			tvDesc?.text = "暂无数据"
			return emptyView
		}

	/**
	 * Reloads the collection on every resume, so items collected or removed on other screens show
	 * up.
	 */
	override fun onResume() {
		super.onResume()
		mViewModel.getUserCollectVoice()
	}

	/**
	 * Resets every selection field and hides the selected cell's animation and icons, then rebinds
	 * all cells from the adapter data. Because position becomes -1, the next tap has no earlier
	 * cell to undo.
	 */
	override fun clearVoiceSelection() {
		hideDialog()
		mVoiceNormalBean = null
		mSeniorDesc = null
		mSeniorTitle = ""
		voiceModeId = -1
		seniorVoicePath = ""
		changePath = ""
		collectionPath = ""
		speakId = ""
		position = -1
		mSvgImageView?.gone()
		mSvgImageView?.stopAnimation()
		mIvSelector?.gone()
		mIvCollection?.inVisible()
		mVoiceCollectionAdapter.notifyDataSetChanged()
	}

	/**
	 * Stops both players so that no clip keeps playing while the fragment is paused.
	 */
	override fun onPause() {
		super.onPause()
		if (AudioPlayer.getInstance().isPlaying) {
			AudioPlayer.getInstance().stopPlay()
		}
		if (AiSound.isPlay()) {
			AiSound.stopSound()
		}
	}

}
