/*
 * Holds the network layer that screen view models share by extending this class. Most public
 * methods start one call by giving rxHttpRequest a builder that sets the request function, a
 * loadingType, an empty loadingMessage and a requestCode string, and the call then returns.
 * Results are exposed as the MutableLiveData fields at the top, one per kind of call, while
 * loading dialogs and error display go through loadingChange. A few methods break the pattern:
 * exitAccount returns its own LiveData, downLoadFile launches a coroutine directly, and four calls
 * take their settings from a separate value or function. loadFromAssets is a separate helper that
 * reads a bundled asset file into one string.
 */
package com.calvotix.vip.base

import android.content.res.AssetManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.kunminx.architecture.domain.message.MutableResult
import com.calvotix.vip.app.bean.AdCodeBean
import com.calvotix.vip.app.bean.AdTimeBean
import com.calvotix.vip.app.bean.AddCollectionResponse
import com.calvotix.vip.app.bean.AdvertiserBean
import com.calvotix.vip.app.bean.AudioVoiceChangeBean
import com.calvotix.vip.app.bean.BaseResponse
import com.calvotix.vip.app.bean.BaseResultResponse
import com.calvotix.vip.app.bean.BaseStringResponse
import com.calvotix.vip.app.bean.CheckUserResponse
import com.calvotix.vip.app.bean.ConfigBean
import com.calvotix.vip.app.bean.DeleteCollectionResponse
import com.calvotix.vip.app.bean.FloatConfigBean
import com.calvotix.vip.app.bean.FloatVoiceResponse
import com.calvotix.vip.app.bean.FreeUse
import com.calvotix.vip.app.bean.HomeListResponse
import com.calvotix.vip.app.bean.HomeVoicePackageListBean
import com.calvotix.vip.app.bean.HomeVoicePackageListDetailBean
import com.calvotix.vip.app.bean.IndexDialogCouponBean
import com.calvotix.vip.app.bean.IndexResponse
import com.calvotix.vip.app.bean.LookAdResponse
import com.calvotix.vip.app.bean.MarketConfigBean
import com.calvotix.vip.app.bean.NormalChangeVoiceResponse
import com.calvotix.vip.app.bean.OaIdIsMemberInfo
import com.calvotix.vip.app.bean.SaveVoiceResponse
import com.calvotix.vip.app.bean.ScoreBean
import com.calvotix.vip.app.bean.SeniorDurationResponse
import com.calvotix.vip.app.bean.SmsCodeBean
import com.calvotix.vip.app.bean.UpLoadFileType
import com.calvotix.vip.app.bean.UpdateVersionResponse
import com.calvotix.vip.app.bean.UploadFileBean
import com.calvotix.vip.app.bean.UploadFileResponse
import com.calvotix.vip.app.bean.UserInfoData
import com.calvotix.vip.app.bean.WechatResponse
import com.calvotix.vip.app.utils.AppContext
import com.calvotix.vip.http.LoadStatusEntity
import com.calvotix.vip.http.LoadingDialogEntity
import com.calvotix.vip.http.rxHttpRequest
import com.calvotix.vip.http.rxHttpRequestCallBack
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.launch

/**
 * Open and without constructor parameters, so subclasses inherit every result field and request
 * method unchanged and add their own on top.
 */
open class BaseViewModel : ViewModel() {
    /**
     * The lazy delegate builds this on first read, is synchronized by default, and returns the
     * same instance for the rest of the view model's life, so every observer shares one loading
     * and error channel.
     */
    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }
    //加载状态UI通知类
    val loginSuccess: MutableLiveData<Boolean> = MutableLiveData()//登录成功
    val changeVoiceResult: MutableLiveData<NormalChangeVoiceResponse> = MutableLiveData()//换声成功
    val floatVoiceResult: MutableLiveData<List<FloatVoiceResponse>> = MutableLiveData()//悬浮窗配置接口
    val alipayCreateOrderResult: MutableLiveData<BaseStringResponse> = MutableLiveData()//支付宝支付成功
    val wechatCreateOrderResult: MutableLiveData<WechatResponse> = MutableLiveData()//微信支付成功
    val forgotPasswordResult: MutableLiveData<String> = MutableLiveData()//忘记密码
    val indexResult: MutableLiveData<IndexResponse> = MutableLiveData()//首页数据
    val couponResult: MutableLiveData<IndexDialogCouponBean> = MutableLiveData()//优惠卷数据
    val authLoginResult: MutableLiveData<UserInfoData> = MutableLiveData()//一键验证登录
    val textSatisfyTypeResult: MutableLiveData<Boolean> = MutableLiveData()//基础换声 满意不满意 提交
    val deleteCollectionVoiceResult: MutableLiveData<BaseResultResponse> = MutableLiveData()//删除收藏音
    val saveCollectionVoiceResult: MutableLiveData<BaseResultResponse> = MutableLiveData()//收藏音频
    val authLoginAgreeResult: MutableLiveData<UserInfoData> = MutableLiveData()//同意一键登录
    val uploadInfoResult: MutableLiveData<Any> = MutableLiveData()//上传Android信息
    val updateVersionResult: MutableLiveData<UpdateVersionResponse> = MutableLiveData()//更新版本
    val seniorDurationResult: MutableLiveData<SeniorDurationResponse> = MutableLiveData()//时长
    val downloadResult: MutableLiveData<String> = MutableLiveData()//下载文件
    val aliPayAuthInfoResult: MutableLiveData<String> = MutableLiveData()//支付宝授权开始
    val consumeChangerNumResult: MutableLiveData<Int> = MutableLiveData()//基础换声开始
    val deviceCodeLoginResult: MutableLiveData<UserInfoData> = MutableLiveData()//设备码登录
    val oaIdIsMemberResult: MutableLiveData<Boolean> = MutableLiveData()//是否vip
    val oaIdIsMemberInfoResult: MutableLiveData<OaIdIsMemberInfo> = MutableLiveData()//会员信息
    val configResult: MutableLiveData<ConfigBean> = MutableLiveData()//配置参数
    val getAdvertiserResult: MutableLiveData<AdvertiserBean> = MutableLiveData()
    val getFloatConfigResult: MutableLiveData<List<FloatConfigBean>> = MutableLiveData()
    val homeVoicePackageMoreResult: MutableLiveData<HomeVoicePackageListBean> = MutableLiveData()//语音包
    val homeVoicePackageMoreDetailResult: MutableLiveData<HomeVoicePackageListDetailBean> = MutableLiveData()//语音包详情
    /**
     * Channels typed Any, like this one and uploadInfoResult, recordAdResult, vipLookAdResult,
     * addAdRecordResult, channelPhoneLoginResult and uploadErrorResponse, give observers no
     * compile-time payload type, so any use of the value needs a cast.
     */
    val homeVoicePackageMoreCollectResult: MutableLiveData<Any> = MutableLiveData()//语音包收藏
    val homeVoicePackageMoreUnCollectResult: MutableLiveData<Any> = MutableLiveData()//语音包未收藏
    val audioVoiceChange: MutableLiveData<List<AudioVoiceChangeBean>> = MutableLiveData()//listVoice
    val getVoiceTTsResult: MutableLiveData<String> = MutableLiveData()//试听语音合成
    val lookAdResponseResult: MutableLiveData<LookAdResponse> = MutableLiveData()
    val recordAdResult: MutableLiveData<Any> = MutableLiveData()//试听
    val vipLookAdResult: MutableLiveData<Any> = MutableLiveData()
    val addAdRecordResult: MutableLiveData<Any> = MutableLiveData()
    val checkUserResult: MutableLiveData<CheckUserResponse> = MutableLiveData()
    val getMarketConfigResult: MutableLiveData<MarketConfigBean> = MutableLiveData()
    /**
     * Carries the nested ChildrenBean type from IndexResponse, so recommended items have the same
     * shape as the children inside the index data.
     */
    val mRecommendVoicePackageResult: MutableLiveData<List<IndexResponse.VoiceTypeBean.ChildrenBean>> = MutableLiveData()
    val addCollectionResult: MutableLiveData<AddCollectionResponse> = MutableLiveData()
    val channelPhoneLoginResult: MutableLiveData<Any> = MutableLiveData()
    val uploadErrorResponse: MutableLiveData<Any> = MutableLiveData()
    val getHomeTitlesResult: MutableLiveData<HomeListResponse> = MutableLiveData()
    val evaluateContentResult: MutableLiveData<ScoreBean> = MutableLiveData()
    val freeUseResult: MutableLiveData<FreeUse> = MutableLiveData()
    val getAdTimeResult: MutableLiveData<AdTimeBean> = MutableLiveData()
    val getAdCodeResult: MutableLiveData<AdCodeBean> = MutableLiveData()
    val getUserCollectVoiceResult: MutableLiveData<List<NormalChangeVoiceResponse.ListBean>> = MutableLiveData()
    val smsCodeResult: MutableLiveData<SmsCodeBean> = MutableLiveData()
    val cancelVoiceListResult: MutableLiveData<DeleteCollectionResponse> = MutableLiveData()
    val uploadFileResult: MutableLiveData<UploadFileBean> = MutableLiveData()
    val uploadFilesResult: MutableLiveData<UploadFileResponse> = MutableLiveData()
    val saveVoiceResult: MutableLiveData<SaveVoiceResponse> = MutableLiveData()
    val userInfoDataResult: MutableLiveData<UserInfoData> = MutableLiveData()

    /**
     * Inner, so each instance is bound to the view model that made it. Both members are lazy, so
     * the objects from the two factories are created only when something first reads loading or
     * showError.
     */
    inner class UiLoadingChange {
        //显示加载框
        val loading: MutableResult<LoadingDialogEntity> by lazy { LoadingDialogResultFactory() }

        //显示加载异常
        val showError: MutableResult<LoadStatusEntity> by lazy { ShowErrorResultFactory() }
    }

    /**
     * 获取assets下json文件
     */
    fun loadFromAssets(json: String): String {
        // Lines are appended without the line breaks that readLine strips. An asset holding the
        // two lines {"a":1, and } comes back as {"a":1,}, which is fine for JSON, where newlines
        // between tokens are only whitespace, but would join words in plain text.
        val stringBuilder = StringBuilder()
        //得到资源
        val assets: AssetManager = AppContext.getContext().assets
        // Any IOException ends in the empty string below, whether assets.open cannot find the file
        // or a read fails partway, and text already read is then dropped. Other exception types
        // are not caught and reach the caller.
        try {
            // use closes the reader, and with it the asset stream, both when the loop exits by
            // break and when an exception escapes the block.
            BufferedReader(
                InputStreamReader(assets.open(json))
            ).use { bufferedReader ->
                do {
                    // readLine returns null only at end of stream, and the elvis break turns that
                    // into the loop exit. An empty file, or one holding a single empty line,
                    // therefore yields "".
                    val line = bufferedReader.readLine() ?: break
                    stringBuilder.append(line)
                } while (true)
            }
        } catch (e: IOException) {
            // A missing asset, an unreadable asset and an empty asset all give "", so callers
            // cannot tell them apart from the return value.
            return ""
        }
        return stringBuilder.toString()
    }


    /**
     * 首页
     */
    fun getIndex() {
        rxHttpRequest {
            // Inside the rxHttpRequest block a bare this is the builder, which is where loadingType
            // and the other fields are set unqualified. The request functions are extensions of
            // this view model (or take it as this@BaseViewModel) and reach it from here.
            onRequest = { fetchIndex() }
            // Every inline builder in this class sets the same four fields and varies only the
            // request function, loadingType and requestCode. loadingMessage is the empty string in
            // every one of them.
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/index/isiToken"
        }
    }

    /**
     * 热门推荐
     */
    fun getRecommendVoicePackage() {
        rxHttpRequest {
            onRequest = { loadRecommendVoicePackage() }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/index/recommendVoicePackage"
        }
    }

    /**
     * 获取可用的优惠卷
     */
    fun getCoupon() {
        rxHttpRequest {
            onRequest = { fetchCoupon() }
            // Inline builders use only the values 0 and 1 for loadingType. The value 1 appears on
            // logins, payments and most collection changes, and also on some reads such as this
            // one.
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/v5/member/indexDialogCoupon"
        }
    }

    /**
    用户每天使用基础换声满意或者不满意时上传
     */
    fun textSatisfyType(satisfyType: Int, voice_mode_type: Int) {
        rxHttpRequest {
            // satisfyType and voice_mode_type are captured by the lambda as they are at this call
            // and forwarded without any range check.
            onRequest = { textSatisfyTypeRequest(this@BaseViewModel, satisfyType, voice_mode_type) }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/changeVoice/createTextChangeSatisfy"
        }
    }


    /**
    取消话语包的收藏
     */
    fun deleteCollectionVoice(id: Int, collectType: Int) {
        rxHttpRequest {
            // The id and collectType pair is forwarded unchecked. saveCollectionVoice below takes
            // the same pair for the reverse action and uses the same loadingType.
            onRequest = { deleteCollectionVoiceRequest(id, collectType) }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/changeVoice/deleteCollectVoiceMode"
        }
    }

    /**
    转声发音人收藏音频
     */
    fun saveCollectionVoice(id: Int, collectType: Int) {
        rxHttpRequest {
            onRequest = { postSaveCollectionVoice(id, collectType) }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/changeVoice/createCollectVoiceMode"
        }
    }


    /**
    获取动态验证码
     */
    fun getSmsCode(mobile: String, type: Int) {
        rxHttpRequest {
            // mobile is forwarded as given, with no format or emptiness check here, so any
            // validation has to happen before this is called.
            onRequest = { loadSmsCode(mobile, type) }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/oAuthLogin/smsCode"
        }
    }


    /**
    手机号登录
     */
    fun mobileLogin(map: Map<String, String>) {
        rxHttpRequest {
            // Nothing is added to or checked in the map, unlike alipay and wechatPay, which write
            // keys into theirs before sending.
            onRequest = { postMobileLogin(map) }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/oAuthLogin/mobileLogin"
        }
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo() {
        // getUserInfo and getUserData share this requestCode and differ only in their request
        // function and in loadingType, which is 0 here and 1 there.
        rxHttpRequest {
            onRequest = { loadUserInfo() }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/oAuthLogin/deleteUser"
        }
    }

    fun getUserData() {
        rxHttpRequest {
            onRequest = { loadUserData() }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/oAuthLogin/deleteUser"
        }
    }


    /**
     * 注销账号
     */
    fun exitAccount(): MutableLiveData<BaseResponse<Any>> {
        // Unlike the other calls, the result here comes back through the returned LiveData rather
        // than one of the fields above. exitAccountRequestBlock is handed over as it is, and it is
        // not given this view model.
        return rxHttpRequestCallBack(exitAccountRequestBlock)
    }

    /**
     * 上传文件单个
     */
    fun uploadFile(filePath: String) {
        rxHttpRequest {
            // Takes one path and uses loadingType 0, while uploadFiles takes a list plus an
            // UpLoadFileType and uses 1. The path is passed on without an existence check.
            onRequest = { uploadFileRequest(this@BaseViewModel, filePath) }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/common/upload"
        }
    }

    /**
     * 上传文件多个
     */
    fun uploadFiles(filePath: List<String>, mUpLoadFileType: UpLoadFileType) {
        rxHttpRequest {
            // An empty list is forwarded as is, and nothing here stops a request with zero paths.
            onRequest = { uploadFilesRequest(this@BaseViewModel, filePath, mUpLoadFileType) }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/common/uploads"
        }
    }


    /**
     * 添加收藏
     */
    fun addCollection(id: Int) {
        rxHttpRequest {
            // This pair under /api/myVoice takes only an id and uses loadingType 0. The
            // createCollectVoiceMode and deleteCollectVoiceMode pair above also takes a
            // collectType and uses 1.
            onRequest = { addCollectionRequest(id) }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/myVoice/createCollectVoice"
        }
    }


    /**
     * 取消话语包的收藏
     */
    fun cancelCollectionVoice(id: Int) {
        rxHttpRequest {
            onRequest = { cancelCollectionVoiceRequest(id) }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/myVoice/deleteCollectVoice"
        }
    }

    fun saveVoice(map: Map<String, Any>) {
        rxHttpRequest {
            // Values are typed Any, so any value type can go into the map, and it is forwarded
            // untouched.
            onRequest = { postSaveVoice(map) }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/myVoice/createChangeVoice"
        }
    }


    /**
     * 基础换声
     */
    fun getVoiceNormalData() {
        rxHttpRequest {
            onRequest = { loadVoiceNormalData() }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/changeVoice/commonConfigList"
        }
    }


    /**
     * 悬浮弹窗配置列表接口
     */
    fun getFloatVoice() {
        rxHttpRequest {
            onRequest = { fetchFloatVoice() }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/changeVoice/floatWindowConfigList"
        }
    }

    /**
     * 支付宝支付
     */
    fun alipay(map: MutableMap<String, String>, token: String, sourceId: String) {
        // These writes change the caller's own map, because the MutableMap is passed by reference,
        // and they overwrite any values already stored under the same keys. For example, a map
        // holding one key k leaves with three entries: k, isAutoReceiveCoupon = "0" and sourceId.
        // They run before rxHttpRequest, so the lambda, which captures this same map, sees both
        // keys.
        map["isAutoReceiveCoupon"] = "0"
        map["sourceId"] = sourceId
        rxHttpRequest {
            onRequest = { alipayOrderRequest(map, token) }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/member/createOrder"
        }
    }


    /**
     * 支付宝自动续费
     */
    fun alipayAutomatic(map: MutableMap<String, String>, sourceId: String) {
        // The id is stored under source_id here, while alipay uses sourceId, and
        // isAutoReceiveCoupon is not set. No token is taken, so the request function gets only the
        // map.
        map["source_id"] = sourceId
        rxHttpRequest {
            onRequest = { alipayAutomaticOrderRequest(map) }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/v4/member/createAlipayAgreement"
        }
    }

    /**
     * 微信支付
     */
    fun wechatPay(map: MutableMap<String, String>, token: String) {
        // Makes the same write as alipay but adds no source id. wechatPay shares the createOrder
        // requestCode with alipay and passes this view model explicitly to its request function.
        map["isAutoReceiveCoupon"] = "0"
        rxHttpRequest {
            onRequest = { wechatPayRequest(this@BaseViewModel, map, token) }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/member/createOrder"
        }
    }


    /**
     * 一键验证登录
     */
    fun authLogin(map: Map<String, String>) {
        rxHttpRequest {
            // authLogin and authLoginAgree below both take a string map and use loadingType 1.
            // They differ only in request function and requestCode.
            onRequest = { authLoginRequest(map) }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/oAuthLogin/oneKeyLogin"
        }
    }

    /**
     * 忘记密码
     */
    fun forgotPassword(map: Map<String, String>) {
        rxHttpRequest {
            onRequest = { forgotPasswordBlock(map) }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/oAuthLogin/forgotPassword"
        }
    }


    /**
     * 基础换声开始
     */
    fun consumeChangerNum(sourceType: Int) {
        rxHttpRequest {
            onRequest = { consumeChangerNumRequest(sourceType) }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/myVoice/consumeChangerNum"
        }
    }

    /**
     * 一键授权登录
     */
    fun authLoginAgree(map: Map<String, String>) {
        rxHttpRequest {
            onRequest = { authLoginAgreeRequest(map) }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/oAuthLogin/authAgree"
        }
    }

    /**
     * 版本更新
     */
    fun updateVersion() {
        rxHttpRequest {
            onRequest = { updateVersionRequest(this@BaseViewModel) }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/index/version"
        }
    }

    /**
     * 时长
     */
    fun seniorDuration(duration: Int) {
        rxHttpRequest {
            // duration is forwarded as given, and zero or negative values are not filtered here.
            onRequest = { postSeniorDuration(duration) }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/myVoice/consumeAdvanceChangerDuration"
        }
    }

    /**
     * 下载文件
     */
    fun downLoadFile(url: String, path: String) {
        // Unlike the other calls, this one bypasses rxHttpRequest, so no loadingType or
        // requestCode is set for it. The coroutine runs in viewModelScope, so it is cancelled when
        // the view model is cleared.
        viewModelScope.launch {
            downLoadFileBlock(url, path)
        }
    }

    /**
     * 支付宝授权开始
     */

    fun aliPayAuthInfo() {
        rxHttpRequest {
            onRequest = { aliPayAuthInfoRequest() }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/oAuthLogin/alipayAuthInfo"
        }
    }

    /**
     * 上传授权码到服务端
     */
    fun aliPayAuthLogin(map: Map<String, String>) {
        rxHttpRequest {
            onRequest = { aliPayAuthLoginRequest(map) }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/oAuthLogin/authAgreeCode"
        }
    }

    /**
     * 免登录激活
     */
    fun uploadInfo() {
        rxHttpRequest {
            // Passes this view model explicitly, as updateVersion, uploadFile, uploadFiles,
            // wechatPay, vipLookAd and uploadError do, and takes no caller arguments.
            onRequest = { uploadInfoRequest(this@BaseViewModel) }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/common/withoutLoginActivate"
        }
    }


    /**
     * 设备码登录
     */
    fun deviceCodeLogin(map: Map<String, String>) {
        rxHttpRequest {
            onRequest = { deviceCodeLoginBlock(map) }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/oAuthLogin/deviceCodeLogin"
        }
    }

    /**
     * isVipNoToken
     */
    @Deprecated("")
    fun oaIdIsMember(map: Map<String, String>) {
        // The Deprecated annotation has an empty message and the default WARNING level, so calls
        // still compile and only warn. oaIdIsMemberInfo below takes the same kind of map but uses
        // its own request function and requestCode.
        rxHttpRequest {
            onRequest = { postOaIdIsMember(map) }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/oAuthLogin/oaIdIsMember"
        }
    }

    /**
     * isVipNoToken
     */
    fun oaIdIsMemberInfo(map: Map<String, String>) {
        rxHttpRequest {
            onRequest = { postOaIdIsMemberInfo(map) }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/oAuthLogin/oaIdMemberInfo"
        }
    }

    /**
     * 语音包详情
     */
    fun getVoicePackageMore(id: Int) {
        rxHttpRequest {
            onRequest = { loadVoicePackageMore(id) }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/index/voicePackageMore"
        }
    }

    /**
     * 火爆详情
     */
    fun getVoicePackageMoreDetail(id: Int) {
        rxHttpRequest {
            onRequest = { loadVoicePackageMoreDetail(id) }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/myVoice/createCollectVoiceType"
        }
    }

    /**
     * 收藏
     */
    fun collectVoicePackage(id: Int) {
        // collectVoicePackage and deleteVoicePackage form a pair keyed by the same id, and both
        // use loadingType 1, while the two reads above use 0.
        rxHttpRequest {
            onRequest = { collectVoicePackageRequest(id) }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/myVoice/createCollectVoiceType"
        }
    }

    /**
     * 取消收藏
     */
    fun deleteVoicePackage(id: Int) {
        rxHttpRequest {
            onRequest = { deleteVoicePackageRequest(id) }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/myVoice/deleteCollectVoiceType"
        }
    }

    /**
     * 列表
     */
    fun getAudiVoiceChange() {
        rxHttpRequest {
            onRequest = { getAudiVoiceChangeBlock() }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/myVoice/collectVoiceListAndChangeVoiceList"
        }
    }

    /**
     * check
     */
    fun checkUser() {
        rxHttpRequest {
            onRequest = { checkUserRequest() }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/common/needFeedbackActive"
        }
    }


    fun getTTsVoice(json: String) {
        // json is passed straight to loadTTsVoice and is not parsed or checked here.
        rxHttpRequest {
            onRequest = { loadTTsVoice(json) }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/v1/tts"
        }
    }

    /**
     * 看广告成功
     */
    fun lookAdSuccess(voiceTypeId: Int, adStatus: Int = 2) {
        // adStatus defaults to 2, so callers that omit it send 2. addAdRecord below has the same
        // default but takes an adType instead of a voiceTypeId.
        rxHttpRequest {
            onRequest = { postLookAdSuccess(voiceTypeId, adStatus) }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/common/addUserWatchAdLog"
        }
    }

    /**
     * 记录看广告
     */
    fun recordAd(id: Int) {
        rxHttpRequest {
            onRequest = { postRecordAd(id) }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/common/addUserTrialListeningLog"
        }
    }

    /**
     * vip 看广告
     */
    fun vipLookAd() {
        rxHttpRequest {
            onRequest = { vipLookAdRequest(this@BaseViewModel) }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/v4/member/addUserMemberTime"
        }
    }

    /**
     * 看广告成功
     */
    fun addAdRecord(adType: Int, adStatus: Int = 2) {
        rxHttpRequest {
            onRequest = { addAdRecordRequest(adType, adStatus) }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/common/addUserWatchAd"
        }
    }

    /**
     * uploadError
     */
    fun uploadError(errMsg: String) {
        rxHttpRequest {
            // errMsg is forwarded as given, with no empty check or truncation, and this call uses
            // loadingType 1.
            onRequest = { uploadErrorRequest(this@BaseViewModel, errMsg) }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/common/uploadError"
        }
    }

    /**
     * getHomeTitles
     */
    fun getHomeTitles() {
        rxHttpRequest {
            onRequest = { fetchHomeTitles() }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/v2/index/voiceList"
        }
    }

    /**
     * evaluateContent
     */
    fun getEvaluateContent() {
        rxHttpRequest {
            onRequest = { fetchEvaluateContent() }
            loadingType = 1
            loadingMessage = ""
            requestCode = "/api/index/getGoodReview"
        }
    }

    /**
     * getFreeUser
     */
    fun getFreeUser() {
        rxHttpRequest {
            onRequest = { fetchFreeUser() }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/index/getAdvanceChangeVoiceTryNum"
        }
    }

    /**
     * consumeFreeUse
     */
    fun consumeFreeUse() {
        // The request and its settings come from a config object; addDailyActive,
        // addFloatConfig and receiveMarketConfig follow the same pattern.
        rxHttpRequest(ConsumeFreeUseConfig)
    }

    /**
     * addDailyActive
     */
    fun addDailyActive() {
        // Takes no arguments, so nothing from the caller reaches this request.
        rxHttpRequest(AddDailyActiveRequest)
    }

    /***
     * getAdvertiser
     */
    fun getAdvertiser() {
        // From getAdvertiser through getMarketConfig, every inline builder uses loadingType 0, the
        // same setting as getIndex and updateVersion.
        rxHttpRequest {
            onRequest = { getAdvertiserBlock() }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/common/getAdvertiser"
        }
    }

    /**
     * getConfig
     */
    fun getConfig() {
        rxHttpRequest {
            onRequest = { fetchConfig() }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/setting/config"
        }
    }

    /**
     * getAdTime
     */
    fun getAdTime() {
        rxHttpRequest {
            onRequest = { getAdTimeBlock() }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/common/getAdFrequency"
        }
    }

    /**
     * getAdCode
     */
    fun getAdCode() {
        rxHttpRequest {
            onRequest = { getAdCodeBlock() }
            loadingType = 0
            loadingMessage = ""
            requestCode = "api/common/getAdCode"
        }
    }

    /**
     * getFloatConfig
     */
    fun getFloatConfig() {
        rxHttpRequest {
            onRequest = { fetchFloatConfig() }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/index/floatConfig"
        }
    }

    /**
     * addFloatConfig
     */
    fun addFloatConfig(configId: String, type: String) {
        // A new settings value is built from configId and type on each call, so the two strings
        // are fixed at call time and forwarded without checks.
        rxHttpRequest(AddFloatConfigRequest(configId, type))
    }

    /**
     * getMarketConfig
     */
    fun getMarketConfig() {
        rxHttpRequest {
            onRequest = { fetchMarketConfig() }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/index/marketConfig"
        }
    }

    /**
     * receiveMarketConfig
     */
    fun receiveMarketConfig() {
        // The block calls receiveMarketConfigSettings instead of making the four inline
        // assignments the other builders make, so this call's request function, loadingType and
        // requestCode are set there.
        rxHttpRequest { receiveMarketConfigSettings() }
    }

    /**
     * Get user collect voice list
     */
    fun getUserCollectVoice() {
        // Takes no arguments and uses loadingType 0, like the other reads of collected voices such
        // as getAudiVoiceChange.
        rxHttpRequest {
            onRequest = { loadUserCollectVoice() }
            loadingType = 0
            loadingMessage = ""
            requestCode = "/api/ChangeVoice/getUserCollectVoice"
        }
    }
}
