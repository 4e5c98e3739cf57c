/*
 * Starts the third-party services that App holds back until the protocol flag clears, and provides
 * helpers for starting the ad SDK and building the built-in background sound list. init runs a
 * fixed sequence: native library load, UMConfigure pre-init and consent, chat kit, asset copy,
 * voice and HTTP setup, share platform keys, ad manager with its excluded activities, then full
 * UMConfigure init and device-code caching. adSdkInit runs separately and reports its asynchronous
 * result through an optional AdCallback.
 */
package com.calvotix.vip

import android.app.Application
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.orhanobut.logger.Logger
import com.calvotix.vip.ad.AdManager
import com.calvotix.vip.ad.pangolin.AdCallback
import com.calvotix.vip.app.database.bean.BackgroundVoiceResponse
import com.calvotix.vip.app.utils.FileUtil
import com.calvotix.vip.app.utils.TUIKit
import com.calvotix.vip.app.utils.TUIKitConstants
import com.calvotix.vip.ext.SPUtils
import com.calvotix.vip.ext.buildConfig
import com.calvotix.vip.ui.activity.RecommendVipActivity
import com.calvotix.vip.ui.activity.RewardVideoActivity
import com.calvotix.vip.ui.activity.SplashActivity
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig

object AppUtils  {

    fun init(context: Application) {

        // System.loadLibrary throws UnsatisfiedLinkError if the library is missing for the device
        // ABI. That would stop init before any SDK below starts.
        System.loadLibrary("msaoaidsec")
        // 在调用SDK任何接口前先调用初始化接口
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "")
        // 需要值为true的时候，SDK才会初始化
        UMConfigure.submitPolicyGrantResult(context, true)
        TUIKit.init(context)

        // copy 背景音乐到背景目录
        FileUtil.doCopy(context, "", TUIKitConstants.BACKGROUND_DIR)
        AiSound.init(context)
        RxHttpManager.init(context)
        // Keys and file provider authorities for both share platforms are set here, before any
        // share call can use them. Android resolves the authority against a provider declared with
        // that exact string.
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET")
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
        PlatformConfig.setWXFileProvider("com.calvotix.vip.fileProvider")
        PlatformConfig.setQQFileProvider("com.calvotix.vip.fileProvider")
        // 广告服务
        AdManager.init(context)
        // The spread operator passes the three class names as varargs. If AdManager.get() returns
        // null, the filter list is silently not set.
        AdManager.get()?.addFilteredActivities(*arrayOf(
            SplashActivity::class.java.name,
            RecommendVipActivity::class.java.name,
            com.calvotix.vip.ui.activity.RewardVideoActivity::class.java.name
        ))
        // Full UMConfigure init comes last, after preInit and the consent call.
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "", UMConfigure.DEVICE_TYPE_PHONE, "")
        // The returned code is discarded here. The call only serves to cache the device ID in
        // SPUtils.deviceCode on first run.
        getDeviceCode(context)
    }

    /**
     * 穿山甲初始化
     */
    fun adSdkInit(context: Context, callback: AdCallback? = null) {
     // init configures the SDK with buildConfig(), then start begins an asynchronous launch whose
     // result arrives in the callback below.
     TTAdSdk.init(context, buildConfig())
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                Logger.d("穿山甲初始化成功")
                // When callback is null, both outcomes are only logged, and App's log adapter
                // discards even that.
                callback?.onSuccess()
            }

            override fun fail(code: Int, msg: String) {
                Logger.d("穿山甲初始化失败：code=$code-错误信息：$msg")
                // The failure code and message go only to the log. The callback learns only that
                // the start failed.
                callback?.onFailed()
            }
        })
    }

    /**
     * 获取设备号
     */
    private fun getDeviceCode(application: Context): String {
        // SharedPreference 缓存处理
        if (!TextUtils.isEmpty(SPUtils.deviceCode)) {
            // A non-empty cached value wins, so the code stays fixed across launches once it has
            // been stored.
            return SPUtils.deviceCode
        }

        // 默认获取 android id
        SPUtils.deviceCode = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
        return SPUtils.deviceCode
    }

    /**
     * 手机背景音效初始化
     */
    fun initBackgroundVoice (): List<BackgroundVoiceResponse> {
        // A new list is built on every call: 18 entries, each pairing a mipmap icon, a display
        // label and a raw sound resource.
        val resultList  = arrayListOf<BackgroundVoiceResponse>()
        // 鼓掌
        resultList.add(BackgroundVoiceResponse(R.mipmap.ic_voice_clap, "鼓掌", R.raw.voice_clap))
        // 鼓
        resultList.add(BackgroundVoiceResponse(R.mipmap.ic_voice_drum, "鼓", R.raw.voice_drum))
        // 恐怖
        resultList.add(BackgroundVoiceResponse(R.mipmap.ic_voice_terror, "恐怖", R.raw.voice_terror))
        // 电影
        resultList.add(BackgroundVoiceResponse(R.mipmap.ic_voice_movie, "电影", R.raw.voice_movie))
        // 抢救
        resultList.add(BackgroundVoiceResponse(R.mipmap.ic_voice_rescue, "抢救", R.raw.voice_rescue))
        // 射击
        resultList.add(BackgroundVoiceResponse(R.mipmap.ic_voice_shoot, "射击", R.raw.voice_shoot))
        // 开车
        resultList.add(BackgroundVoiceResponse(R.mipmap.ic_voice_drive, "开车", R.raw.voice_drive))
        // 婴儿
        resultList.add(BackgroundVoiceResponse(R.mipmap.ic_voice_baby, "婴儿", R.raw.voice_baby))
        // 飙车
        resultList.add(BackgroundVoiceResponse(R.mipmap.ic_voice_drag, "飙车", R.raw.voice_drag))
        // 撸猫
        resultList.add(BackgroundVoiceResponse(R.mipmap.ic_voice_cat, "撸猫", R.raw.voice_cat))
        // 海边
        resultList.add(BackgroundVoiceResponse(R.mipmap.ic_voice_seaside, "海边", R.raw.voice_seaside))
        // 惊喜
        resultList.add(BackgroundVoiceResponse(R.mipmap.ic_voice_surprised, "惊喜", R.raw.voice_surprised))
        // 雨声
        resultList.add(BackgroundVoiceResponse(R.mipmap.ic_voice_rain, "雨声", R.raw.voice_rain))
        // 警笛
        resultList.add(BackgroundVoiceResponse(R.mipmap.ic_voice_siren, "警笛", R.raw.voice_siren))
        // 敲门
        resultList.add(BackgroundVoiceResponse(R.mipmap.ic_voice_door, "敲门", R.raw.voice_door))
        // 丛林
        resultList.add(BackgroundVoiceResponse(R.mipmap.ic_voice_jungle, "丛林", R.raw.voice_jungle))
        // 节奏
        resultList.add(BackgroundVoiceResponse(R.mipmap.ic_voice_rhythm, "节奏", R.raw.voice_rhythm))
        // 烟花
        resultList.add(BackgroundVoiceResponse(R.mipmap.ic_voice_fireworks, "烟花", R.raw.voice_fireworks))
        // Entry order follows the add calls above, so any position a caller relies on depends on
        // that order.
        return resultList
    }

}
