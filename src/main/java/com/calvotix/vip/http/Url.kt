/*
 * Central list of the app's server hosts and request paths. Four host values are built through
 * host(), so the single vip.server system property (trailing slashes trimmed) replaces the main
 * API, web, WeChat and speech hosts together. When that property is unset, each host keeps its own
 * default. The host values are computed once, when the object is first touched, so the property
 * must be set before any code reads Url. baseUrl and web_url end in a slash, while most paths
 * start with one.
 */
package com.calvotix.vip.http

/**
 * An object has a single instance, and its const paths are copied into each place that uses them,
 * so code that uses a changed path must be rebuilt.
 */
object Url {
    @JvmField
    val baseUrl = host("https://api.voice.example") + "/"
    /**
     * No trailing slash here, unlike baseUrl. URL_ACCESS_TOKEN, the only path outside /api, fits
     * this host.
     */
    val URL_WECHAT = host("https://api.weixin.qq.com")

    /**
     * Plain-http default, which gets a trailing slash like baseUrl.
     */
    val web_url = host("http://www.voice.example") + "/"

    /**
     * Speech host with no trailing slash. It follows vip.server too, so when the property is set
     * the WeChat, speech and API calls all go to one address.
     */
    val URL_TTS = host("https://openspeech.bytedance.com")

    /**
     * The system property vip.server (e.g. http://127.0.0.1:8123), when set, replaces every host
     * the app names, so runs and tests reach the backend stand-in on this machine.
     */
    @JvmStatic
    fun host(default: String): String = System.getProperty("vip.server")?.trimEnd('/') ?: default

    //获取验证码
    const val SMS_CODE = "/api/oAuthLogin/smsCode"

    //验证码登录
    const val MOBILE_LOGIN = "/api/oAuthLogin/mobileLogin"

    //首页数据
    const val URL_INDEX = "/api/v2/index/index"

    /**
     * Lives under /api/v2/index, next to URL_INDEX.
     */
    const val URL_HOME_TITLE = "/api/v2/index/voiceList"

    //自动续费 , 创建签约
    const val URL_AUTOMATIC = "/api/v4/member/createAlipayAgreement"

    //会员详情
    const val URL_VIP = "/api/member/inde"

    /**
     * The v5 member path sits beside URL_VIP. Both remain constants, so each caller chooses which
     * one to use.
     */
    const val URL_VIP_NEW = "/api/v5/member/index"

    //退出登录
    const val EXIT_ACCOUNT = "/api/oAuthLogin/logout"

    //普通配置列表
    const val URL_VOICE_NORMAL_LIST = "/api/changeVoice/commonConfigList"

    //文本配置
    const val URL_TEXT_CONFIG_LIST = "/api/v2/changeVoice/textConfigList"

    /**
     * Starts with /sns rather than /api, which matches the WeChat host in URL_WECHAT.
     */
    const val URL_ACCESS_TOKEN = "/sns/oauth2/access_token"

    //语音列表
    const val URL_CHANGE_VOICE_LIST = "/api/myVoice/changeVoiceList"

    //语音列表(转变语音)
    const val URL_AUDIO_VOICE_CHANGE = "/api/myVoice/collectVoiceListAndChangeVoiceList"

    //我的收藏
    const val URL_MY_COLLECTION_LIST = "/api/myVoice/collect"

    //删除音频
    const val URL_DELETE_VOICE = "/api/myVoice/deleteChangeVoice"

    //获取用户数据
    const val URL_USERINFO = "/api/oAuthLogin/userInfo"

    //保存语音
    const val URL_SAVE_VOICE = "/api/myVoice/createChangeVoice"

    //编辑文件名
    const val URL_EDIT_VOICE_FILE_NAME = "/api/myVoice/updateTitleChangeVoice"

    //消耗次数
    const val URL_CONSUME_CHANGER_NUM = "/api/myVoice/consumeChangerNum"

    //收藏
    const val URL_ADD_COLLECTION = "/api/myVoice/createCollectVoice"

    //收藏列表
    const val URL_COLLECTION_LIST = "/api/myVoice/collectVoiceList"

    //举报生成内容
    const val URL_REPORT_VOICE = "/api/myVoice/createReportGenerateContent"

    //消耗高级变声时长
    const val URL_SENIOR_DURATION = "/api/myVoice/consumeAdvanceChangerDuration"

    //评价
    const val URL_SCORE_VOICE = "/api/myVoice/updateSatisfyChangeVoice"

    //错误上传
    const val URL_UPLOAD_ERROR = "/api/common/uploadError"

    //评价内容
    const val URL_EVALUATE_CONTENT = "/api/index/getGoodReview"

    //配置
    const val URL_CONFIG = "/api/setting/config"

    //不满意
    const val URL_DISSATISFIED_VOICE = "/api/myVoice/updateSatisfyChangeVoice"

    //删除收藏的语音
    const val URL_CANCEL_COLLECTION_VOICE = "/api/myVoice/deleteCollectVoice"


    const val URL_CHANGE_VOICE_SAMI_INVOKE = "/api/changeVoice/samiInvoke"

    const val URL_COMMON_CONFIG_LIST_V2 = "/api/ChangeVoice/commonConfigListV2"

    const val URL_FREE_USE = "/api/index/getAdvanceChangeVoiceTryNum"

    const val URL_DELETE_USER = "/api/oAuthLogin/deleteUser"

    const val URL_AD_TIME = "/api/common/getAdFrequency"

    const val URL_AD_LOOK_SUCCESS = "/api/common/addUserWatchAdLog"

    const val URL_RECORD_AD = "/api/common/addUserTrialListeningLog"

    const val URL_VIP_LOOK_AD = "/api/v4/member/addUserMemberTime"

    const val URL_CHECK_USER = "/api/common/needFeedbackActive"

    const val URL_APP_DAILY_ACTIVE = "/api/common/addDailyActive"

    const val URL_UPLOAD_INFO = "/api/common/withoutLoginActivate"

    /**
     * Despite its name, this points at the v2 settings config path, the versioned sibling of
     * URL_CONFIG.
     */
    const val URL_CHANNEL_PHONE_LOGIN = "/api/v2/setting/config"

    const val URL_BIND_PHONE = "/api/oAuthLogin/bindMobile"

    const val URL_APP_VERSION = "/api/index/version"

    const val URL_FORGOT_PASSWORD = "/api/oAuthLogin/forgotPassword"

    const val URL_GET_AD_CODE = "api/common/getAdCode"

    const val URL_AUTH_LOGIN_AGREE = "/api/oAuthLogin/authAgree"

    const val URL_AUTH_LOGIN = "/api/oAuthLogin/oneKeyLogin"

    const val URL_OAID_IS_MEMBER = "/api/oAuthLogin/oaIdIsMember"

    const val URL_OAID_IS_MEMBER_INFO = "/api/oAuthLogin/oaIdMemberInfo"

    const val URL_DEVICE_CODE_LOGIN = "/api/oAuthLogin/deviceCodeLogin"

    const val URL_AUTH_ALIPAY = "/api/oAuthLogin/authAgreeCode"

    const val URL_ALIPAY_AUTH_INFO = "/api/oAuthLogin/alipayAuthInfo"

    const val URL_UPLOAD_FILE = "/api/common/upload"

    const val URL_UPLOAD_FILES = "/api/common/uploads"

    /**
     * Query and submit share the /api/v1/auc prefix.
     */
    const val URL_VOICE_QUERY = "/api/v1/auc/query"

    const val URL_VOICE_SUBMIT = "/api/v1/auc/submit"

    const val URL_SET_PWD = "/api/oAuthLogin/setPassword"

    const val URL_UPDATE_PASSWORD = "/api/oAuthLogin/updatePassword"

    const val URL_GET_CONFIG = "/api/index/marketConfig"

    const val URL_GET_MARKET_CONFIG = "/api/index/marketSend"

    const val URL_ADD_CONFIG = "/api/index/addFloatData"

    const val URL_RECOMMEND_VOICE_PACKAGE = "/api/index/recommendVoicePackage"

    const val URL_EMO_VOICE_CONFIG_LIST = "/api/changeVoice/feelConfigList"

    const val URL_ADD_RECORD = "/api/common/addUserWatchAd"

    const val URL_FLOAT_CONFIG = "/api/index/floatConfig"

    const val URL_VOICE_TTS = "/api/v1/tts"

    const val URL_SAVE_COLLECTION_VOICE = "/api/changeVoice/createCollectVoiceMode"

    const val URL_FLOAT_VOICE_MODE = "/api/changeVoice/floatWindowVoiceModeList"

    const val URL_FLOAT_VOICE = "/api/changeVoice/floatWindowConfigList"

    const val URL_DELETE_COLLECTION_VOICE = "/api/changeVoice/deleteCollectVoiceMode"

    const val URL_GET_ADVERTISER = "/api/common/getAdvertiser"

    const val URL_CONSUME_FREE_USE = "/api/index/consumeAdvanceChangeVoiceTry"

    /**
     * The names and paths are offset: V3 is the bytedanceUnidirectional path and V4 is
     * commonConfigListV3. Go by the path when picking one.
     */
    const val URL_COMMON_CONFIG_LIST_V3 = "/api/ChangeVoice/bytedanceUnidirectional"

    const val URL_COMMON_CONFIG_LIST_V4 = "/api/ChangeVoice/commonConfigListV3"

    const val URL_RECEIVE_COUPON = "/api/member/receiveCoupon"

    const val URL_COUPON = "/api/v5/member/indexDialogCoupon"

    const val URL_DELETE_CUSTOM_VOICE = "/api/changeVoice/deleteCustomVoiceMode"

    const val URL_CUSTOM_VOICE_LIST = "/api/changeVoice/customVoiceModeList"

    const val URL_CUSTOM_VOICE_MODE = "/api/changeVoice/createCustomVoiceMode"

    const val URL_USER_COLLECT_VOICE = "/api/ChangeVoice/getUserCollectVoice"

    const val URL_VOICE_PACKAGE_MORE = "/api/index/voicePackageMore"

    const val URL_HOME_VOICE_LIST = "/api/index/voicePackageList"

    const val URL_VOICE_PACKAGE_MORE_COLLECT = "/api/myVoice/createCollectVoiceType"

    const val URL_VOICE_PACKAGE_MORE_DELETE = "/api/myVoice/deleteCollectVoiceType"

    const val URL_VOICE_PACKAGE_MORE_DETAIL = "/api/index/voicePackageDetail"

    const val URL_TEXT_SATISFY = "/api/changeVoice/createTextChangeSatisfy"

    const val URL_TIME_LIMITED_VIP = "/api/index/lowPriceDialogCoupon"

    const val URL_MEGA_TTS = "/api/changeVoice/megaTtsUpload"

    const val URL_ADD_FEED_BACK = "/api/setting/createFeedback"

    const val URL_ADD_REPORT = "/api/setting/createComplain"

    const val URL_CUSTOMER_SERVICE = "/api/setting/customerService"

    const val URL_MEGA_TTS_STATUS = "/api/changeVoice/megaTtsStatus"

    const val URL_CREATE_ORDER = "/api/member/createOrder"

    /**
     * Has no URL_ prefix, unlike most names here, but it is a path under /api/index like the
     * others.
     */
    const val VOICE_TOKEN = "/api/index/isiToken"

}
