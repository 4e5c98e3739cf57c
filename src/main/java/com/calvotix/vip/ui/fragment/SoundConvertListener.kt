package com.calvotix.vip.ui.fragment

import com.hjq.toast.Toaster
import com.calvotix.vip.AiSound
import java.io.File

/**
 * 声音转换监听器，实现IAiSoundListener接口
 * 
 * 监听AI Sound服务的处理结果，记录转换后的声音文件路径并上传
 */
class SoundConvertListener(
    private val fragment: VoiceCustomThreeFragment
) : AiSound.IAiSoundListener {

    /**
     * 声音处理完成回调
     * 
     * @param inputSoundPath 输入音频文件路径
     * @param outputSoundPath 输出音频文件路径
     * @param type 处理类型标识
     */
    override fun onFinish(inputSoundPath: String, outputSoundPath: String, type: Int) {
        // Only an existing output file becomes voicePath and is uploaded. If the file is missing,
        // voicePath keeps its previous value.
        if (File(outputSoundPath).exists()) {
            fragment.voicePath = outputSoundPath
            fragment.mViewModel.uploadFile(outputSoundPath)
        } else {
            Toaster.show("保存失败")
        }
    }

    /**
     * 处理错误回调
     * 
     * @param msg 错误信息
     */
    override fun onError(msg: String?) {
        // msg may be null and is passed to Toaster unchanged.
        Toaster.show(msg)
    }
}
