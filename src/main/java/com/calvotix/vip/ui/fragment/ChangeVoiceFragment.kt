/*
 * Shows the user's saved voices in a list, reloading them from MyVoiceViewModel on resume, on
 * profile events and shortly after login, and showing an empty-state view when the list comes back
 * empty or a request fails with code 303. Row buttons rename, delete, play or share a voice.
 * Sharing, WeChat, QQ and the floating window first require isLogin and isVip; otherwise the user
 * gets a toast and VipActivity opens. Sharing runs through showShareDialog, which saves the picked
 * channel in shareType and either shares a cached file at once or starts a download, and the
 * downloadResult observer then shares with that same shareType. Playback uses the AudioPlayer
 * singleton, and playerIndex remembers which row was started last.
 */
package com.calvotix.vip.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter4.util.addOnDebouncedChildClick
import com.hjq.toast.Toaster
import com.calvotix.vip.R
import com.calvotix.vip.app.bean.MyVoiceResponse
import com.calvotix.vip.app.dialog.DeleteVoiceDialog
import com.calvotix.vip.app.dialog.EditVoiceDialog
import com.calvotix.vip.app.dialog.ShareDialog
import com.calvotix.vip.app.utils.AppContext
import com.calvotix.vip.app.utils.AudioPlayer
import com.calvotix.vip.app.utils.BackgroundTasks
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.base.AppFragment
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.databinding.FragmentMyVoiceBinding
import com.calvotix.vip.event.LoginEvent
import com.calvotix.vip.event.ProfileEvent
import com.calvotix.vip.event.TokenEvent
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
import com.calvotix.vip.http.LoadStatusEntity
import com.calvotix.vip.ui.activity.VipActivity
import com.calvotix.vip.ui.adapter.MyVoiceAdapter
import com.calvotix.vip.ui.viewmodel.MyVoiceViewModel
import java.io.File
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChangeVoiceFragment : AppFragment<FragmentMyVoiceBinding, MyVoiceViewModel>() {
    companion object {
        /**
         * No arguments are put into the bundle, and nothing in this class reads them.
         */
        fun newInstance(): ChangeVoiceFragment {
            val args = Bundle()
            val fragment = ChangeVoiceFragment()
            fragment.arguments = args
            return fragment
        }
    }

    //编辑文件名称
    private var mEditVoiceDialog: EditVoiceDialog.Builder? = null
    //分享对话框
    private var mShareDialog: ShareDialog.Builder? = null
    //声音适配器
    val mMyVoiceAdapter: MyVoiceAdapter by lazy {
        MyVoiceAdapter()
    }
    /**
     * Adapter position of the row last started by playVoice, or -1 before any play. The play click
     * compares it with the clicked position to choose between stopping and switching rows. It is
     * not reset when playback ends.
     */
    private var playerIndex = -1
    /**
     * Channel picked in the share dialog, or -1 before any pick. It is kept here because a
     * download finishes later, and the downloadResult observer needs the channel then.
     */
    private var shareType = -1

    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding.recycle.run {
            vertical()
            // The divider is transparent, so rows are set apart only by the gap and side margins.
            divider {
                //设置透明分割线
                color = getColorExt(R.color.transparent)
                //设置分割线高度
                setDivider(10, true)
                //设置左右边距
                setMargin(15, 15, true)
                //是否包含可见的Item
                includeVisible = true
                //设置分割线方向
                orientation = DividerOrientation.VERTICAL
            }
            adapter = mMyVoiceAdapter
            //列表为空时显示空数据页
            mMyVoiceAdapter.isStateViewEnable = true
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is fetched again each time the fragment resumes, so changes made elsewhere show
        // up.
        mViewModel.getVoiceList()
    }

    private fun getEmptyDataView(): View {
        // The throwaway FrameLayout parent lets the root's XML layout params resolve, and
        // attachToRoot false keeps the view out of that parent. Each call inflates a new view.
        return layoutInflater.inflate(
            R.layout.empty_change_voice,
            FrameLayout(AppContext.getContext()),
            false
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun profileEvent(profileEvent: ProfileEvent) {
        mViewModel.getVoiceList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tokenEvent(tokenEvent: TokenEvent) {
        // Only the empty view is replaced here. The current list items stay.
        mMyVoiceAdapter.stateView = getEmptyDataView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginEvent(loginEvent: LoginEvent) {
        // The list reloads 1000 ms after the login event, not right away.
        BackgroundTasks.getInstance().postDelayed({
            mViewModel.getVoiceList()
        }, 1000)
    }

    override fun onRequestError(loadStatus: LoadStatusEntity) {
        // Only error code 303 clears the list. Other errors leave the current rows as they are.
        if (loadStatus.errorCode == 303) {
            //清空所有数据列表
            mMyVoiceAdapter.submitList(mutableListOf())
            mMyVoiceAdapter.stateView = getEmptyDataView()
        }
    }

    override fun createObserver() {
        mViewModel.voiceListResult.observe(this) {
            // A null list and an empty list are handled the same way: the adapter is cleared and
            // the empty view is set.
            if (!it.isNullOrEmpty()) {
                mMyVoiceAdapter.submitList(it)
            } else {
                mMyVoiceAdapter.submitList(mutableListOf())
                mMyVoiceAdapter.stateView = getEmptyDataView()
            }
        }
        mViewModel.editVoiceFileNameResult.observe(this) {
            Toaster.show("保存成功")
            // After a rename, the whole list is fetched again rather than the one row being
            // patched.
            mViewModel.getVoiceList()
        }
        mViewModel.deleteVoiceResult.observe(this) {
            // The row was already removed from the adapter in the delete dialog, so this only
            // shows a toast.
            Toaster.show("删除成功")
        }
        mViewModel.downloadResult.observe(this) {
            // The result is the local path of the downloaded file. A null or empty path means the
            // download failed.
            if (!TextUtils.isEmpty(it)) {
                shareFileForWhichApp(requireActivity(), it!!, shareType)
            } else {
                Toaster.show("分享失败")
            }
        }
    }

    /**
     * items is a copy of the adapter's list and is used only for the duplicate-name check.
     */
    private fun showEditDialog(bean: MyVoiceResponse, items: MutableList<MyVoiceResponse>) {
        val activity = mActivity ?: return
        // An open builder is reused. The dismiss listener sets it back to null, so the next call
        // builds a fresh one.
        if (mEditVoiceDialog == null) {
            mEditVoiceDialog = EditVoiceDialog.Builder(activity)
        }
        mEditVoiceDialog?.let { builder ->
            builder.setFileName(bean.title)
            builder.setListener(object : EditVoiceDialog.OnListener {
                override fun onSelected(dialog: BaseDialog?, content: String) {
                    // Titles are compared with ".mp3" removed. Example: an existing "a.mp3" and
                    // the input "a" match, so setFileExit is called and the dialog stays open. The
                    // edited item is in the list too, so entering its current name also counts as
                    // a duplicate.
                    val result = items.filter {
                        it.title.replace(".mp3", "") == content
                    }.toMutableList()
                    if (result.size > 0) {
                        builder.setFileExit()
                        return
                    }
                    dialog?.dismiss()
                    // The suffix is added back, so the input "b" is saved as "b.mp3".
                    mViewModel.editVoiceFileName(content + ".mp3", bean.id)
                }
            })
            builder.addOnDismissListener {
                mEditVoiceDialog = null
            }
            if (!builder.isShowing) {
                builder.show()
            }
        }
    }

    override fun initItemClick() {
        //编辑声音文案
        mMyVoiceAdapter.addOnDebouncedChildClick(R.id.btn_edit) { adapter, view, position ->
            if (mActivity == null) {
                return@addOnDebouncedChildClick
            }
            // getItem can return null, for example for a position that has gone stale. Such clicks
            // are ignored.
            val item = mMyVoiceAdapter.getItem(position)
            item?.let {
                showEditDialog(it, mMyVoiceAdapter.items.toMutableList())
            }
        }
        //分享音频到社交app
        mMyVoiceAdapter.addOnDebouncedChildClick(R.id.btn_share){ adapter, view, position ->
            val item = mMyVoiceAdapter.getItem(position)
            // Rows with no fullVoiceFile ignore the click without any message.
            if(item!=null&&!TextUtils.isEmpty(item.fullVoiceFile)){
                if(isLogin()&&isVip()){
                    showShareDialog(item.fullVoiceFile, item.title)
                }else{
                    Toaster.show("您还不是会员，暂时无法使用该功能")
                    startActivity(VipActivity::class.java)
                }
            }
        }
        //删除
        mMyVoiceAdapter.addOnDebouncedChildClick(R.id.btn_delete) { adapter, view, position ->
            val activity = mActivity
            if (activity != null) {
                val deleteDialog =
                    DeleteVoiceDialog.Builder(activity)
                        .setListener(object : DeleteVoiceDialog.OnListener {
                            override fun onSelected(dialog: BaseDialog?) {
                                // The item is looked up when the delete is confirmed, using the
                                // position captured at click time.
                                val item = mMyVoiceAdapter.getItem(position)
                                if (item != null) {
                                    // Any playback is stopped, whichever row is playing.
                                    if (AudioPlayer.getInstance().isPlaying) {
                                        AudioPlayer.getInstance().stopPlay()
                                    }
                                    mViewModel.deleteVoice(item.id)
                                    // The row is removed locally right away, without waiting for
                                    // the server result.
                                    mMyVoiceAdapter.removeAt(position)
                                }
                            }
                        })
                deleteDialog.show()
            }
        }
        mMyVoiceAdapter.addOnDebouncedChildClick(R.id.btn_wechat){ adapter, view, position ->
            val item = mMyVoiceAdapter.getItem(position)
            if(item!=null&&!TextUtils.isEmpty(item.fullVoiceFile)){
                if(isLogin()&&isVip()){
                    // The saved SPUtils.wechatShare flag decides between opening WeChat directly
                    // and showing the WeChat share dialog.
                    if(SPUtils.wechatShare){
                        openWeChat()
                        startAudioWorker(item.fullVoiceFile)
                    }else{
                        mActivity?.let {
                            showWechatShareDialog(it,item.fullVoiceFile)
                        }
                    }
                }else{
                    Toaster.show("您还不是会员，暂时无法使用该功能")
                    startActivity(VipActivity::class.java)
                }
            }
        }
        mMyVoiceAdapter.addOnDebouncedChildClick(R.id.btn_qq){ adapter, view, position ->
            val item = mMyVoiceAdapter.getItem(position)
            if(item!=null&&!TextUtils.isEmpty(item.fullVoiceFile)){
                if(isLogin()&&isVip()){
                    // Same choice as for WeChat, using the SPUtils.qqShare flag.
                    if(SPUtils.qqShare){
                        openQQ()
                        startAudioWorker(item.fullVoiceFile)
                    }else{
                        mActivity?.let {
                            showQQShareDialog(it,item.fullVoiceFile)
                        }
                    }
                }else{
                    Toaster.show("您还不是会员，暂时无法使用该功能")
                    startActivity(VipActivity::class.java)
                }
            }
        }
        //悬浮窗点击
        mMyVoiceAdapter.addOnDebouncedChildClick(R.id.btn_other){ adapter, view, position ->
            val item = mMyVoiceAdapter.getItem(position)
            if(item!=null&&!TextUtils.isEmpty(item.fullVoiceFile)){
                if(isLogin()&&isVip()){
                    mActivity?.let {
                        openFloat(it,item.fullVoiceFile)
                    }
                }else{
                    Toaster.show("您还不是会员，暂时无法使用该功能")
                    startActivity(VipActivity::class.java)
                }
            }
        }
        //播放声音
        mMyVoiceAdapter.addOnItemChildClickListener(R.id.iv_play) { adapter, view, position ->
            val item = mMyVoiceAdapter.getItem(position)
            if (item != null) {
                if (AudioPlayer.getInstance().isPlaying) {
                    if(playerIndex==position){
                        AudioPlayer.getInstance().stopPlay()
                    }else{
                        AudioPlayer.getInstance().stopPlay()
                        // playVoice only stops and returns while the player still reports playing,
                        // so starting the new row is deferred 300 ms after stopPlay.
                        handler.postDelayed({
                            playVoice(item,view,position)
                        },300)
                    }
                } else {
                    playVoice(item,view,position)
                }
            }
        }
    }

    private fun showShareDialog(url:String, fileName:String) {
        val activity = mActivity ?: return
        if (mShareDialog == null) {
            mShareDialog = ShareDialog.Builder(activity)
        }
        mShareDialog?.let { dialog ->
            dialog.setListener(object : ShareDialog.OnListener {
                override fun onSelected(dialog: BaseDialog, type: Int) {
                    shareType = type
                    // The cache path is DOWNLOAD_DIR, then the title without ".mp3", then the
                    // URL's extension. Example: title "hello.mp3" with an extension of "mp3" gives
                    // DOWNLOAD_DIR/hello.mp3.
                    val name = fileName.replace(".mp3", "")
                    val s = FileUtil.getFileExtension(url)
                    val filePath = TUIKitConstants.DOWNLOAD_DIR+File.separator+name+"."+s
                    // A cached file is shared at once. Otherwise the file is downloaded to
                    // filePath, and the downloadResult observer shares it.
                    if(File(filePath).exists()){
                        shareFileForWhichApp(requireActivity(), filePath, type)
                    }else{
                        mViewModel.downLoadFile(url,filePath)
                    }
                }
            }).show()
            // Clearing the field on dismiss makes the next share build a new dialog with fresh
            // fileName and url captures.
            dialog.addOnDismissListener {
                mShareDialog = null
            }
            if (!dialog.isShowing) {
                dialog.show()
            }
        }
    }

    /**
     * 播放声音
     */
    private fun playVoice(bean: MyVoiceResponse, ivPlay:View,position:Int) {
        // If the player is playing, it is stopped and all rows are rebound to reset their icons,
        // and nothing new plays.
        if (AudioPlayer.getInstance().isPlaying) {
            AudioPlayer.getInstance().stopPlay()
            mMyVoiceAdapter.notifyDataSetChanged()
            return
        }
        playerIndex = position
        // The clicked view shows the playing icon until the completion callback restores the
        // normal one.
        ivPlay.setBackgroundResource(R.mipmap.ic_voice_play_selector)
        AudioPlayer.getInstance().startPlay(bean.fullVoiceFile) {
            ivPlay.setBackgroundResource(R.mipmap.ic_voice_play_normal)
        }
    }
}
