/*
 * Routes the choice made in VoiceSendChooseDialog. Type 0 goes to WeChat, 1 goes to QQ, and 2
 * opens the fragment's floating window for soundPath. Any other value does nothing. For WeChat and
 * QQ, a flag stored in SPUtils decides between two paths: launch the app and start the fragment's
 * audio worker, or show the fragment's share dialog for that app.
 */
package com.calvotix.vip.ui.fragment

import android.content.Context
import com.calvotix.vip.app.dialog.VoiceSendChooseDialog
import com.calvotix.vip.base.BaseDialog
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.openQQ
import com.calvotix.vip.ext.openWeChat

/**
 * 分享选择列表监听器，处理不同分享方式的逻辑
 * 
 * 负责处理用户选择的分享方式：微信、QQ或悬浮窗
 */
class ShareChoiceListener(
    private val fragment: VoiceCustomThreeFragment,
    private val soundPath: String,
    private val context: Context
) : VoiceSendChooseDialog.OnListener {

    /**
     * 分享方式选择回调
     * 
     * @param dialog 分享选择对话框
     * @param type 选择的分享类型 (0: 微信, 1: QQ, 2: 悬浮窗)
     */
    override fun onSelected(dialog: BaseDialog?, type: Int) {
        when (type) {
            0 -> shareToWeChat()
            1 -> shareToQQ()
            2 -> fragment.openFloat(context, soundPath)
        }
    }

    /**
     * 微信分享处理
     * 根据SPUtils中的配置决定是打开微信还是显示分享对话框
     */
    private fun shareToWeChat() {
        if (SPUtils.wechatShare) {
            openWeChat()
            // The audio worker starts only on the direct-launch path, after the app has been
            // opened.
            fragment.startAudioWorker(soundPath)
        } else {
            fragment.showWechatShareDialog(context, soundPath)
        }
    }

    /**
     * QQ分享处理
     * 根据SPUtils中的配置决定是打开QQ还是显示分享对话框
     */
    private fun shareToQQ() {
        // Same rule as WeChat, with a separate qqShare flag.
        if (SPUtils.qqShare) {
            openQQ()
            fragment.startAudioWorker(soundPath)
        } else {
            fragment.showQQShareDialog(context, soundPath)
        }
    }
}
