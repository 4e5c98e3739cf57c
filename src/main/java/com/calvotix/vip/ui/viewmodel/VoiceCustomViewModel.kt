/*
 * Holds the voice-customization screen's data in LiveData fields and fills them from network
 * requests or from the local background-voice DAO. Each request method wraps one HttpRepository
 * call in rxHttpRequest, awaits it inside onRequest and writes the result into its matching field.
 * The UI reads results by observing those fields, not from the methods' return values. The methods
 * do not depend on one another, so they can be called in any order.
 */
package com.calvotix.vip.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.calvotix.vip.app.bean.BytedanceUnidirectionalResponse
import com.calvotix.vip.app.bean.CommonConfigBean
import com.calvotix.vip.app.bean.CustomVoiceResponse
import com.calvotix.vip.app.bean.EmoVoiceResponse
import com.calvotix.vip.app.bean.MegaTtsResponse
import com.calvotix.vip.app.bean.SeniorVoiceResponse
import com.calvotix.vip.app.database.AppDateBase
import com.calvotix.vip.app.database.bean.BackgroundVoiceResponse
import com.calvotix.vip.base.BaseViewModel
import com.calvotix.vip.http.HttpRepository
import com.calvotix.vip.http.rxHttpRequest
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class VoiceCustomViewModel : BaseViewModel() {

    //背景音
    val backgroundVoices = MutableLiveData<List<BackgroundVoiceResponse>>()
    //情绪音色
    val voiceEmoResult = MutableLiveData<MutableList<EmoVoiceResponse>>()
    // 添加自定义声音
    val addCustomerVoiceResult = MutableLiveData<String>()
    //自定义声音
    val customVoiceResult = MutableLiveData<MutableList<CustomVoiceResponse>>()
    //上传声音
    val megaTtsUploadResult = MutableLiveData<MegaTtsResponse>()
    //获取上传声音
    val megaTtsStatusResult = MutableLiveData<String>()

    // 高级音色
    val seniorVoiceResponse = MutableLiveData<SeniorVoiceResponse>()
    // 通用配置
    val commonConfigListV2Response = MutableLiveData<CommonConfigBean>()
    // 豆包语音合成
    val bytedanceUnidirectionalResponse = MutableLiveData<BytedanceUnidirectionalResponse>()

    /**
     * 数据库操作
     */
    val database by lazy {
        // Resolved on first access only; every later read reuses the same DAO.
        AppDateBase.getInstance().backgroundVoiceDao()
    }


    /**
     * 从本地数据库获取背景音列表
     */
    fun getBackgroundVoices_2() {
        // A fresh MainScope is made on each call; it runs on the main dispatcher, where assigning
        // LiveData.value is allowed.
        MainScope().launch {
            backgroundVoices.value = database.getBackgroundVoices()
        }
    }

    /**
     * 获取情绪音色列表
     */
    fun getEmoVoiceList() = rxHttpRequest {
        // The awaited list replaces the previous value whole. LiveData.value may only be set on
        // the main thread, so onRequest must run there.
        onRequest = {
            voiceEmoResult.value = HttpRepository.getEmoVoiceList().await()
        }
        // loadingType is 0 for the list and setting calls and 1 for the upload, status, advanced
        // voice, config and synthesis calls; rxHttpRequest handles what each value does.
        loadingType = 0
        loadingMessage = ""
        requestCode = "/api/changeVoice/feelConfigList"
    }

    /**
     * 设置自定义音色
     */
    fun setCustomVoice(title: String, desc: String) = rxHttpRequest {
        onRequest = {
            addCustomerVoiceResult.value = HttpRepository.setCustomVoice(title, desc).await()
        }
        loadingType = 0
        loadingMessage = ""
        requestCode = "/api/changeVoice/createCustomVoiceMode"
    }

    /**
     * 获取当前用户的自定义音色列表
     */
    fun getCustomVoice() = rxHttpRequest {
        onRequest = {
            customVoiceResult.value = HttpRepository.getCustomVoice().await()
        }
        loadingType = 0
        loadingMessage = ""
        requestCode = "/api/changeVoice/createCustomVoiceMode"
    }

    /**
     * 删除自定义音色
     */
    fun deleteCustomVoice(id: String) = rxHttpRequest {
        // The awaited result is dropped and no LiveData changes, so a caller that needs the
        // updated list has to call getCustomVoice again.
        onRequest = {
            HttpRepository.deleteCustomVoice(id).await()
        }
        loadingType = 0
        loadingMessage = ""
        requestCode = "/api/changeVoice/createCustomVoiceMode"
    }

    /**
     * 上传自定义音频
     */
    fun megaTtsUpload(map: MutableMap<String, String>) = rxHttpRequest {
        // The map goes to HttpRepository as given; the caller builds its keys.
        onRequest = {
            megaTtsUploadResult.value = HttpRepository.megaTtsUpload(map).await()
        }
        loadingType = 1
        loadingMessage = ""
        requestCode = "/api/changeVoice/megaTtsUpload"
    }

    /**
     * 查询自定义音频上传状态
     */
    fun megaTtsStatus(map: MutableMap<String, String>) = rxHttpRequest {
        // The status is set on every call, so each query notifies observers even when the text is
        // unchanged.
        onRequest = {
            megaTtsStatusResult.value = HttpRepository.megaTtsStatus(map).await()
        }
        loadingType = 1
        loadingMessage = ""
        requestCode = "/api/changeVoice/megaTtsUpload"
    }

    /**
     * 高级音色
     */
    fun changeVoiceSamiInvoke(payload: String, data: String) = rxHttpRequest {
        onRequest = {
            seniorVoiceResponse.value = HttpRepository.changeVoiceSamiInvoke(payload, data).await()
        }
        loadingType = 1
        loadingMessage = ""
        requestCode = "/api/changeVoice/samiInvoke"
    }

    /**
     * 通用配置列表
     */
    fun commonConfigListV2() = rxHttpRequest {
        onRequest = {
            commonConfigListV2Response.value = HttpRepository.commonConfigListV2().await()
        }
        loadingType = 1
        loadingMessage = ""
        requestCode = "/api/ChangeVoice/commonConfigListV2"
    }
    /**
     * 豆包语音合成
     */
    fun bytedanceUnidirectional(text: String,data: String) = rxHttpRequest {
        // Both strings go to HttpRepository unchanged, and the whole response object is stored in
        // bytedanceUnidirectionalResponse.
        onRequest = {
            bytedanceUnidirectionalResponse.value = HttpRepository.bytedanceUnidirectional(text,data).await()
        }
        loadingType = 1
        loadingMessage = ""
        requestCode = "/api/ChangeVoice/bytedanceUnidirectional"
    }

}
