/*
 * Plays a looping video from a file in the app's background directory inside this fragment.
 * initData gives the player its file and lazyInit starts it, so the base class must run initData
 * before lazyInit. The fragment's pause, resume and destroy callbacks then drive the player.
 */
package com.calvotix.vip.ui.fragment

import android.os.Bundle
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.base.AppFragment
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.databinding.FragmentHomeVoicePackageFloatBinding
import java.io.File

class HomeVoicePackageFloatFragment : AppFragment<FragmentHomeVoicePackageFloatBinding, BaseViewModel>() {

    override fun initData(savedInstanceState: Bundle?) {
        initVideoView()
    }

    private fun initVideoView() {
        // Resolves to BACKGROUND_DIR, the platform file separator, then
        // home_voice_package_float.mp4.
        val url = "${TUIKitConstants.BACKGROUND_DIR}${File.separator}home_voice_package_float.mp4"
        binding.videoPlayer.setUp(url, true, "")
    }

    override fun lazyInit() {
        binding.videoPlayer.setLooping(true)
        binding.videoPlayer.startPlayLogic()
    }

    override fun onPause() {
        super.onPause()
        binding.videoPlayer.onVideoPause()
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.onVideoResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases every video held by the shared GSYVideoManager, not only this fragment's
        // player.
        GSYVideoManager.releaseAllVideos()
    }
}
