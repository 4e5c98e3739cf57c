/*
 * Shows one voice package's clips in a list and handles playing, collecting and sharing each clip,
 * plus collecting the whole package. Launch values read in initView set the package id, ad flag
 * and title. onResume asks the view model for the package detail each time the screen comes to the
 * front, and the observers in createObserver fill the header and the adapter from that result.
 * Playback state lives in playIndex and mAnimationDrawable, which playVoice and playVoiceData read
 * and update together with the shared AudioPlayer instance. Share, collect and play taps check
 * login and VIP state, and send users to the VIP or login screens when a check fails.
 */
package com.calvotix.vip.ui.activity

import android.graphics.drawable.AnimationDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.chad.library.adapter4.util.setOnDebouncedItemClick
import com.flyjingfish.android_aop_core.annotations.SingleClick
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.HomeVoicePackageListDetailBean
import com.calvotix.vip.app.dialog.ShareDialog
import com.calvotix.vip.app.recognize.RecognizeLastLoginType
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.base.AppActivity
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.ActivityHomeVoicePackageDetailBinding
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.gone
import com.calvotix.vip.ext.isLogin
import com.calvotix.vip.ext.isVip
import com.calvotix.vip.ext.openQQ
import com.calvotix.vip.ext.openWeChat
import com.calvotix.vip.ext.shareFileForWhichApp
import com.calvotix.vip.ext.vertical
import com.calvotix.vip.ext.visible
import com.calvotix.vip.glide.imageload.GlideEngine
import com.calvotix.vip.ui.adapter.HomeVoiceDetailAdapter
import java.io.File

/**
 * 首页录音包
 */
class HomeVoicePackageDetailActivity : AppActivity<ActivityHomeVoicePackageDetailBinding, BaseViewModel>() {

    /**
     * Created on first use in initData, which attaches it to the RecyclerView before any item
     * click listener is registered.
     */
    private val mHomeVoiceDetailAdapter: HomeVoiceDetailAdapter by lazy { HomeVoiceDetailAdapter() }

    /**
     * 动画
     */
    private var mAnimationDrawable: AnimationDrawable? = null
    /**
     * Held only while a share dialog exists; its dismiss listener sets it back to null, so each
     * showShareDialog call builds a fresh builder for its new path.
     */
    private var mShareDialog: ShareDialog.Builder? = null
    private var title: String = ""
    /**
     * Adapter position of the clip this screen last started, or -1 after a stop. A clip that ends
     * by itself leaves its position here, so tapping the same clip again finds isPlaying false and
     * restarts it.
     */
    private var playIndex: Int = -1
    /**
     * When true, every playback start also reports the clip id through recordAd.
     */
    private var isAd: Boolean = false
    private var packageId: Int = 0
    private var isMember: Boolean = false

    /**
     * Reads the launch values stored under the keys "isAd", "id", "title" and "vip", and routes
     * taps on both package collect views to onClick.
     */
    override fun initView() {
        isAd = getBoolean("isAd")
        packageId = getInt("id")
        title = getString("title")
        isMember = getBoolean("vip")
        setOnClickListener(binding.viewCollect,
            binding.viewNotCollect)
    }

    /**
     * Registers debounced row and child click handlers. Each handler looks up the tapped item by
     * position and returns early when getItem yields null.
     */
    override fun initData() {
        binding.recycler.apply {
            vertical()
            adapter = mHomeVoiceDetailAdapter
        }
        mHomeVoiceDetailAdapter.setOnDebouncedItemClick { _, _, position ->
            val holder: RecyclerView.ViewHolder? = mHomeVoiceDetailAdapter.recyclerView.findViewHolderForLayoutPosition(position)
            val findViewById: LinearLayout? = holder?.itemView?.findViewById(R.id.view_more)
            // A tap on a row whose view_more layout is visible calls resetData. A tap on any other
            // row, or on one whose holder is not laid out on screen, calls changeData with its
            // position.
            if (findViewById != null && findViewById.visibility == View.VISIBLE) {
                mHomeVoiceDetailAdapter.resetData()
            } else {
                mHomeVoiceDetailAdapter.changeData(position)
            }
        }
        // 添加播放按钮的点击事件
        mHomeVoiceDetailAdapter.addOnDebouncedChildClick(R.id.iv_play) { _, view, position ->
            val currentItem =
                mHomeVoiceDetailAdapter.getItem(position) ?: return@addOnDebouncedChildClick
            playVoice(view as ImageView, currentItem, position)
        }

        // 微信分享
        mHomeVoiceDetailAdapter.addOnDebouncedChildClick(R.id.btn_wechat) { _, _, position ->
            val currentItem =
                mHomeVoiceDetailAdapter.getItem(position) ?: return@addOnDebouncedChildClick
            // Membership is checked before the file. A non-member with an empty file gets the
            // toast, while a member with an empty file gets no response.
            if (isLogin() && isVip()) {
                if (TextUtils.isEmpty(currentItem.fullvoicefile)) {
                    return@addOnDebouncedChildClick
                }
                // When the wechatShare flag is set, the app is opened directly and the audio
                // worker is started. Otherwise a share dialog is shown.
                if (SPUtils.wechatShare) {
                    openWeChat()
                    startAudioWorker(currentItem.fullvoicefile)
                } else {
                    showWechatShareDialog(this, currentItem.fullvoicefile)
                }
            } else {
                Toaster.show("您还不是会员，暂时无法使用该功能")
                startActivity(VipActivity::class.java)
            }
        }

        // QQ分享
        mHomeVoiceDetailAdapter.addOnDebouncedChildClick(R.id.btn_qq) { _, _, position ->
            val currentItem =
                mHomeVoiceDetailAdapter.getItem(position) ?: return@addOnDebouncedChildClick
            // Unlike the WeChat handler, an empty file returns before the membership check, so a
            // non-member tapping such a clip sees no toast.
            if (TextUtils.isEmpty(currentItem.fullvoicefile)) {
                return@addOnDebouncedChildClick
            }
            if (isLogin() && isVip()) {
                if (SPUtils.wechatShare) {
                    openQQ()
                    startAudioWorker(currentItem.fullvoicefile)
                } else {
                    showQQShareDialog(this, currentItem.fullvoicefile)
                }
            } else {
                Toaster.show("您还不是会员，暂时无法使用该功能")
                startActivity(VipActivity::class.java)
            }
        }

        // 其他分享
        mHomeVoiceDetailAdapter.addOnDebouncedChildClick(R.id.btn_other) { _, _, position ->
            val currentItem =
                mHomeVoiceDetailAdapter.getItem(position) ?: return@addOnDebouncedChildClick
            // Traced cases: an empty file for a VIP returns silently. An empty file for a non-VIP,
            // or any file while logged out, shows the toast and opens VipActivity. A logged-in VIP
            // opens the float with the file.
            if (TextUtils.isEmpty(currentItem.fullvoicefile) && isVip()) return@addOnDebouncedChildClick
            if (TextUtils.isEmpty(currentItem.fullvoicefile) || !isLogin()) {
                Toaster.show("您还不是会员，暂时无法使用该功能")
                startActivity(VipActivity::class.java)
                return@addOnDebouncedChildClick
            }
            if (isLogin() && isVip()) {
                //悬浮窗
                openFloat(context = this@HomeVoicePackageDetailActivity,currentItem.fullvoicefile)
            } else {
                Toaster.show("您还不是会员，暂时无法使用该功能")
                startActivity(VipActivity::class.java)
            }
        }

        // 收藏按钮点击事件
        mHomeVoiceDetailAdapter.addOnDebouncedChildClick(R.id.btn_collect) { adapter, view, position ->
            val currentItem =
                mHomeVoiceDetailAdapter.getItem(position) ?: return@addOnDebouncedChildClick
            if (isLogin()) {
                // A null or nonzero userCollectId counts as collected, so the tap cancels the
                // collection and stores 0. For example, 5 becomes 0, and the next tap calls
                // addCollection and stores 1.
                if (currentItem.userCollectId == null || currentItem.userCollectId != 0) {
                    mViewModel.cancelCollectionVoice(currentItem.id!!)
                    currentItem.userCollectId = 0
                } else {
                    mViewModel.addCollection(currentItem.id!!)
                    currentItem.userCollectId = 1
                }
                // Writes the changed item back at the same position so the row redraws with its
                // new collect state.
                mHomeVoiceDetailAdapter.set(position, currentItem)
            } else {
                toLogin()
            }
        }

        // 分享按钮点击事件
        mHomeVoiceDetailAdapter.addOnDebouncedChildClick(R.id.btn_share) { adapter, view, position ->
            val currentItem =
                mHomeVoiceDetailAdapter.getItem(position) ?: return@addOnDebouncedChildClick
            if (isLogin() && isVip()) {
                // The local file name is the clip's voiceText plus the extension FileUtil reports
                // for the remote file. A clip "hello" whose remote file has extension mp3 maps to
                // DOWNLOAD_DIR/hello.mp3.
                val path =
                    TUIKitConstants.DOWNLOAD_DIR + File.separator + currentItem.voiceText + "." +
                            FileUtil.getFileExtension(currentItem.fullvoicefile)
                val file = File(path)
                // A file already at that path is shared at once. Otherwise it is downloaded there,
                // and once the file has been written, a later tap takes the first branch.
                if (file.exists()) {
                    showShareDialog(path)
                } else {
                    mViewModel.downLoadFile(currentItem.fullvoicefile, path)
                }
            } else {
                Toaster.show("您还不是会员，暂时无法使用该功能")
                startActivity(VipActivity::class.java)
            }
        }
    }

    /**
     * 去登录
     */
    private fun toLogin() {
        // A Null type opens the login chooser, and a WECHAT, QQ or PHONE type opens
        // LastLoginActivity. Any other stored value leads to no navigation.
        val lastLoginType: Int = SPUtils.lastLoginType
        //登录未选择方式
        if (lastLoginType == RecognizeLastLoginType.Null.type) startActivity(LoginChooseActivity::class.java)
        //上一次是微信、QQ或者是手机登录
        else if (lastLoginType == RecognizeLastLoginType.WECHAT.getType() || lastLoginType == RecognizeLastLoginType.QQ.getType() || lastLoginType == RecognizeLastLoginType.PHONE.getType()) startActivity(
            LastLoginActivity::class.java
        )
    }
    /**
     * 播放声音
     *
     * @param currentItem 当前的Item数据
     * @param position    当前的position
     */
    private fun playVoice(
        ivIcon: ImageView,
        currentItem: HomeVoicePackageListDetailBean.ListBean,
        position: Int
    ) {
        // Runs on every play tap, including a tap that only stops playback.
        mViewModel.consumeFreeUse()
        val isPlaying: Boolean = AudioPlayer.getInstance().isPlaying
        // Tapping the clip that is playing stops it. Tapping it while it is idle starts it again.
        if (playIndex == position) {
            // 说明当前Item就是播放
            if (isPlaying) {
                playIndex = -1
                AudioPlayer.getInstance().stopPlay()
            } else {
                playVoiceData(ivIcon, currentItem, position)
            }
        } else if (playIndex != position) {
            if (isPlaying) {
                playIndex = -1
                AudioPlayer.getInstance().stopPlay()
                // Switching clips, for example tapping position 5 while 3 plays, stops 3 first. It
                // then starts 5 after 200 ms on the background task handler.
                BackgroundTasks.getInstance().postDelayed({
                    playVoiceData(
                        ivIcon,
                        currentItem,
                        position
                    )
                }, 200)
            } else {
                playVoiceData(ivIcon, currentItem, position)
            }
        }
    }

    private fun playVoiceData(
        ivIcon: ImageView?,
        currentItem: HomeVoicePackageListDetailBean.ListBean,
        position: Int
    ) {
        if (isAd) {
            mViewModel.recordAd(currentItem.id)
        }
        ivIcon?.let {
            ivIcon.setImageDrawable(
                ContextCompat.getDrawable(this,
                    R.drawable.play_collect_voice
                )
            )
        }
        // Casts the drawable that was just set, so the frame animation can run while the audio
        // plays.
        mAnimationDrawable = ivIcon?.drawable as AnimationDrawable
        if (mAnimationDrawable != null) mAnimationDrawable!!.start()
        // Recorded before the player starts, so a tap that arrives during playback sees this
        // position.
        playIndex = position
        // The completion callback restores the static play icon and stops whatever animation
        // mAnimationDrawable holds when the callback runs.
        AudioPlayer.getInstance().startPlay(
            currentItem.fullvoicefile
        ) {
            ivIcon?.setImageDrawable(
                ContextCompat.getDrawable(this,
                    R.mipmap.ic_home_voice_detail_play_10
                )
            )
            if (mAnimationDrawable != null) {
                mAnimationDrawable!!.stop()
            }
        }
    }

    /**
     * 分享声音
     *
     * @param path 分享声音路径
     */
    private fun showShareDialog(path: String) {
        // Reuses a builder that has not yet been dismissed. A new builder is created only after
        // the previous one has cleared the field.
        if (mShareDialog == null) {
            mShareDialog = ShareDialog.Builder(this)
        }
        mShareDialog?.run {
            setListener(object : ShareDialog.OnListener {
                override fun onSelected(dialog: BaseDialog, type: Int) {
                    // The listener captures this call's path, so the chosen share type is applied
                    // to that file.
                    shareFileForWhichApp(
                        this@HomeVoicePackageDetailActivity,
                        path,
                        type
                    )
                }
            }).show()
            addOnDismissListener {
                mShareDialog = null
            }
            if (!isShowing) {
                show()
            }
        }
    }

    /**
     * Reloads the package each time the screen resumes, for example after returning from the VIP
     * or login screens, so the list and the collect state are fetched again.
     */
    override fun onResume() {
        super.onResume()
        mViewModel.getVoicePackageMoreDetail(packageId)
    }

    override fun createObserver() {
        //统计录音点击次数
        mViewModel.recordAdResult.observe(this) {

        }
        // 删除语音包
        mViewModel.cancelVoiceListResult.observe(this) {

        }
        // 收藏语音包
        mViewModel.addCollectionResult.observe(this) {
            Toaster.show("收藏成功")
        }
        // The header, the clip count text and the adapter all come from the same result. For
        // example, a list of 12 clips shows "12个内容".
        mViewModel.homeVoicePackageMoreDetailResult.observe(this) {
            GlideEngine.createGlideEngine().loadImage(this, it.packageX.fullImage, binding.avatar)
            binding.tvTotalContent.text = "${it.list.size}个内容"
            binding.tvTitle.text = it.packageX.title
            mHomeVoiceDetailAdapter.setData(it.list)
            mHomeVoiceDetailAdapter.submitList(it.list)
            // Uses the same rule as the clip collect button: a null or nonzero package
            // userCollectId shows viewCollect, and 0 shows viewNotCollect.
            if (it.packageX.userCollectId == null || it.packageX.userCollectId != 0) {
                binding.viewCollect.visible()
                binding.viewNotCollect.gone()
            } else {
                binding.viewCollect.gone()
                binding.viewNotCollect.visible()
            }
        }
        // Package collect and uncollect results swap the two views directly, without fetching the
        // detail again.
        mViewModel.homeVoicePackageMoreCollectResult.observe(this) {
            binding.viewCollect.visible()
            binding.viewNotCollect.gone()
        }
        mViewModel.homeVoicePackageMoreUnCollectResult.observe(this) {
            binding.viewCollect.gone()
            binding.viewNotCollect.visible()
        }

    }

    /**
     * Stops audio when the screen leaves the foreground, so no clip keeps playing behind another
     * screen.
     */
    override fun onPause() {
        super.onPause()
        if (AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stopPlay()
        }
    }

    @SingleClick
    override fun onClick(view: View) {
        // view_collect is shown for a collected package, so tapping it removes the package.
        // view_not_collect adds the package.
        if (view.id == R.id.view_collect) {
            mViewModel.deleteVoicePackage(packageId)
        } else  if (view.id == R.id.view_not_collect) {
            mViewModel.collectVoicePackage(packageId)
        }
    }
}
