/*
 * Lets the user pick audio files from the device, list and play them, and then send one file to
 * the Tencent Cloud flash speech recognizer. initData first checks READ_MEDIA_AUDIO and then opens
 * the picker, which fills the adapter. An item click stores the selected item, its play icon and
 * its position in fields that the buttons use later. The convert button only asks the view model
 * to consume a use. The consumeChangerNumResult observer then resolves the file and starts
 * recognition, and recognizeResult opens VoiceCustomActivity with the path and the first
 * recognized text.
 */
package com.calvotix.vip.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.VoiceIdentifyResponse
import com.calvotix.vip.app.dialog.BaseHintMessageDialog
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.GsonUtils
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityVoiceChangeBinding
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.decoration.DividerOrientation
import com.calvotix.vip.ext.divider
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.ext.vertical
import com.calvotix.vip.ext.visible
import com.calvotix.vip.ui.adapter.VoiceChangeAdapter
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizer
import com.tencent.cloud.qcloudasrsdk.filerecognize.QCloudFlashRecognizerListener
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams
import java.io.File

/**
 * 音频文件变声
 */
class VoiceFileActivity : AppActivity<ActivityVoiceChangeBinding, BaseViewModel>(), QCloudFlashRecognizerListener {

    /**
     * Created once in initView from the stored appId, secretId and secretKey, with this activity
     * as its callback, so every result arrives in recognizeResult.
     */
    private var testRecogn: QCloudFlashRecognizer?=null
    private val mVoiceChangeAdapter: VoiceChangeAdapter by lazy {
        VoiceChangeAdapter()
    }
    /**
     * Play icon of the last clicked row, set only in the item-click handler; btn_play uses it and
     * only becomes visible after such a click.
     */
    private lateinit var imageView: ImageView
    /**
     * Read from the "experience" extra; it only decides whether a trial-used-up toast appears
     * before VipActivity opens.
     */
    private var experience: Boolean = false
    private var mAnimationDrawable: AnimationDrawable? = null
    /**
     * Adapter position of the row last clicked or started; the child-click handler compares it
     * with the tapped position to choose between stopping and switching. -1 means none yet.
     */
    private var playIndex: Int = -1
    /**
     * Item chosen by the last item click; while it is null, the convert button shows "请选择要变声的音频"
     * and btn_play does nothing.
     */
    private var selectBean: LocalMedia?=null
    /**
     * Local path of the request in progress, kept so recognizeResult can forward it with the
     * recognized text.
     */
    private var path: String=""

    override fun initView() {
        experience = getBoolean("experience")
        setOnClickListener(binding.btnToVoice, binding.btnPlay)
        // The null check keeps a second initView call from replacing the recognizer and its
        // callback.
        if (testRecogn == null) {
            val appId = SPUtils.appId
            val secretId = SPUtils.secretId
            val secretKey = SPUtils.secretKey
            testRecogn = QCloudFlashRecognizer(appId, secretId, secretKey)
            testRecogn?.setCallback(this)
        }

        with(binding.recycler) {
            vertical()
            divider {
                setColor(getColorExt(R.color.white30))
                setDivider(1, true)
                includeVisible = false
                orientation = DividerOrientation.VERTICAL
            }
            adapter = mVoiceChangeAdapter
            // The bottom bar hides while the user drags and returns on idle, but only if the list
            // has items; on idle with an empty list it stays hidden.
            addOnScrollListener(object : RecyclerView.OnScrollListener(){
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when (newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> {
                            val data = mVoiceChangeAdapter.items
                            if (data.isNotEmpty()) {
                                binding.viewBottom.visible()
                                binding.btnToVoice.visible()
                            }else{
                                binding.viewBottom.gone()
                            }
                        }

                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            binding.viewBottom.gone()
                        }
                    }
                }
            })
        }

        // Enables the adapter's state view, which the library shows when the list has no items.
        mVoiceChangeAdapter.isStateViewEnable = true

    }

    /**
     * Opening the screen goes straight into the permission check and then the audio picker.
     */
    override fun initData() {
        requestAudioPermissionAndSelect()
    }

    /**
     * 申请权限
     */
    private fun requestAudioPermissionAndSelect() {
        // When the permission is missing, an explanatory dialog comes first, and the system
        // request runs only if the user picks "去授权".
        if (!XXPermissions.isGranted(this, Manifest.permission.READ_MEDIA_AUDIO)) {
            showPermissionDialog()
        } else {
            // 已经拥有权限，直接打开选择器
            selectAudioFile()
        }
    }

    /**
     * 权限弹窗
     */
    private fun showPermissionDialog() {
        BaseHintMessageDialog.Builder(this)
            .setTitle("权限申请")
            .setMessage("访问音乐和音频")
            .setBottomLeftText("取消")
            .setBottomRightText("去授权")
            .setListener(object : BaseHintMessageDialog.OnListener {
                // Cancelling only runs the default handling, so the picker is not opened.
                override fun onCancel(dialog: BaseDialog) {
                    super.onCancel(dialog)
                }

                override fun onSelected(dialog: BaseDialog) {
                    // 用户点击了“去授权”按钮，开始申请权限
                    requestAudioPermission()
                }
            })
            .show()
    }

    /*
    * 申请音频权限
    * */
    private fun requestAudioPermission() {
        XXPermissions.with(this)
            .permission(Manifest.permission.READ_MEDIA_AUDIO)
            .request(object : OnPermissionCallback {
                // With a single permission requested, allGranted is the only case that opens the
                // picker.
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        // 权限申请成功，打开选择器
                        selectAudioFile()
                    }
                }

                // Any denial, with or without doNotAskAgain, sends the user to the settings page
                // for the denied permissions.
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // 权限被拒绝时，引导到设置
                    XXPermissions.startPermissionActivity(this@VoiceFileActivity, permissions)
                }
            })
    }


    /**
     * 选择
     * */
    private fun selectAudioFile() {
        // The query is limited to audio media. A non-empty result fills the adapter and shows the
        // bottom bar and convert button, while a null or empty result only shows a toast.
        PictureSelector.create(this)
            .dataSource(SelectMimeType.ofAudio())
            .obtainMediaData { dataSource ->
                if (dataSource != null && dataSource.isNotEmpty()) {
                    // 处理选择的音频文件
                    mVoiceChangeAdapter.setData(dataSource)
                    mVoiceChangeAdapter.submitList(dataSource)
                    if (dataSource.isNotEmpty()) {
                        binding.viewBottom.visible()
                        binding.btnToVoice.visible()
                    }
                } else {
                    Toaster.show("未选择音频文件")
                }
            }
    }



    /**
     * 获取音频格式（后缀）
     *
     * 如果无法从文件名提取格式，返回默认格式 m4a
     */
    private fun getVoiceFormat(localPath: String): String {
        // A null or empty extension falls back to "m4a", so the request always carries a format.
        val format = FileUtil.getFileExtension(localPath)
        if (TextUtils.isEmpty(format)) {
            return "m4a"
        }
        return format
    }


    /**
     * 开始录音文件识别请求
     */
    private fun startRecognition(localPath: String) {
        // All three credentials must be non-empty. Otherwise the loading dialog is hidden, a
        // config-error toast is shown and no request is sent.
        if (
            TextUtils.isEmpty(SPUtils.appId) ||
            TextUtils.isEmpty(SPUtils.secretId) ||
            TextUtils.isEmpty(SPUtils.secretKey)
        ) {
            hideDialog()
            Toaster.show("读取配置异常")
        } else {
            // Stored before the request because the callback receives only the result string.
            path = localPath
            // The loading dialog stays up until recognizeResult hides it.
            showDialog()
            val params = QCloudFlashRecognitionParams.defaultRequestParams() as QCloudFlashRecognitionParams
            params.apply {
                setPath(localPath)
                setVoiceFormat(getVoiceFormat(localPath))
            }
            // The request is asynchronous, and its outcome arrives in recognizeResult.
            testRecogn?.recognize(params)
        }
    }

    /**
     * 处理选择变声后的逻辑
     */
    private fun processSelectedVoice() {
        // The item's path is parsed as a Uri and turned into a file path. An empty path or a
        // missing file each shows a toast and stops, so recognition starts only for an existing
        // local file.
        selectBean?.let {
            val path = FileUtil.getPathFromUri(Uri.parse(it.path))
            if (!TextUtils.isEmpty(path)) {
                val file = File(path)
                if (file.exists()) {
                    startRecognition(path) // 开始语音识别请求
                } else {
                    Toaster.show("文件不存在")
                }
            } else {
                Toaster.show("请选择要变声的音频")
            }
        } ?: Toaster.show("请选择要变声的音频")
    }



    @SingleClick
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            // With an item selected, a remaining free use or VIP status leads to
            // consumeChangerNum(1), and recognition starts later from the consumeChangerNumResult
            // observer. Otherwise VipActivity opens, with the trial toast first when experience is
            // set.
            R.id.btn_to_voice -> {
                selectBean?.run {
                    if (SPUtils.voiceFreeNum > 0 || isVip()) {
                        // The local free count is zeroed immediately, so a later tap counts as
                        // free only for a VIP.
                        SPUtils.voiceFreeNum = 0
                        mViewModel.consumeChangerNum(1)
                    } else {
                        if (experience) {
                            Toaster.show("体验次数已用完，开通会员可享受全部权益")
                        }
                        startActivity(VipActivity::class.java)
                    }
                } ?: Toaster.show("请选择要变声的音频")
            }

            R.id.btn_play -> {
                // 调用播放方法
                selectBean?.run {
                    // Uses the icon and index from the last item click; since playVoice toggles, a
                    // tap while anything plays just stops it.
                    playVoice(imageView, playIndex, realPath)

                }
            }
        }
    }

    /**
     * Playback stops whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        // 停止播放音频
        if (AudioPlayer.getInstance().isPlaying()){
            AudioPlayer.getInstance().stopPlay()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initItemClick() {
        mVoiceChangeAdapter.setOnDebouncedItemClick { adapter, view, position ->
            playIndex = position
            // The row's icon is found through its view holder and kept for btn_play and the play
            // animation.
            val itemHolder = mVoiceChangeAdapter.recyclerView.findViewHolderForLayoutPosition(position)
            val ivIcon = itemHolder?.itemView?.findViewById<ImageView>(R.id.iv_play)
            imageView = ivIcon!!
            mVoiceChangeAdapter.changeData(position)
            // Selecting a row makes it the item that the convert and play buttons act on.
            selectBean = mVoiceChangeAdapter.getItem(position)
            binding.viewBottom.visible()
            binding.btnToVoice.visible()
            binding.btnPlay.visible()
            // Gives the convert button a solid color_ff000000 background once an item is selected.
            binding.btnToVoice.shapeDrawableBuilder
                .setSolidColor(getColorExt(R.color.color_ff000000)).buildBackgroundDrawable()
        }

        // 添加 ItemChildViewClick 监听器
        mVoiceChangeAdapter.addOnDebouncedChildClick(R.id.iv_play) { adapter, view, position ->
            val itemHolder = mVoiceChangeAdapter.recyclerView.findViewHolderForLayoutPosition(position)
            val ivIcon = itemHolder?.itemView?.findViewById<ImageView>(R.id.iv_play)

            // 获取选中项的数据
            val path = mVoiceChangeAdapter.getItem(position)
            // There are three cases: tapping the playing row stops it, tapping another row while
            // audio plays stops that audio and starts this row 300 ms later, and tapping while
            // idle plays at once.
            path?.let {
                // 判断是否正在播放
                val isPlaying = AudioPlayer.getInstance().isPlaying()
                // 如果正在播放当前点击的项，停止播放
                if (isPlaying && playIndex == position) {
                    AudioPlayer.getInstance().stopPlay()
                } else if (isPlaying) {
                    // 正在播放其他项，先停止播放
                    AudioPlayer.getInstance().stopPlay()
                    // Rebinds every row before the delayed start of the newly tapped item.
                    mVoiceChangeAdapter.notifyDataSetChanged()
                    BackgroundTasks.getInstance().postDelayed({
                        playVoice(ivIcon, position, path.realPath)
                    }, 300)
                } else {
                    // 开始播放当前项
                    playVoice(ivIcon, position, path.realPath)
                }
            }
        }

    }

    override fun createObserver() {
        with(mViewModel) {
            // Fresh user info is written into SPUtils.
            userInfoDataResult.observe(this@VoiceFileActivity) { it ->
                SPUtils.setData(it)
            }
            // After consumption is reported, user info is refreshed and recognition starts. This
            // is the only path from the convert button to recognition.
            consumeChangerNumResult.observe(this@VoiceFileActivity) {
                mViewModel.getUserInfo()
                // 调用语音识别
                processSelectedVoice()
            }
        }

    }


    /**
     * Acts as a toggle. If any audio is playing, it is stopped and nothing new starts. Otherwise
     * the icon gets the animated drawable, playIndex is set and the path plays, and the completion
     * callback restores ic_voice_change_1 and stops the animation.
     */
    private fun playVoice(ivIcon: ImageView?, position: Int, playPath: String) {
        if (AudioPlayer.getInstance().isPlaying()) {
            // 如果音频正在播放，停止播放
            AudioPlayer.getInstance().stopPlay()
        } else {
            // 开始播放音频
            ivIcon?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.play_voice_change))
            val animationDrawable: Drawable? = ivIcon?.drawable
            // play_voice_change must be an animation drawable for this cast to succeed.
            mAnimationDrawable = animationDrawable as AnimationDrawable
            mAnimationDrawable?.start()
            playIndex = position
            AudioPlayer.getInstance().startPlay(playPath) {
                ivIcon?.setImageResource(R.mipmap.ic_voice_change_1)
                mAnimationDrawable?.stop()
            }
        }
    }



    override fun recognizeResult(
        recognizer: QCloudFlashRecognizer?,
        result: String,
        exception: Exception?
    ) {
        // The dialog is hidden first for every outcome.
        hideDialog()
        // An empty result shows the failure toast and reports the raw result through uploadError.
        if (TextUtils.isEmpty(result)) {
            Toaster.show("识别录音失败，请确保网络连接正常。并重新录音")
            mViewModel.uploadError(result)
            return
        }

        // 将 JSON 字符串转换为 VoiceIdentifyResponse 对象
        val data = GsonUtils.jsonToBean(result, VoiceIdentifyResponse::class.java)
        val flashResult = data.flashResult
        if (flashResult.isNullOrEmpty()) {
            mViewModel.uploadError(result)
            Toaster.show("识别录音失败，请确保网络连接正常。并重新录音")
        } else {
            // 处理 text
            val bean = flashResult.firstOrNull()
            if (!TextUtils.isEmpty(bean?.text)){
                // The path and text go to VoiceCustomActivity, and this screen then finishes.
                startActivity(Intent(this,VoiceCustomActivity::class.java).apply {
                    putExtra("path",path)
                    putExtra("text",flashResult.firstOrNull()!!.text)
                })
                finish()
            }else{
                mViewModel.uploadError(result)
                Toaster.show("识别录音失败，请确保网络连接正常。并重新录音")
            }

        }
    }

}
