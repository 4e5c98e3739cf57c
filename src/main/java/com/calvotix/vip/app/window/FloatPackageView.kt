/*
 * Shows a floating panel with two tabs of voice clips, a collected list and a changed-voice list,
 * each fetched once from the server on creation and kept in memory for tab switches. Tapping an
 * item stops any current playback, deletes the previously selected local file and plays the clip
 * from a file under the voice-change directory, downloading it there first when it is missing. The
 * selected file path and the latest download job are the shared state that every click, tab
 * switch, back press and detach clears. A listener is told when the back button is pressed.
 */
package com.calvotix.vip.app.window

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.shape.view.ShapeTextView
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.action.ClickAction
import com.calvotix.vip.app.bean.CollectionVoiceResponse
import com.calvotix.vip.app.bean.MyVoiceResponse
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.event.FloatPackageEvent
import com.calvotix.vip.event.FloatPackageStopEvent
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.vertical
import com.calvotix.vip.ext.visible
import com.calvotix.vip.ui.adapter.FloatPackageChangeVoiceAdapter
import com.calvotix.vip.ui.adapter.FloatPackageCollectionVoiceAdapter

import java.io.File

import kotlin.reflect.javaType
import kotlin.reflect.typeOf

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import rxhttp.toAwait
import rxhttp.toDownloadAwait
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp

/**
 *    desc   : 语音包
 */
class FloatPackageView(context: Context) : RelativeLayout(context), ClickAction {

    /**
     * Views are looked up lazily, so they resolve only after the layout inflated in init has been
     * attached to this view.
     */
    private val mBtnBack: AppCompatTextView by lazy { findViewById(R.id.btn_back) }
    private val mBtnCollectVoice: ShapeTextView by lazy { findViewById(R.id.btn_collect_voice) }
    private val mBtnChangeVoice: ShapeTextView by lazy { findViewById(R.id.btn_change_voice) }
    private val mCollectionRecycle: RecyclerView by lazy { findViewById(R.id.collection_recycle) }
    private val mChangeRecycle: RecyclerView by lazy { findViewById(R.id.change_recycle) }

    private val mFloatPackageCollectionVoiceAdapter : FloatPackageCollectionVoiceAdapter by lazy { FloatPackageCollectionVoiceAdapter() }
    private val mFloatPackageChangeVoiceAdapter : FloatPackageChangeVoiceAdapter by lazy { FloatPackageChangeVoiceAdapter() }

    private var mOnPackageVoiceListener: OnPackageVoiceListener? = null

    /**
     * Last list loaded for the collection tab; it stays empty when the load fails, and the tab
     * button then leaves the adapter as it is.
     */
    private var mOneData: List<CollectionVoiceResponse> = mutableListOf()
    private var mTwoData: List<MyVoiceResponse> = mutableListOf()

    /**
     * Runs on the main dispatcher so results can reach the adapters directly; the separate Job
     * lets onDetachedFromWindow cancel every list load and download at once.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Local file of the currently selected clip, or empty when none; it is deleted whenever the
     * selection changes, a tab is switched, back is pressed or the view is detached.
     */
    internal var mDownLoadPath = ""

    /**
     * Marks the newest download; each new click resets it, so an older download that finishes
     * later sees it does not match and discards its result instead of playing a stale clip.
     */
    private var mDownloadJob: Job? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_package_view, this, true)

        setOnClickListener(mBtnBack, mBtnCollectVoice, mBtnChangeVoice)

        mCollectionRecycle.vertical()
        mCollectionRecycle.adapter = mFloatPackageCollectionVoiceAdapter
        mChangeRecycle.vertical()
        mChangeRecycle.adapter = mFloatPackageChangeVoiceAdapter

        initItemClick()

        // The two lists load in parallel on the IO dispatcher; a null result means the request
        // failed and was already reported by a toast, so nothing is stored.
        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                getCollectionVoice()
            }?.let {
                mOneData = it
                mFloatPackageCollectionVoiceAdapter.setData(it)
                mFloatPackageCollectionVoiceAdapter.submitList(it)
            }
        }

        coroutineScope.launch {
            withContext(Dispatchers.IO) {
                getChangeVoice()
            }?.let {
                mTwoData = it
                mFloatPackageChangeVoiceAdapter.setData(it)
                mFloatPackageChangeVoiceAdapter.submitList(it)
            }
        }

    }

    /**
     * Both adapters get the same flow: clean up the previous selection, resolve a local path for
     * the tapped item, then play it at once or after downloading.
     */
    private fun initItemClick(){
        mFloatPackageCollectionVoiceAdapter.setOnDebouncedItemClick(0L) { _, _, position ->
            if(!TextUtils.isEmpty(mDownLoadPath) && File(mDownLoadPath).exists()){
                // Removes the file of the previously selected clip so only one cached clip is kept
                // at a time.
                File(mDownLoadPath).delete()
            }
            mDownLoadPath = ""
            mDownloadJob = null
            //停止正在播放的
            FloatPackageStopEvent().post()
            mFloatPackageCollectionVoiceAdapter.changeData(position)
            val item = mFloatPackageCollectionVoiceAdapter.getItem(position)
            // The lookup can return null for a position no longer in the list, in which case
            // nothing is played.
            if(item == null){
                return@setOnDebouncedItemClick
            }
            if(!TextUtils.isEmpty(item.voicePackage.fullVoiceFile)){
                // The name comes from voiceText and the extension from the remote URL; for
                // voiceText "hello" and a URL whose extension comes back as "mp3", the path is the
                // voice directory plus "/hello.mp3".
                val path = "${TUIKitConstants.AUDIO_VOICE_CHANGE_DIR}${File.separator}${item.voicePackage.voiceText}.${FileUtil.getFileExtension(item.voicePackage.fullVoiceFile)}"
                // voiceText is put into the path unchanged, so a path that resolves outside the
                // voice directory is dropped without playing.
                if(!isInsideVoiceDir(path)){
                    return@setOnDebouncedItemClick
                }
                val file = File(path)
                if(file.exists()){
                    mDownLoadPath = path
                    playVoice(path)
                }else{
                    mDownloadJob = coroutineScope.launch {
                        withContext(Dispatchers.IO){
                            downLoadFile(item.voicePackage.fullVoiceFile, path)
                        }.also {
                            // Compares by identity with this coroutine's own Job; if another item
                            // was clicked in the meantime, mDownloadJob is null or a newer job and
                            // this result is ignored.
                            if(mDownloadJob !== coroutineContext[Job]){
                                return@launch
                            }
                            mDownLoadPath = it
                            // downLoadFile returns an empty string on failure, so an empty path
                            // means there is nothing to play.
                            if(!TextUtils.isEmpty(mDownLoadPath)){
                                playVoice(mDownLoadPath)
                            }
                        }
                    }
                }

            }
        }

        mFloatPackageChangeVoiceAdapter.setOnDebouncedItemClick(0L) { _, _, position ->
            if(!TextUtils.isEmpty(mDownLoadPath) && File(mDownLoadPath).exists()){
                File(mDownLoadPath).delete()
            }
            mDownLoadPath = ""
            mDownloadJob = null
            //停止正在播放的
            FloatPackageStopEvent().post()
            mFloatPackageChangeVoiceAdapter.changeData(position)
            val item = mFloatPackageChangeVoiceAdapter.getItem(position)
            if(item == null){
                return@setOnDebouncedItemClick
            }
            if(!TextUtils.isEmpty(item.fullVoiceFile)){
                // Unlike the collection tab, the file name is the item title with its own
                // extension removed, followed by the extension of the URL.
                val path = "${TUIKitConstants.AUDIO_VOICE_CHANGE_DIR}${File.separator}${FileUtil.getFileNameWithoutExtension(item.title)}.${FileUtil.getFileExtension(item.fullVoiceFile)}"
                if(!isInsideVoiceDir(path)){
                    return@setOnDebouncedItemClick
                }
                val file = File(path)
                if(file.exists()){
                    mDownLoadPath = path
                    playVoice(path)
                }else{
                    mDownloadJob = coroutineScope.launch {
                        withContext(Dispatchers.IO){
                            downLoadFile(item.fullVoiceFile, path)
                        }.also {
                            if(mDownloadJob !== coroutineContext[Job]){
                                return@launch
                            }
                            mDownLoadPath = it
                            if(!TextUtils.isEmpty(mDownLoadPath)){
                                playVoice(mDownLoadPath)
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * Resolves both paths canonically, so segments such as ".." and symbolic links are followed
     * first; with a base of "/v", "/v/a.mp3" passes, while "/v/../a.mp3" becomes "/a.mp3" and
     * fails. The appended separator also rejects a sibling such as "/vx/a.mp3". An error while
     * resolving counts as outside.
     */
    private fun isInsideVoiceDir(path: String): Boolean {
        return try {
            val base = File(TUIKitConstants.AUDIO_VOICE_CHANGE_DIR).canonicalFile
            val target = File(path).canonicalFile
            target.path.startsWith(base.path.trimEnd(File.separatorChar) + File.separator)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * When something is already playing, playback is stopped and the new start is delayed by 200
     * ms; otherwise the event is posted and playback starts at once. In both cases the event
     * carrying the path is posted just before startPlay.
     */
    internal fun playVoice(path: String){
        val instance = AudioPlayer.getInstance()
        if(instance.isPlaying()){
            // 停止当前播放
            instance.stopPlay()
            // 延迟开始播放
            BackgroundTasks.getInstance().postDelayed({
                FloatPackageEvent(path).post()
                instance.startPlay(path){

                }
            }, 200)
        }else{
            // 直接播放
            FloatPackageEvent(path).post()
            instance.startPlay(path){

            }
        }
    }

    /**
     * Saves the URL's body to filePath and returns the path reported by the download; any error
     * shows its message as a toast and yields an empty string, which callers treat as failure.
     */
    internal suspend fun downLoadFile(url: String, filePath: String): String{
        return try {
            RxHttp.get(url).toDownloadAwait(filePath).await()
        } catch (e: Throwable) {
            Toaster.show(e.message)
            ""
        }
    }


    /**
     * The list type is rebuilt through reflection so the response parser can unwrap a generic
     * list; the call returns null after showing a toast when the request or parsing throws.
     */
    @OptIn(ExperimentalStdlibApi::class)
    internal suspend fun getCollectionVoice(): List<CollectionVoiceResponse>?{
        return try {
            RxHttp.get("/api/myVoice/collectVoiceList")
                .toAwait(BaseRxHttp.wrapResponseParser<MutableList<CollectionVoiceResponse>>(typeOf<MutableList<CollectionVoiceResponse>>().javaType)).await()
        } catch (e: Throwable) {
            Toaster.show(e.message)
            null
        }
    }

    @OptIn(ExperimentalStdlibApi::class)
    internal suspend fun getChangeVoice(): List<MyVoiceResponse>?{
        return try {
            RxHttp.get("/api/myVoice/changeVoiceList")
                .toAwait(BaseRxHttp.wrapResponseParser<MutableList<MyVoiceResponse>>(typeOf<MutableList<MyVoiceResponse>>().javaType)).await()
        } catch (e: Throwable) {
            Toaster.show(e.message)
            null
        }
    }

    @SingleClick
    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_back -> {
                // Back clears the selected file and posts the stop event before the listener runs,
                // so the listener sees no clip selected.
                if(!TextUtils.isEmpty(mDownLoadPath) && File(mDownLoadPath).exists()){
                    File(mDownLoadPath).delete()
                }
                mDownLoadPath = ""
                mDownloadJob = null
                //停止正在播放的
                FloatPackageStopEvent().post()
                mOnPackageVoiceListener?.onBack()
            }

            R.id.btn_collect_voice -> {
                // Switching tabs stops the player directly as well as through the stop event, then
                // deletes the selected file.
                if(AudioPlayer.getInstance().isPlaying()){
                    AudioPlayer.getInstance().stopPlay()
                }
                if(!TextUtils.isEmpty(mDownLoadPath) && File(mDownLoadPath).exists()){
                    File(mDownLoadPath).delete()
                }
                mDownLoadPath = ""
                mDownloadJob = null
                //停止正在播放的
                FloatPackageStopEvent().post()

                // The chosen tab button gets the primary color and the other one becomes
                // transparent; the text colors swap in the same way.
                mBtnCollectVoice.shapeDrawableBuilder.setSolidGradientColors(
                    getColorExt(R.color.common_primary_color),
                    getColorExt(R.color.common_primary_color),
                ).buildBackgroundDrawable()

                mBtnChangeVoice.shapeDrawableBuilder.setSolidGradientColors(
                    getColorExt(R.color.transparent),
                    getColorExt(R.color.transparent),
                ).buildBackgroundDrawable()

                mBtnCollectVoice.setTextColor(getColorExt(R.color.color_ff000000))
                mBtnChangeVoice.setTextColor(getColorExt(R.color.white50))
                mCollectionRecycle.visible()
                mChangeRecycle.gone()
                // Submits the stored list again, which rebinds the adapter's data when the tab is
                // shown; an empty list, such as after a failed load, leaves the adapter unchanged.
                val oneData = mOneData
                if(oneData.isNotEmpty()){
                    mOneData = oneData.toMutableList()
                    mFloatPackageCollectionVoiceAdapter.setData(oneData)
                    mFloatPackageCollectionVoiceAdapter.submitList(oneData)
                }
            }

            R.id.btn_change_voice -> {
                if(AudioPlayer.getInstance().isPlaying()){
                    AudioPlayer.getInstance().stopPlay()
                }
                if(!TextUtils.isEmpty(mDownLoadPath) && File(mDownLoadPath).exists()){
                    File(mDownLoadPath).delete()
                }
                mDownLoadPath = ""
                mDownloadJob = null
                //停止正在播放的
                FloatPackageStopEvent().post()

                mBtnChangeVoice.shapeDrawableBuilder.setSolidGradientColors(
                    getColorExt(R.color.common_primary_color),
                    getColorExt(R.color.common_primary_color),
                ).buildBackgroundDrawable()

                mBtnCollectVoice.shapeDrawableBuilder.setSolidGradientColors(
                    getColorExt(R.color.transparent),
                    getColorExt(R.color.transparent),
                ).buildBackgroundDrawable()

                mBtnChangeVoice.setTextColor(getColorExt(R.color.color_ff000000))
                mBtnCollectVoice.setTextColor(getColorExt(R.color.white50))
                mCollectionRecycle.gone()
                mChangeRecycle.visible()
                val twoData = mTwoData
                if(twoData.isNotEmpty()){
                    mTwoData = twoData.toMutableList()
                    mFloatPackageChangeVoiceAdapter.setData(twoData)
                    mFloatPackageChangeVoiceAdapter.submitList(twoData)
                }

            }
        }
    }

    fun setOnPackageVoiceListener(listener: OnPackageVoiceListener) {
        this.mOnPackageVoiceListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cleanup on detach matches the click paths, but it also cancels the scope, which stops
        // any pending list load or download, and it clears the player's stored path.
        if(!TextUtils.isEmpty(mDownLoadPath) && File(mDownLoadPath).exists()){
            File(mDownLoadPath).delete()
        }
        mDownLoadPath = ""
        //停止正在播放的
        FloatPackageStopEvent().post()
        // After this cancel the scope's Job is finished, so later launch calls on it do not run
        // their bodies.
        coroutineScope.cancel()
        if(AudioPlayer.getInstance().isPlaying()){
            AudioPlayer.getInstance().stopPlay()
        }
        AudioPlayer.getInstance().setAudioPathEmpty()
    }


    /**
     * Implemented by whoever hosts the panel; onBack is called only from the back button, after
     * the selected clip has been removed.
     */
    interface OnPackageVoiceListener {

        /**
         * 返回
         */
        fun onBack()
    }

}
