/*
 * Builds a centered dialog for reporting a voice: the user picks a category from a three-column
 * grid, writes a description of up to 120 characters, enters a phone number and can preview the
 * audio file the caller supplied. On confirm, onClick checks the inputs in a fixed order, then
 * launches a main-dispatcher coroutine that uploads the audio first and feeds the returned URL
 * into the JSON report request. The listener's onSelected fires only after both requests succeed.
 * Preview playback uses the AudioPlayer singleton plus a handler-posted runnable that moves the
 * seek bar once per second; cancel and playback completion remove that runnable.
 */
package com.calvotix.vip.app.dialog

import android.content.Context
import android.content.Intent
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.shape.view.ShapeButton
import com.hjq.shape.view.ShapeEditText
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.action.HandlerAction
import com.calvotix.vip.app.bean.BaseResultResponse
import com.calvotix.vip.app.bean.UpLoadFileType
import com.calvotix.vip.app.bean.UploadFileBean
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.LengthAndNoSpaceFilter
import com.calvotix.vip.app.utils.SpanUtils
import com.calvotix.vip.app.widget.UnmovableSeekBar
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.ext.afterTextChange
import com.calvotix.vip.ext.divider
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.getMsg
import com.calvotix.vip.ext.grid
import com.calvotix.vip.ext.isMobileNO
import com.calvotix.vip.ext.decoration.DividerOrientation
import com.calvotix.vip.http.Url
import com.calvotix.vip.ui.activity.WebActivity
import com.calvotix.vip.ui.adapter.VoiceReportAdapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import rxhttp.toAwait
import rxhttp.toAwaitResponse
import rxhttp.wrapper.param.RxHttp

/**
 * Outer class only groups the Builder and the listener interface.
 */
class ReportDialog {
    /**
     * View fields are lazy lookups against the content view, so they can only be read after
     * setContentView runs in init.
     */
    class Builder(context: Context) : BaseDialog.Builder<Builder>(context) {
        private val mTvVoiceName: TextView by lazy {
            findViewById(R.id.tv_voice_name)
        }
        private val mRecycler: RecyclerView by lazy {
            findViewById(R.id.recycler)
        }
        private val mEtContent: EditText by lazy {
            findViewById(R.id.et_content)
        }
        private val mTvLength: TextView by lazy {
            findViewById(R.id.tv_length)
        }
        private val mEtContract: ShapeEditText by lazy {
            findViewById(R.id.et_contract)
        }
        private val mTvVoiceFileName: TextView by lazy {
            findViewById(R.id.tv_voice_file_name)
        }
        private val mBtnPlayVoice: RelativeLayout by lazy {
            findViewById(R.id.btn_play_voice)
        }
        private val mIvPlay: ImageView by lazy {
            findViewById(R.id.iv_play)
        }
        private val mSeekVoice: UnmovableSeekBar by lazy {
            findViewById(R.id.seek_voice)
        }
        private val mTvDesc: TextView by lazy {
            findViewById(R.id.tv_desc)
        }
        private val mBtnCancel: ShapeButton by lazy {
            findViewById(R.id.btn_cancel)
        }
        private val mBtnConfirm: ShapeButton by lazy {
            findViewById(R.id.btn_confirm)
        }
        private val mVoiceReportAdapter: VoiceReportAdapter by lazy {
            VoiceReportAdapter()
        }

        private var mListener: OnListener? = null
        /**
         * Order matters: a category's position here decides the numeric report_type sent to the
         * server.
         */
        private var strings = mutableListOf("令人不适", "淫秽色情", "涉政敏感", "封建迷信", "涉未成年", "营销广告", "其他原因", "侵犯个人权益")
        /**
         * One-based selected category, where 0 means none is picked and confirm rejects it;
         * tapping the third grid item stores 3.
         */
        private var index = 0
        /**
         * Empty path makes the play button do nothing.
         */
        private var voicePath = ""
        /**
         * Confirm refuses to submit while this is still 0.
         */
        private var voiceId = 0
        private var time = 0
        /**
         * Kept so that cancel and playback completion can remove the ticker from the shared
         * handler.
         */
        private var runnable: Runnable? = null

        init {
            // Must come first, because every lazy view field used below resolves against this
            // layout.
            setContentView(R.layout.dialog_report)
            setGravity(Gravity.CENTER)
            setAnimStyle(android.R.style.Animation_Toast)

            setOnClickListener(mBtnCancel, mBtnConfirm, mBtnPlayVoice)

            mRecycler.apply {
                grid(3)
                divider {
                    orientation = DividerOrientation.VERTICAL
                }
                adapter =mVoiceReportAdapter
            }

            mVoiceReportAdapter.apply {
                setData(strings)
                submitList(strings)
                // The debounced tap highlights the item through changeData and stores position +
                // 1, so 0 can keep meaning "nothing selected".
                setOnDebouncedItemClick { _, _, index ->
                    changeData(index)
                    this@Builder.index = index + 1
                }
            }

            mEtContent.afterTextChange {
                if (!TextUtils.isEmpty(it)) {
                    // For a 37-character entry the counter reads "37/120".
                    mTvLength.text = "${it.length}/120"
                } else {
                    mTvLength.text = "0/120"
                }
            }
            mEtContent.filters = arrayOf(LengthAndNoSpaceFilter(120))

            // A transparent highlight stops the clickable span from flashing a colored background
            // when tapped.
            mTvDesc.highlightColor = ContextCompat.getColor(context, R.color.transparent)
            val builder = SpanUtils()
                .append("我们将在收到举报的3个工作日内进行审核处理，您可以点击")
                .setClickable("《用户协议》", getColorExt(R.color.color_A7ED1D), object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(Intent(context, WebActivity::class.java).apply {
                            putExtra("title", "用户协议")
                            putExtra("url", "${Url.baseUrl}api/policy/view?type=2&App-Name=voice")
                        })
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                })
                .append("查看具体规则")
                .build()

            // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the link
            // is inert.
            mTvDesc.movementMethod = LinkMovementMethod.getInstance()
            mTvDesc.text = builder
        }

        fun setListener(listener: OnListener?): Builder {
            mListener = listener
            return this
        }

        fun setTitle(title: String?): Builder {
            mTvVoiceName.text = title
            return this
        }

        fun setAudioPath(path: String): Builder {
            voicePath = path
            // Shows only the file name: for "/a/b/v.mp3" it shows "v.mp3". A path with no slash
            // gives -1 + 1 = 0, so the whole string is shown.
            mTvVoiceFileName.text = path.substring(path.lastIndexOf("/") + 1)

            return this
        }

        fun setReportId(voiceId: Int): Builder {
            this.voiceId = voiceId
            return this
        }



        private fun setSeekBar() {
            // Integer division by 1000 truncates, so a player duration of 4500 gives max 4,
            // matching one progress step per tick.
            val duration = AudioPlayer.getInstance().duration / 1000
            mSeekVoice.max = duration
            // Each call creates a fresh ticker starting at 0, which reposts itself every second
            // until it is removed from the handler.
            runnable = object : Runnable {
                var counter = 0
                override fun run() {
                    mSeekVoice.progress = counter
                    counter++
                    HandlerAction.HANDLER.postDelayed(this, 1000)
                }
            }
            // Zero delay sets the progress to 0 on the next handler turn.
            HandlerAction.HANDLER.postDelayed(runnable!!, 0)
        }

        /**
         * First submission step: sends voicePath as the "file" form part with the report topic.
         * Only on success does it chain into report with the returned fullUrl; any exception is
         * caught and shown as a toast.
         */
        private suspend fun uploadFile() {
            kotlin.runCatching {
                RxHttp.postForm("/api/common/upload")
                    .addFile("file", voicePath)
                    .add("topic", UpLoadFileType.REPORT)
                    .toAwaitResponse<UploadFileBean>()
                    .await()
            }.onSuccess {
                report(it.result.fullUrl)
            }.onFailure {
                Toaster.show(it.getMsg())
            }
        }

        /**
         * Second step: posts the voice id, the one-based category as a string, the description,
         * the phone number and the uploaded file URL. On success it toasts and passes the dialog
         * to onSelected. On failure it only toasts, so the dialog stays open.
         */
        private suspend fun report(file: String) {
            kotlin.runCatching {
                RxHttp.postJson("/api/myVoice/createReportGenerateContent")
                    .add("voice_mode_id", voiceId)
                    .add("report_type", index.toString())
                    .add("content", mEtContent.text.toString())
                    .add("mobile", mEtContract.text.toString())
                    .add("voice_file",file)
                    .toAwait<BaseResultResponse>()
                    .await()
            }.onSuccess {
                Toaster.show("反馈成功")
                mListener?.onSelected(getDialog())
            }.onFailure {
                Toaster.show(it.getMsg())
            }
        }

        /**
         * The SingleClick aspect throttles repeated taps on this handler.
         */
        @SingleClick
        override fun onClick(view: View) {
            super.onClick(view)
            when (view.id) {
                R.id.btn_confirm -> {
                    // Confirm does nothing without a listener, so callers must call setListener.
                    if (mListener == null) return
                    // The checks stop at the first failure, each with its own toast, in this
                    // order: category, description, contact, phone format, voice id.
                    if (index == 0) {
                        Toaster.show("请选择举报类型")
                        return
                    }
                    if (TextUtils.isEmpty(mEtContent.text.toString())) {
                        Toaster.show("请补充描述")
                        return
                    }
                    if (TextUtils.isEmpty(mEtContract.text.toString())) {
                        Toaster.show("请输入联系方式")
                        return
                    }
                    if (!isMobileNO(mEtContract.text.toString())) {
                        Toaster.show("您输入的手机号有误")
                        return
                    }
                    if (voiceId == 0) {
                        Toaster.show("请选择音色")
                        return
                    }
                    // Upload and report run one after the other inside this single coroutine.
                    CoroutineScope(Dispatchers.Main).launch {
                        uploadFile()
                    }
                }

                R.id.btn_cancel -> {
                    // Playback stops and the ticker is removed before dismissing, so neither
                    // outlives the dialog.
                    if (AudioPlayer.getInstance().isPlaying) {
                        AudioPlayer.getInstance().stopPlay()
                    }
                    runnable?.let { HandlerAction.HANDLER.removeCallbacks(it) }
                    dismiss()
                    if (mListener == null) return
                    // Runs after dismiss; the interface gives it an empty default body.
                    mListener!!.onCancel(getDialog())
                }

                R.id.btn_play_voice -> {
                    if (TextUtils.isEmpty(voicePath)) return

                    // A tap during playback acts as stop and returns without restarting.
                    if (AudioPlayer.getInstance().isPlaying) {
                        AudioPlayer.getInstance().stopPlay()
                        return
                    }
                    // The icon switches and the ticker starts before startPlay is called.
                    mIvPlay.setImageResource(R.mipmap.ic_voice_pause)
                    setSeekBar()

                    // The completion callback restores the play icon, resets the bar to 0 and
                    // removes the ticker.
                    AudioPlayer.getInstance().startPlay(voicePath) {
                        mIvPlay.setImageResource(R.mipmap.ic_voice_play)
                        if (runnable != null) {
                            mSeekVoice.progress = 0
                            HandlerAction.HANDLER.removeCallbacks(runnable!!)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both callbacks receive the dialog itself; only onSelected has to be implemented.
     */
    interface OnListener {
        /**
         * 点击取消时回调
         */
        fun onCancel(dialog: BaseDialog) {}

        /**
         * 举报成功时回调
         */
        fun onSelected(dialog: BaseDialog)
    }
}
