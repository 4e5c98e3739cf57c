/*
 * Keeps app-wide settings and account state as properties backed by MMKVDelegate, each with its
 * own default. setData copies a logged-in user's profile from UserInfoData into these properties
 * and then posts a LoginEvent. clearAccount wipes the default MMKV instance except for a fixed set
 * of keys. The kept keys cover onboarding flags, share results, the device code, oaId, the
 * appId/secretId/secretKey values, login-option switches and the last login method, so they
 * outlive a logout. floatWindow is the one property kept only in memory.
 */
package com.calvotix.vip.ext

import android.text.TextUtils
import com.calvotix.vip.app.bean.UserInfoData
import com.calvotix.vip.app.recognize.RecognizeLastLoginType
import com.calvotix.vip.event.LoginEvent
import com.tencent.mmkv.MMKV

object SPUtils {

    var isFirstProtocol by MMKVDelegate(true)
    var userId by MMKVDelegate(0) //用户id

    /**
     * Derived in setData from the loginType string and spared by clearAccount, so the last login
     * method survives logging out.
     */
    var lastLoginType by MMKVDelegate(RecognizeLastLoginType.Null.type) //最后登录方式

    var hasPassword by MMKVDelegate(0) //是否设置过密码 已设置'有密码：1,未设置'无密码：0

    /**
     * Overwritten on every setData call, even when the new value is empty, and removed by
     * clearAccount.
     */
    var token by MMKVDelegate("") //token

    var avatar by MMKVDelegate("") //用户头像

    var isFirst by MMKVDelegate(true) //是否首次启动

    var username by MMKVDelegate("") //用户名

    var nickname by MMKVDelegate("") //昵称

    var mobile by MMKVDelegate("") //手机号

    var loginType by MMKVDelegate("") //登录类型

    var oaId by MMKVDelegate("") //绑定的公众号id
    /**
     * Not on clearAccount's keep list, unlike oaId, so a logout clears it.
     */
    var oaIdChild by MMKVDelegate("") //备用id

    var deviceCode by MMKVDelegate("") //设备号

    var updateDialog by MMKVDelegate(false) //升级弹窗是否显示过

    var wechatShare by MMKVDelegate(false) //是否微信分享成功

    var qqShare by MMKVDelegate(false) //是否qq分享成功

    var gameShare by MMKVDelegate(false) //是否禁用游戏分享

    var joinTime by MMKVDelegate("") //注册时间

    var memberLevelLabel by MMKVDelegate("") //会员类型（等级s）

    var qqLoginShow by MMKVDelegate("") //qq登录显示
    var wxLoginShow by MMKVDelegate("") //微信登录显示

    var vipListAnimation by MMKVDelegate(true) //会员进页动画

    var luckyBagShow by MMKVDelegate("") //福袋显示

    var invitationShow by MMKVDelegate("") //邀请有礼

    var appId by MMKVDelegate("") //银联id

    var secretId by MMKVDelegate("") //银联id

    var secretKey by MMKVDelegate("") //银联id
    var accessToken by MMKVDelegate("YOUR_ACCESS_TOKEN") //腾讯token

    var adErrorMsg by MMKVDelegate("") //广告id的错误信息

    var adCodeBean by MMKVDelegate("") //广告id配置

    var homeClose by MMKVDelegate(false) //关闭留在首页开关

    var channelPayStatus by MMKVDelegate(false) //是否使用渠道的支付

    var adHomeShow by MMKVDelegate(false) // 首页广告位显示
    var adVoiceShow by MMKVDelegate(false) // 一键变声广告位显示
    var adMemberShow by MMKVDelegate(false) // 会员中心广告位显示
    var adFooterShow by MMKVDelegate(false) // 页面底部广告位显示
    var channelAdShow by MMKVDelegate(false) //是否使用渠道的广告
    var voiceVideoShow by MMKVDelegate(false) //视频语音变声
    var voiceChangeDescShow by MMKVDelegate(false) //语音变声描述
    var wordChangeDescShow by MMKVDelegate(false) //文字转语音描述
    var videoAdShow by MMKVDelegate(false) //是否显示视频广告
    var forceLoginShow by MMKVDelegate(false)//是否要开启强制登录
    var homeAiIconShow by MMKVDelegate(false)//是否开启AI图标
    var useHelpVersionShow by MMKVDelegate("")//使用帮助版本
    var goodReviewShow by MMKVDelegate(false)//好评图标

    var limitedUse by MMKVDelegate(false)//超限使用

    var popupCoupon by MMKVDelegate(false)//券弹窗

    /**
     * Defaults to 1 rather than 0, unlike the other Int counters here.
     */
    var adId by MMKVDelegate(1)//点击的广告id

    var changeVoiceTime by MMKVDelegate("")//变声过期时间

    var floatWindowTime by MMKVDelegate("")//悬浮窗过期时间

    var voicePackageTime by MMKVDelegate("")//语音包过期时间

    var advanceChangerDuration by MMKVDelegate(0)//高级音色剩余分钟

    var aggregationShow by MMKVDelegate(false)//聚合广告认证

    var aggregationSplashShow by MMKVDelegate(false)//聚合广告闪屏

    var aggregationScreenValue by MMKVDelegate("")//聚合广告appid/slot

    var aggregationSplashValue by MMKVDelegate("")//聚合广告闪屏

    var aggregationBannerValue by MMKVDelegate("")//聚合广告横幅

    var aggregationVideoValue by MMKVDelegate("")//聚合激励视频广告

    var advanceChangerFreeNum by MMKVDelegate(0)//高级音色免费次数

    var frequency by MMKVDelegate(0)

    var textFreeNum by MMKVDelegate(0)//文字变声免费次数

    var voiceFreeNum by MMKVDelegate(0)//语音变声免费次数

    var vipToHomeNum by MMKVDelegate(0)//会员页-》首页次数（后端为几就几）

    var textSatisfied by MMKVDelegate(false)//文字是否满足互联网要求

    var voiceSatisfied by MMKVDelegate(false)//基础语音是否满足互联网要求

    var voiceSeniorSatisfied by MMKVDelegate(false)//高级语音是否满足互联网要求

    var phoneLoginShow by MMKVDelegate(false)//是否优先展示手机号登录开关

    var adMemberTitle by MMKVDelegate("")//会员广告文字

    var adVoiceTitle by MMKVDelegate("")//一键变声广告文字

    var useHelpShow by MMKVDelegate("")//使用帮助确认开关


    var loginCount by MMKVDelegate(0)//登录成功次数

    /**
     * A plain field with no MMKV backing, so it returns to false on each process start and
     * clearAccount does not touch it.
     */
    var floatWindow = false //悬浮窗

    /**
     * userId, token, joinTime, nickname, username, loginType, avatar and hasPassword are always
     * overwritten. The nullable fields are written only when non-null, so a response that omits
     * one keeps the previously stored value.
     */
    fun setData(userInfoData: UserInfoData, type: Int = 0) {
        userId = userInfoData.id
        token = userInfoData.token
        joinTime = userInfoData.joinTime
        userInfoData.memberLevelLabel?.let {
            memberLevelLabel = it
        }
        userInfoData.changeVoiceTime?.let {
            changeVoiceTime = it
        }
        userInfoData.floatWindowTime?.let {
            floatWindowTime = it
        }
        userInfoData.voicePackageTime?.let {
            voicePackageTime = it
        }
        userInfoData.advanceChangerFreeNum?.let {
            advanceChangerFreeNum = it
        }
        userInfoData.textChangerFreeNum?.let {
            textFreeNum = it
        }
        userInfoData.audioChangerFreeNum?.let {
            voiceFreeNum = it
        }
        userInfoData.advanceChangerDuration?.let {
            advanceChangerDuration = it
        }

        nickname = userInfoData.nickname
        username = userInfoData.username
        // An empty or null mobile leaves any earlier stored number in place.
        if (!TextUtils.isEmpty(userInfoData.mobile)) {
            mobile = userInfoData.mobile
        }
        // Maps the server's login string onto RecognizeLastLoginType. For example, "qq" becomes
        // QQ.type, while any string outside the three listed cases becomes Null.type.
        lastLoginType = when (userInfoData.loginType) {
            "wechat_mp" -> RecognizeLastLoginType.WECHAT.type
            "qq" -> RecognizeLastLoginType.QQ.type
            "mobile_code" -> RecognizeLastLoginType.PHONE.type
            else -> {
                RecognizeLastLoginType.Null.type
            }
        }
        // The raw string is stored as well, so loginType keeps values that lastLoginType reduced
        // to Null.
        loginType = userInfoData.loginType
        avatar = userInfoData.fullAvatar
        hasPassword = userInfoData.hasPassword
        // Posted only after every field above has been written, so a subscriber reading SPUtils
        // then sees the new values.
        LoginEvent().post()
    }

    /**
     * @desc 清除数据
     */
    fun clearAccount() {
        // Works on the default MMKV instance and compares raw key strings. An entry is spared only
        // if it is stored under exactly one of the names listed below.
        val mmkv = MMKV.defaultMMKV()
        val keys = mmkv.allKeys()
        // When allKeys returns null, nothing is removed.
        keys?.let {
            for (key in it) {
                // Every key not named here is removed, including token, userId, the ad switches
                // and free-use counters, and any key written by other code into the same instance.
                if (key != "lastLoginType"
                    && key != "isFirstProtocol" && key != "isFirst"
                    && key != "wechatShare" && key != "qqShare" && key != "deviceCode"
                    && key != "oaId" && key != "appId" && key != "secretId"
                    && key != "qqLoginShow" && key != "wxLoginShow" && key != "phoneLoginShow" && key != "secretKey"
                ) {
                    mmkv.removeValueForKey(key)
                }
            }
        }
    }


}
