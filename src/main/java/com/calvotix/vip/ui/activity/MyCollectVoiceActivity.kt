/*
 * Shows the user's collected voice clips in a list, plays one clip at a time and routes each row's
 * buttons (remove from collection, send to chat apps, floating window, share) behind login and VIP
 * checks. The list is fetched again on every onResume and reaches the adapter through the
 * collectionVoiceListResult observer. The share button opens the share dialog at once when a local
 * copy of the clip exists; otherwise it asks the view model to download it, and the downloadResult
 * observer opens the dialog. Playback state lives in playIndex and mAnimationDrawable: playVoice
 * decides whether to stop, replay or switch clips, and playVoiceData starts the icon animation and
 * the AudioPlayer.
 */
package com.calvotix.vip.ui.activity

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.CollectionVoiceResponse
import com.calvotix.vip.app.dialog.ShareDialog
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.databinding.ActivityMyCollectVoiceBinding
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.decoration.DividerOrientation
import com.calvotix.vip.ext.divider
import com.calvotix.vip.ext.getColorExt
import com.calvotix.vip.ext.isLogin
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.ext.openQQ
import com.calvotix.vip.ext.openWeChat
import com.calvotix.vip.ext.shareFileForWhichApp
import com.calvotix.vip.ext.vertical
import com.calvotix.vip.ui.adapter.MyCollectVoiceAdapter
import com.calvotix.vip.ui.viewmodel.CollectionViewModel

import java.io.File

/**
 *    desc   : 我的收藏 - 语音
 */
class MyCollectVoiceActivity : AppActivity<ActivityMyCollectVoiceBinding, CollectionViewModel>() {

    private val mMyCollectVoiceAdapter by lazy { MyCollectVoiceAdapter() }
    /**
     * Assigned in playVoiceData before first use; the completion callback reads this field, so it
     * stops the animation from the most recent playVoiceData call.
     */
    private lateinit var mAnimationDrawable: AnimationDrawable

    /**
     * Cached builder that showShareDialog reuses while it is set; its dismiss listener sets it
     * back to null, so the next share builds a new one.
     */
    private var mShareDialog: ShareDialog.Builder? = null

    /**
     * Adapter position of the clip last started, or -1 after a stop; playVoice compares it with
     * the tapped position to tell a repeat tap from a tap on another row.
     */
    private var playIndex = -1

    override fun initView() {
        binding.recycler.apply {
            vertical()
            divider {
                setColor(getColorExt(R.color.transparent))
                setDivider(10, true)
                setMargin(15, 15, true)
                setIncludeVisible(true)
                orientation = DividerOrientation.VERTICAL
            }
            adapter = mMyCollectVoiceAdapter
        }
        // Tapping a row reads its view_more panel: if the panel is visible, every row collapses
        // through resetData, otherwise this position expands through changeData. If no view holder
        // is bound at that position the lookup yields null, which counts as not visible and
        // expands.
        mMyCollectVoiceAdapter.setOnDebouncedItemClick { _, _, position ->
            val groupBinding = mMyCollectVoiceAdapter.recyclerView.findViewHolderForLayoutPosition(position)?.itemView?.findViewById<LinearLayout>(R.id.view_more)
            if (groupBinding?.visibility == View.VISIBLE) {
                mMyCollectVoiceAdapter.resetData()
            } else {
                mMyCollectVoiceAdapter.changeData(position)
            }
        }
        mMyCollectVoiceAdapter.addOnDebouncedChildClick(R.id.iv_play) { _, view, position ->
            mMyCollectVoiceAdapter.getItem(position)?.let { item ->
                playVoice(view as ImageView, item, position)
            }
        }
        mMyCollectVoiceAdapter.addOnDebouncedChildClick(R.id.btn_collect) { _, _, position ->
            // 取消收藏
            mMyCollectVoiceAdapter.getItem(position)?.let { item ->
                mViewModel.cancelCollectionVoice(item.voicePackage.id)
                // The row is removed locally without waiting for the server call; the list from
                // the next onResume fetch replaces it.
                mMyCollectVoiceAdapter.removeAt(position)
            }
        }
        mMyCollectVoiceAdapter.addOnDebouncedChildClick(R.id.btn_wechat) { _, _, position ->
            mMyCollectVoiceAdapter.getItem(position)?.let { item ->
                if (!TextUtils.isEmpty(item.voicePackage.fullVoiceFile)) {
                    // 微信
                    if (isLogin() && isVip()) {
                        // When SPUtils.wechatShare is true the app opens directly and
                        // startAudioWorker receives the clip URL; otherwise showWechatShareDialog
                        // receives the URL instead.
                        if (SPUtils.wechatShare) {
                            openWeChat()
                            startAudioWorker(item.voicePackage.fullVoiceFile)
                        } else {
                            showWechatShareDialog(this@MyCollectVoiceActivity, item.voicePackage.fullVoiceFile)
                        }
                    } else {
                        // Users who are logged out or not VIP get a toast and are sent to
                        // VipActivity; the QQ, other and share buttons follow the same pattern.
                        Toaster.show("您还不是会员，暂时无法使用该功能")
                        startActivity(VipActivity::class.java)
                    }
                }
            }
        }
        mMyCollectVoiceAdapter.addOnDebouncedChildClick(R.id.btn_qq) { _, _, position ->
            mMyCollectVoiceAdapter.getItem(position)?.let { item ->
                if (!TextUtils.isEmpty(item.voicePackage.fullVoiceFile)) {
                    // QQ
                    if (isLogin() && isVip()) {
                        // Same flow as the WeChat button, chosen by SPUtils.qqShare.
                        if (SPUtils.qqShare) {
                            openQQ()
                            startAudioWorker(item.voicePackage.fullVoiceFile)
                        } else {
                            showQQShareDialog(this@MyCollectVoiceActivity, item.voicePackage.fullVoiceFile)
                        }
                    } else {
                        Toaster.show("您还不是会员，暂时无法使用该功能")
                        startActivity(VipActivity::class.java)
                    }
                }
            }
        }
        // With a non-empty file and a logged-in user, VIP users get openFloat. If the file is
        // empty or the user is logged out, only non-VIP users are redirected, so a VIP with an
        // empty file sees nothing.
        mMyCollectVoiceAdapter.addOnDebouncedChildClick(R.id.btn_other) { _, _, position ->
            mMyCollectVoiceAdapter.getItem(position)?.let { item ->
                if (!TextUtils.isEmpty(item.voicePackage.fullVoiceFile) && isLogin()) {
                    if (isLogin() && isVip()) {
                        openFloat(this@MyCollectVoiceActivity, item.voicePackage.fullVoiceFile)
                    } else {
                        Toaster.show("您还不是会员，暂时无法使用该功能")
                        startActivity(VipActivity::class.java)
                    }
                } else if (!isVip()) {
                    Toaster.show("您还不是会员，暂时无法使用该功能")
                    startActivity(VipActivity::class.java)
                }
            }
        }
        mMyCollectVoiceAdapter.addOnDebouncedChildClick(R.id.btn_share) { _, _, position ->
            mMyCollectVoiceAdapter.getItem(position)?.let { item ->
                if (isLogin() && isVip()) {
                    // Local path is DOWNLOAD_DIR, then the clip's voiceText as the file name, then
                    // the remote file's extension; e.g. voiceText "hello" with a URL ending in
                    // "a.mp3" gives DOWNLOAD_DIR/hello.mp3 if getFileExtension returns "mp3".
                    val path = TUIKitConstants.DOWNLOAD_DIR + File.separator + item.voicePackage.voiceText + "." + FileUtil.getFileExtension(item.voicePackage.fullVoiceFile)
                    if (File(path).exists()) {
                        showShareDialog(path)
                    } else {
                        // The dialog opens later, from the downloadResult observer in
                        // createObserver.
                        mViewModel.downLoadFile(item.voicePackage.fullVoiceFile, path)
                    }
                } else {
                    Toaster.show("您还不是会员，暂时无法使用该功能")
                    startActivity(VipActivity::class.java)
                }
            }
        }
    }

    private fun playVoice(ivIcon: ImageView, currentItem: CollectionVoiceResponse, position: Int) {
        val playing = AudioPlayer.getInstance().isPlaying
        // A repeat tap on the same row stops the clip if it is playing, and plays it again if it
        // has finished.
        if (playIndex == position) {
            //重复点击
            if (playing) {
                playIndex = -1
                AudioPlayer.getInstance().stopPlay()
            } else {
                playVoiceData(ivIcon, currentItem, position)
            }
            return
        }

        if (playIndex != position) {
            if (playing) {
                //如果播放别的 在播放
                playIndex = -1
                AudioPlayer.getInstance().stopPlay()
                // 延迟播放
                BackgroundTasks.getInstance().postDelayed({ playVoiceData(ivIcon, currentItem, position) }, 150)
            } else {
                //未在播放
                playVoiceData(ivIcon, currentItem, position)
            }
        }
    }

    private fun playVoiceData(ivIcon: ImageView?, currentItem: CollectionVoiceResponse?, position: Int) {
        // The cast below requires play_collect_voice to resolve to an AnimationDrawable.
        ivIcon?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.play_collect_voice))
        val animation = ivIcon?.drawable
        mAnimationDrawable = animation as AnimationDrawable
        mAnimationDrawable.start()
        // Set before playback starts so the next tap on this row is treated as a repeat. The
        // completion callback does not reset it, so a tap after the clip ends takes the replay
        // branch.
        playIndex = position
        // On completion the static icon is restored and the animation stopped; the callback's
        // result is ignored.
        AudioPlayer.getInstance()
            .startPlay(currentItem?.voicePackage?.fullVoiceFile) { result ->
                ivIcon?.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.ic_home_voice_detail_play_3))
                mAnimationDrawable.stop()
            }
    }

    private fun showShareDialog(path: String) {
        if (mShareDialog == null) {
            mShareDialog = ShareDialog.Builder(this)
        }

        // Each selection forwards the chosen type and the local path to shareFileForWhichApp.
        mShareDialog?.run {
            setListener(object : ShareDialog.OnListener {
                override fun onSelected(dialog: BaseDialog, type: Int) {
                    shareFileForWhichApp(this@MyCollectVoiceActivity, path, type)
                }
            }).show()
            addOnDismissListener {
                mShareDialog = null
            }
            if (!isShowing) {
                show() // 显示分享选项
            }
        }
    }

    /**
     * Refetching on every resume keeps the list current after changes made in other screens.
     */
    override fun onResume() {
        super.onResume()
        // 获取收藏列表
        mViewModel.getCollectionVoiceList()
    }

    override fun createObserver() {
        with(mViewModel) {
            downloadResult.observe(this@MyCollectVoiceActivity) {
                // A null or empty path from the download shows a failure toast; otherwise the
                // downloaded file's path opens the share dialog.
                if (!TextUtils.isEmpty(it)) {
                    showShareDialog(it!!)
                } else {
                    Toaster.show("分享失败")
                }
            }
            collectionVoiceListResult.observe(this@MyCollectVoiceActivity) {
                // The same list goes to setData and to submitList.
                mMyCollectVoiceAdapter.setData(it)
                mMyCollectVoiceAdapter.submitList(it)
            }
        }
    }

    /**
     * Nothing to load here, because the list is fetched in onResume.
     */
    override fun initData() {
    }
}
