/*
 * Groups the app's server calls in one object that holds no state of its own. Each function builds
 * an RxHttp request for a fixed path, adds its parameters, and returns an awaitable that the
 * caller must await inside a coroutine. GET calls put parameters in the query string, postJson
 * calls put them in a JSON body, and postForm calls send files as multipart parts. Most replies
 * are decoded by the wrapped response parser, using a type from typeOf<T>().javaType; this keeps
 * generic arguments such as MutableList<X>, which a plain class literal would lose, and javaType
 * is why the file opts in to ExperimentalStdlibApi. Channel, stored identifiers and the access
 * token are read from AppContext and SPUtils on each call, so they must be ready before these
 * functions run.
 */
@file:OptIn(ExperimentalStdlibApi::class)

package com.calvotix.vip.http

import com.calvotix.vip.app.bean.AdCodeBean
import com.calvotix.vip.app.bean.AdTimeBean
import com.calvotix.vip.app.bean.AddCollectionResponse
import com.calvotix.vip.app.bean.AddFeedBackResponse
import com.calvotix.vip.app.bean.AddReportResponse
import com.calvotix.vip.app.bean.AdvertiserBean
import com.calvotix.vip.app.bean.AudioVoiceChangeBean
import com.calvotix.vip.app.bean.BaseResponse
import com.calvotix.vip.app.bean.BaseResultResponse
import com.calvotix.vip.app.bean.BaseStringResponse
import com.calvotix.vip.app.bean.BytedanceUnidirectionalResponse
import com.calvotix.vip.app.bean.CheckUserResponse
import com.calvotix.vip.app.bean.CollectionVoiceResponse
import com.calvotix.vip.app.bean.CommonConfigBean
import com.calvotix.vip.app.bean.ConfigBean
import com.calvotix.vip.app.bean.CustomVoiceResponse
import com.calvotix.vip.app.bean.DeleteCollectionResponse
import com.calvotix.vip.app.bean.EmoVoiceResponse
import com.calvotix.vip.app.bean.FloatConfigBean
import com.calvotix.vip.app.bean.FloatVoiceResponse
import com.calvotix.vip.app.bean.FreeUse
import com.calvotix.vip.app.bean.HomeChildResponse
import com.calvotix.vip.app.bean.HomeListResponse
import com.calvotix.vip.app.bean.HomeVoicePackageListBean
import com.calvotix.vip.app.bean.HomeVoicePackageListDetailBean
import com.calvotix.vip.app.bean.IndexDialogCouponBean
import com.calvotix.vip.app.bean.IndexResponse
import com.calvotix.vip.app.bean.LookAdResponse
import com.calvotix.vip.app.bean.MarketConfigBean
import com.calvotix.vip.app.bean.MegaTtsResponse
import com.calvotix.vip.app.bean.MyCollectionVoiceResponse
import com.calvotix.vip.app.bean.MyVoiceResponse
import com.calvotix.vip.app.bean.NormalChangeVoiceResponse
import com.calvotix.vip.app.bean.OaIdIsMemberInfo
import com.calvotix.vip.app.bean.SaveVoiceResponse
import com.calvotix.vip.app.bean.ScoreBean
import com.calvotix.vip.app.bean.SeniorDurationResponse
import com.calvotix.vip.app.bean.SeniorVoiceResponse
import com.calvotix.vip.app.bean.SmsCodeBean
import com.calvotix.vip.app.bean.TextVoiceResponse
import com.calvotix.vip.app.bean.UpLoadFileType
import com.calvotix.vip.app.bean.UpdateVersionResponse
import com.calvotix.vip.app.bean.UploadFileBean
import com.calvotix.vip.app.bean.UploadFileResponse
import com.calvotix.vip.app.bean.UserInfoData
import com.calvotix.vip.app.bean.VipResponse
import com.calvotix.vip.app.bean.WechatResponse
import com.calvotix.vip.app.utils.AppContext
import com.calvotix.vip.ext.getAndroidId
import com.calvotix.vip.ext.getChannel
import com.calvotix.vip.ext.SPUtils

import kotlin.reflect.typeOf
import kotlin.reflect.javaType

import rxhttp.toAwait
import rxhttp.toAwaitString
import rxhttp.wrapper.param.BaseRxHttp
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.parse.SmartParser

// 所有请求的接口都写在这里
object HttpRepository {
     /**发送验证码 */
    fun getSmsCode(mobile: String, type: Int) = RxHttp.postJson("/api/oAuthLogin/smsCode")
        .add("mobile", mobile)
        .add("type", type)
        .toAwait(BaseRxHttp.wrapResponseParser<SmsCodeBean>(typeOf<SmsCodeBean>().javaType))


    /**手机号登录*/
    fun mobileLogin(map: Map<String, String>) = RxHttp.postJson("/api/oAuthLogin/mobileLogin")
        .addAll(map)
        .toAwait(BaseRxHttp.wrapResponseParser<UserInfoData>(typeOf<UserInfoData>().javaType))


    /**退出登录*/
    fun exitAccount() = RxHttp.postJson("/api/oAuthLogin/logout")
        .toAwait(SmartParser.wrap<BaseResponse<Any>>(typeOf<BaseResponse<Any>>().javaType))


    /**首页数据接口*/
    fun getIndex() = RxHttp.get("/api/v2/index/index")
        .toAwait(BaseRxHttp.wrapResponseParser<IndexResponse>(typeOf<IndexResponse>().javaType))


    /**获取优惠券*/
    fun getCoupon() = RxHttp.get("/api/v5/member/indexDialogCoupon")
        .add("channel_id", getChannel(AppContext.getContext()))
        .toAwait(BaseRxHttp.wrapResponseParser<IndexDialogCouponBean>(typeOf<IndexDialogCouponBean>().javaType))

    /**我的 数据接口*/
    fun getCollectionVoiceList() = RxHttp.get("/api/myVoice/collectVoiceList")
        .toAwait(BaseRxHttp.wrapResponseParser<MutableList<CollectionVoiceResponse>>(typeOf<MutableList<CollectionVoiceResponse>>().javaType))


    /**
     * Sends a GET with no parameters. Unlike getCollectionVoiceList above, which decodes a
     * MutableList, this decodes the reply as one MyCollectionVoiceResponse object. A caller that
     * switches between the two must change how it reads the result.
     */
    fun getMyCollectionVoiceList() = RxHttp.get("/api/myVoice/collect")
        .toAwait(BaseRxHttp.wrapResponseParser<MyCollectionVoiceResponse>(typeOf<MyCollectionVoiceResponse>().javaType))


    /**
     * Sends a JSON body with a single "id" field; for example, addCollection(42) posts {"id":42}.
     * The result is decoded as AddCollectionResponse. cancelCollectionVoice below takes the same
     * id for the reverse action on the matching delete path.
     */
    fun addCollection(id: Int) = RxHttp.postJson("/api/myVoice/createCollectVoice")
        .add("id", id)
        .toAwait(BaseRxHttp.wrapResponseParser<AddCollectionResponse>(typeOf<AddCollectionResponse>().javaType))


    /**
     * Uses the same one-field body as addCollection and the same id value, but decodes an
     * AddCollectionResponse's counterpart, DeleteCollectionResponse. This differs from
     * deleteCollectionVoice, which posts to a changeVoice path and also needs a collect_type.
     */
    fun cancelCollectionVoice(id: Int) = RxHttp.postJson("/api/myVoice/deleteCollectVoice")
        .add("id", id)
        .toAwait(BaseRxHttp.wrapResponseParser<DeleteCollectionResponse>(typeOf<DeleteCollectionResponse>().javaType))


    /**上传图像*/
    fun uploadFile(filePath: String) = RxHttp.postForm("/api/common/upload")
        .addFile("file", filePath)
        .toAwait(BaseRxHttp.wrapResponseParser<UploadFileBean>(typeOf<UploadFileBean>().javaType))


    /**上传多张图片*/
    fun uploadFiles(filePath: List<String>, mUpLoadFileType: UpLoadFileType) =
        RxHttp.postForm("/api/common/uploads")
            .addFiles("files[]", filePath)
            .add("topic", mUpLoadFileType.name)
            .toAwait(BaseRxHttp.wrapResponseParser<UploadFileResponse>(typeOf<UploadFileResponse>().javaType))


    /**
     * addAll copies every map entry into the JSON body as a top-level field, so the caller alone
     * decides the field names and values. Nothing here checks that required keys are present.
     * addFeedBack below follows the same pattern on a different path.
     */
    fun addReport(map: Map<String, String>) = RxHttp.postJson("/api/setting/createComplain")
        .addAll(map)
        .toAwait(BaseRxHttp.wrapResponseParser<AddReportResponse>(typeOf<AddReportResponse>().javaType))


    /**
     * Has the same shape as addReport: the caller's map becomes the JSON body unchanged. The only
     * differences are the createFeedback path and the AddFeedBackResponse reply type, so the two
     * are easy to mix up when editing.
     */
    fun addFeedBack(map: Map<String, String>) = RxHttp.postJson("/api/setting/createFeedback")
        .addAll(map)
        .toAwait(BaseRxHttp.wrapResponseParser<AddFeedBackResponse>(typeOf<AddFeedBackResponse>().javaType))

    /**
     * Because this is a GET, the Int argument goes into the query string under the name type_id,
     * not id. For example, getHomeVoiceList(3) asks for ?type_id=3. The reply is decoded as a list
     * of HomeChildResponse.
     */
    fun getHomeVoiceList(id: Int) = RxHttp.get("/api/index/voicePackageList")
        .add("type_id", id)
        .toAwait(BaseRxHttp.wrapResponseParser<MutableList<HomeChildResponse>>(typeOf<MutableList<HomeChildResponse>>().javaType))


    /**
     * Takes no parameters. The element type reuses the nested
     * IndexResponse.VoiceTypeBean.ChildrenBean, and typeOf must name that full nested path inside
     * MutableList so that the element type survives into the parser.
     */
    fun getRecommendVoicePackage() = RxHttp.get("/api/index/recommendVoicePackage")
        .toAwait(BaseRxHttp.wrapResponseParser<MutableList<IndexResponse.VoiceTypeBean.ChildrenBean>>(typeOf<MutableList<IndexResponse.VoiceTypeBean.ChildrenBean>>().javaType))


    /**
     * toAwaitString hands back the raw response body as text instead of passing it through the
     * response parser. The caller therefore has to decode any status or data fields itself. Both
     * phone and code go in the JSON body as mobile and code.
     */
    fun bindMobile(phone: String, code: String) = RxHttp.postJson("/api/oAuthLogin/bindMobile")
        .add("mobile", phone)
        .add("code", code)
        .toAwaitString()


    /**
     * Sends a GET with no query parameters and decodes VipResponse. getVipDataNew below decodes
     * the same type from a different path and also sends channel_id, so callers can swap between
     * the two without changing how they read the result.
     */
    fun getVipData() =
        RxHttp.get("/api/member/inde").toAwait(BaseRxHttp.wrapResponseParser<VipResponse>(typeOf<VipResponse>().javaType))

    /**
     * Reads the channel with getChannel(AppContext.getContext()) on every call, so AppContext must
     * already hold a context when this runs. The value goes into the query string as channel_id.
     */
    fun getVipDataNew() =
        RxHttp.get("/api/v5/member/index")
            .add("channel_id", getChannel(AppContext.getContext()))
            .toAwait(BaseRxHttp.wrapResponseParser<VipResponse>(typeOf<VipResponse>().javaType))


    /**保存音色*/
    fun saveVoice(map: Map<String, Any>) =
        RxHttp.postJson("/api/myVoice/createChangeVoice")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<SaveVoiceResponse>(typeOf<SaveVoiceResponse>().javaType))


    /**评分*/
    fun scoreVoice(satisfyType: Int, voiceId: Int) =
        RxHttp.postJson("/api/myVoice/updateSatisfyChangeVoice")
            .add("satisfy_type", satisfyType)
            .add("id", voiceId)
            .toAwait(BaseRxHttp.wrapResponseParser<BaseResultResponse>(typeOf<BaseResultResponse>().javaType))


    /**编辑音色名字*/
    fun editVoiceFileName(title: String, id: Int) =
        RxHttp.postJson("/api/myVoice/updateTitleChangeVoice")
            .add("title", title)
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser<BaseResultResponse>(typeOf<BaseResultResponse>().javaType))


    /**
     * Sends the id in the JSON body and decodes a BaseResultResponse. scoreVoice and
     * editVoiceFileName also send the record under the field "id" and share this reply type, so
     * their results can be handled the same way.
     */
    fun deleteVoice(id: Int) = RxHttp.postJson("/api/myVoice/deleteChangeVoice")
        .add("id", id)
        .toAwait(BaseRxHttp.wrapResponseParser<BaseResultResponse>(typeOf<BaseResultResponse>().javaType))


    /**
     * Is sent as a JSON POST with no body fields at all, even though it only asks for data. The
     * reply is decoded as a list of MyVoiceResponse.
     */
    fun getChangeVoiceList() = RxHttp.postJson("/api/myVoice/changeVoiceList")
        .toAwait(BaseRxHttp.wrapResponseParser<MutableList<MyVoiceResponse>>(typeOf<MutableList<MyVoiceResponse>>().javaType))


    /**
     * 获取文本变声音色列表
     */
    fun getTextVoiceList() = RxHttp.get("/api/v2/changeVoice/textConfigList")
        .toAwait(BaseRxHttp.wrapResponseParser<MutableList<TextVoiceResponse>>(typeOf<MutableList<TextVoiceResponse>>().javaType))


    /**
     * 获取情感音色列表
     */
    fun getEmoVoiceList() = RxHttp.get("/api/changeVoice/feelConfigList")
        .toAwait(BaseRxHttp.wrapResponseParser<MutableList<EmoVoiceResponse>>(typeOf<MutableList<EmoVoiceResponse>>().javaType))

    /**获取普通音色*/
    fun getVoiceNormalList() = RxHttp.get("/api/changeVoice/commonConfigList")
        .toAwait(BaseRxHttp.wrapResponseParser<NormalChangeVoiceResponse>(typeOf<NormalChangeVoiceResponse>().javaType))


    /**收藏*/
    fun saveCollectionVoice(id: Int, collectType: Int) =
        RxHttp.postJson("/api/changeVoice/createCollectVoiceMode")
            .add("id", id)
            .add("collect_type", collectType)
            .toAwait(BaseRxHttp.wrapResponseParser<BaseResultResponse>(typeOf<BaseResultResponse>().javaType))


    /**取消收藏*/
    fun deleteCollectionVoice(id: Int, collectType: Int) =
        RxHttp.postJson("/api/changeVoice/deleteCollectVoiceMode")
            .add("id", id)
            .add("collect_type", collectType)
            .toAwait(BaseRxHttp.wrapResponseParser<BaseResultResponse>(typeOf<BaseResultResponse>().javaType))


    /**获取悬浮球音色列表*/
    fun getFloatVoice() = RxHttp.get("/api/changeVoice/floatWindowConfigList")
        .toAwait(BaseRxHttp.wrapResponseParser<MutableList<FloatVoiceResponse>>(typeOf<MutableList<FloatVoiceResponse>>().javaType))


    /**
     * Sends the caller's map as the JSON body and passes the token in a "token" header taken from
     * the argument, not from stored settings. createWechatOrder below posts to the same path with
     * the same inputs, and in the code the only difference is the reply type. Anything that tells
     * the two order kinds apart must therefore be carried in the map.
     */
    fun createAlipayOrder(map: Map<String, String>, token: String) =
        RxHttp.postJson("/api/member/createOrder")
            .addAll(map)
            .addHeader("token", token)
            .toAwait(BaseRxHttp.wrapResponseParser<BaseStringResponse>(typeOf<BaseStringResponse>().javaType))

    /**
     * Posts only the caller's map to a v4 path, with no token header, unlike the two createOrder
     * calls. The reply is decoded as BaseStringResponse, the same type createAlipayOrder uses.
     */
    fun createAlipayAutomaticOrder(map:Map<String,String>)=
        RxHttp.postJson("/api/v4/member/createAlipayAgreement")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<BaseStringResponse>(typeOf<BaseStringResponse>().javaType))


    /**
     * Is the same request as createAlipayOrder: the map goes in the body and the token goes in the
     * "token" header. Only the reply decoding changes, here to WechatResponse.
     */
    fun createWechatOrder(map: Map<String, String>, token: String) =
        RxHttp.postJson("/api/member/createOrder")
            .addAll(map)
            .addHeader("token", token)
            .toAwait(BaseRxHttp.wrapResponseParser<WechatResponse>(typeOf<WechatResponse>().javaType))

    /**授权登录*/
    fun authLoginAgree(map: Map<String, String>) = RxHttp.postJson("/api/oAuthLogin/authAgree")
        .addAll(map)
        .toAwait(BaseRxHttp.wrapResponseParser<UserInfoData>(typeOf<UserInfoData>().javaType))


    /**设置密码*/
    fun setPwd(newPassword: String, newPasswordAgain: String) =
        RxHttp.postJson("/api/oAuthLogin/setPassword")
            .add("newPassword", newPassword)
            .add("newPasswordAgain", newPasswordAgain)
            .toAwait(BaseRxHttp.wrapResponseParser<BaseResultResponse>(typeOf<BaseResultResponse>().javaType))

    /**删除用户*/
    fun deleteUser(data: String) = RxHttp.postJson("/api/oAuthLogin/deleteUser")
        .add("code", data)
        .toAwaitString()


    /**获取用户信息*/
    fun getUserInfo() = RxHttp.get("/api/oAuthLogin/userInfo")
        .toAwait(BaseRxHttp.wrapResponseParser<UserInfoData>(typeOf<UserInfoData>().javaType))


    /**领取优惠券*/
    fun receiveCoupon(id: Int) = RxHttp.postJson("/api/member/receiveCoupon")
        .add("id", id)
        .toAwaitString()

    /**一键登录 */
    fun authLogin(map: Map<String, String>) = RxHttp.postJson("/api/oAuthLogin/oneKeyLogin")
        .addAll(map)
        .toAwait(BaseRxHttp.wrapResponseParser<UserInfoData>(typeOf<UserInfoData>().javaType))

    /**忘记密码*/
    fun forgotPassword(map: Map<String, String>) =
        RxHttp.postJson("/api/oAuthLogin/forgotPassword")
            .addAll(map)
            .toAwaitString()

    /**
     * Sends the caller's map unchanged as the JSON body and returns the raw body string for the
     * caller to decode. In contrast, setPwd above sends two named fields and decodes a
     * BaseResultResponse.
     */
    fun changePwd(
        map: Map<String, String>,

        ) = RxHttp.postJson("/api/oAuthLogin/updatePassword")
        .addAll(map)
        .toAwaitString()


    /**音频生声音色保存*/
    fun setCustomVoice(title: String, desc: String) =
        RxHttp.postJson("/api/changeVoice/createCustomVoiceMode")
            .add("title", title)
            .add("desc", desc)
            .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))


    /**音频生声 获取列表*/
    fun getCustomVoice() = RxHttp.get("/api/changeVoice/customVoiceModeList")
        .toAwait(BaseRxHttp.wrapResponseParser<MutableList<CustomVoiceResponse>>(typeOf<MutableList<CustomVoiceResponse>>().javaType))

    /**删除音色*/
    fun deleteCustomVoice(id: String) = RxHttp.postJson("/api/changeVoice/deleteCustomVoiceMode")
        .add("id", id)
        .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))


    /**文本生声 不满意*/
    fun textSatisfyType(satisfyType: Int, voice_mode_type: Int) =
        RxHttp.postJson("/api/changeVoice/createTextChangeSatisfy")
            .add("satisfy_type", satisfyType)
            .add("voice_mode_type", voice_mode_type)
            .toAwait(BaseRxHttp.wrapResponseParser<Boolean>(typeOf<Boolean>().javaType))


    /**
     * 上传参考音频到megatts
     */
    fun megaTtsUpload(map: Map<String, String>) = RxHttp.postJson("/api/changeVoice/megaTtsUpload")
        .addAll(map)
        .toAwait(BaseRxHttp.wrapResponseParser<MegaTtsResponse>(typeOf<MegaTtsResponse>().javaType))


    /**轮询音色状态*/
    fun megaTtsStatus(map: Map<String, String>) =
        RxHttp.postJson("/api/changeVoice/megaTtsStatus")
            .addAll(map)
            .toAwaitString()


    /**调用接口变声*/
    fun changeVoiceSamiInvoke(payload: String, data: String) =
        RxHttp.postJson("/api/changeVoice/samiInvoke")
            .add("payload", payload)
            .add("data", data)
            .toAwait(BaseRxHttp.wrapResponseParser<SeniorVoiceResponse>(typeOf<SeniorVoiceResponse>().javaType))


    /**更新版本*/
    fun updateVersion() = RxHttp.postJson("/api/index/version")
        .add("channel_id", getChannel(AppContext.getContext()))
        .toAwait(BaseRxHttp.wrapResponseParser<UpdateVersionResponse>(typeOf<UpdateVersionResponse>().javaType))


    /**消耗高级变声时长*/
    fun seniorDuration(duration: Int) = RxHttp.postJson("/api/myVoice/consumeAdvanceChangerDuration")
        .add("duration", duration)
        .toAwait(BaseRxHttp.wrapResponseParser<SeniorDurationResponse>(typeOf<SeniorDurationResponse>().javaType))

    /**客服*/
    fun customerService() = RxHttp.postJson("/api/setting/customerService")
        .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))


    /**高级音色点击不满意*/
    fun dissatisfiedVoice(map: Map<String, Any>) =
        RxHttp.postJson("/api/myVoice/updateSatisfyChangeVoice")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<BaseResultResponse>(typeOf<BaseResultResponse>().javaType))


    /**支付宝登录配置*/
    fun aliPayAuthInfo() = RxHttp.postJson("/api/oAuthLogin/alipayAuthInfo")
        .toAwait(BaseRxHttp.wrapResponseParser<String>(typeOf<String>().javaType))


    /**支付宝授权登录*/
    fun aliPayAuthLogin(map: Map<String, String>) =
        RxHttp.postJson("/api/oAuthLogin/authAgreeCode")
            .addAll(map).toAwait(BaseRxHttp.wrapResponseParser<UserInfoData>(typeOf<UserInfoData>().javaType))


    /**上传用户信息*/
    fun uploadInfo() =
        RxHttp.postJson("/api/common/withoutLoginActivate")
            .add("oa_id", SPUtils.oaId)
            .add("oa_id_2", SPUtils.oaIdChild)
            .add("channel_id", getChannel(AppContext.getContext()))
            .add("android_id", getAndroidId(AppContext.getContext()))
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))


    /**消耗变声次数*/
    fun consumeChangerNum(sourceType: Int) =
        RxHttp.postJson("/api/myVoice/consumeChangerNum")
            .add("source_type", sourceType)
            .toAwait(BaseRxHttp.wrapResponseParser<Int>(typeOf<Int>().javaType))


    /*设备一键登录*/
    fun deviceCodeLogin(map: Map<String, String>) =
        RxHttp.postJson("/api/oAuthLogin/deviceCodeLogin")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<UserInfoData>(typeOf<UserInfoData>().javaType))


    /**oaid是否是vip*/
    fun oaIdIsMember(map: Map<String, String>) =
        RxHttp.postJson("/api/oAuthLogin/oaIdIsMember")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<Boolean>(typeOf<Boolean>().javaType))

    /*获取oaid会员信息*/
    fun oaIdIsMemberInfo(map: Map<String, String>) =
        RxHttp.postJson("/api/oAuthLogin/oaIdMemberInfo")
            .addAll(map)
            .toAwait(BaseRxHttp.wrapResponseParser<OaIdIsMemberInfo>(typeOf<OaIdIsMemberInfo>().javaType))


    /**获取配置信息*/
    fun getConfig() =
        RxHttp.get("/api/setting/config")
            .add("channel_id", getChannel(AppContext.getContext()))
            .toAwait(BaseRxHttp.wrapResponseParser<ConfigBean>(typeOf<ConfigBean>().javaType))


    /**
     * Sends the Int argument as the query parameter "id". voicePackageMoreDetail below sends its
     * argument as "type_id" instead, so the caller must pass the kind of id each path expects.
     */
    fun getVoicePackageMore(id: Int) =
        RxHttp.get("/api/index/voicePackageMore")
            .add("id", id)
            .toAwait(BaseRxHttp.wrapResponseParser<HomeVoicePackageListBean>(typeOf<HomeVoicePackageListBean>().javaType))


    /**
     * Sends the argument as type_id in the query string and decodes the reply as
     * HomeVoicePackageListDetailBean.
     */
    fun getVoicePackageMoreDetail(id: Int) =
        RxHttp.get("/api/index/voicePackageDetail")
            .add("type_id", id)
            .toAwait(BaseRxHttp.wrapResponseParser<HomeVoicePackageListDetailBean>(typeOf<HomeVoicePackageListDetailBean>().javaType))


    /**语音包收藏*/
    fun collectVoicePackage(id: Int) =
        RxHttp.postJson("/api/myVoice/createCollectVoiceType")
            .add("id",id)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    /**
     * Reverses collectVoicePackage: it uses the same one-field "id" body on the matching delete
     * path. The reply is decoded as Any, so callers learn only whether the request succeeded, not
     * any returned data.
     */
    fun deleteVoicePackage(id: Int) =
        RxHttp.postJson("/api/myVoice/deleteCollectVoiceType")
            .add("id",id)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))


    /**
     * Makes a single GET with no parameters and decodes the whole reply as one list of
     * AudioVoiceChangeBean.
     */
    fun getAudiVoiceChange() =
        RxHttp.get("/api/myVoice/collectVoiceListAndChangeVoiceList")
            .toAwait(BaseRxHttp.wrapResponseParser<MutableList<AudioVoiceChangeBean>>(typeOf<MutableList<AudioVoiceChangeBean>>().javaType))


    /**
     * Posts only channel_id, taken from the current AppContext on each call, and decodes a
     * CheckUserResponse.
     */
    fun checkUser() =
        RxHttp.postJson("/api/common/needFeedbackActive")
            .add("channel_id",getChannel(AppContext.getContext()))
            .toAwait(BaseRxHttp.wrapResponseParser<CheckUserResponse>(typeOf<CheckUserResponse>().javaType))


    /**上传出错信息*/
    fun uploadError(errMsg: String) =
        RxHttp.postJson("/api/common/uploadError")
            .add("err_msg",errMsg)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    /**文本转语音*/
    fun getTTsVoice(json: String) =
        RxHttp.postJson("/api/v1/tts")
            .setDomainTottsIfAbsent()
            .addHeader("Authorization", "Bearer; ${SPUtils.accessToken}")
            .addAll(json)
            .toAwaitString()


    /**看广告成功以后*/
    fun lookAdSuccess(voiceTypeId: Int, adStatus: Int) =
        RxHttp.postJson("/api/common/addUserWatchAdLog")
            .add("oa_id", SPUtils.oaId)
            .add("voice_id",voiceTypeId)
            .add("channel_id",getChannel(AppContext.getContext()))
            .add("ad_status",adStatus)
            .toAwait(BaseRxHttp.wrapResponseParser<LookAdResponse>(typeOf<LookAdResponse>().javaType))

    /**记录试听*/
    fun recordAd(id: Int) =
        RxHttp.postJson("/api/common/addUserTrialListeningLog")
            .add("oa_id", SPUtils.oaId)
            .add("id",id)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))


    /**增加会员时长*/
    fun vipLookAd() =
        RxHttp.postJson("/api/v4/member/addUserMemberTime")
            .add("oa_id", SPUtils.oaId)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    /**添加广告记录*/
    fun addAdRecord(adType: Int, adStatus: Int) =
        RxHttp.postJson("/api/common/addUserWatchAd")
            .add("oa_id", SPUtils.oaId)
            .add("ad_type",adType)
            .add("channel_id",getChannel(AppContext.getContext()))
            .add("ad_status",adStatus)
            .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))


    /**首页筛选列表*/
    fun getHomeTitles()=RxHttp.get("/api/v2/index/voiceList")
        .toAwait(BaseRxHttp.wrapResponseParser<HomeListResponse>(typeOf<HomeListResponse>().javaType))


    /**获取评分文案*/
    fun getEvaluateContent()=RxHttp.postJson("/api/index/getGoodReview")
        .toAwait(BaseRxHttp.wrapResponseParser<ScoreBean>(typeOf<ScoreBean>().javaType))

    /**获取高级音色试听次数*/
    fun getFreeUser()=RxHttp.postJson("/api/index/getAdvanceChangeVoiceTryNum")
        .toAwait(BaseRxHttp.wrapResponseParser<FreeUse>(typeOf<FreeUse>().javaType))


    /*消费高级音色一次次数*/
    fun consumeFreeUse()=RxHttp.postJson("/api/index/consumeAdvanceChangeVoiceTry")
        .toAwait(BaseRxHttp.wrapResponseParser<FreeUse>(typeOf<FreeUse>().javaType))


    /**获取应用市场号*/
    fun getAdvertiser()=RxHttp.get("/api/common/getAdvertiser")
        .add("channel_id",getChannel(AppContext.getContext()))
        .toAwait(BaseRxHttp.wrapResponseParser<AdvertiserBean>(typeOf<AdvertiserBean>().javaType))


    /**添加活跃*/
    fun addDailyActive()=RxHttp.postJson("/api/common/addDailyActive")
        .add("oaid",SPUtils.oaId)
        .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))


    /**获取广告时间配置*/
    fun getAdTime()=RxHttp.postJson("/api/common/getAdFrequency")
        .toAwait(BaseRxHttp.wrapResponseParser<AdTimeBean>(typeOf<AdTimeBean>().javaType))


    /**获取广告code*/
    fun getAdCode()=RxHttp.get("api/common/getAdCode")
        .toAwait(BaseRxHttp.wrapResponseParser<AdCodeBean>(typeOf<AdCodeBean>().javaType))


    /**获取悬浮插屏配置*/
    fun getFloatConfig()=RxHttp.get("/api/index/floatConfig")
        .add("channel_id",getChannel(AppContext.getContext()))
        .toAwait(BaseRxHttp.wrapResponseParser<MutableList<FloatConfigBean>>(typeOf<MutableList<FloatConfigBean>>().javaType))


    /*添加插屏点击和展示量*/
    fun addFloatConfig(configId:String,type:String)=RxHttp.postJson("/api/index/addFloatData")
        .add("config_id",configId)
        .add("type",type)
        .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))


    /**市场统计配置*/
    fun getMarketConfig()=RxHttp.get("/api/index/marketConfig")
        .add("oa_id",SPUtils.oaId)
        .add("channel_id",getChannel(AppContext.getContext()))
        .toAwait(BaseRxHttp.wrapResponseParser<MarketConfigBean>(typeOf<MarketConfigBean>().javaType))


    /**用户获取市场统计配置*/
    fun receiveMarketConfig()=RxHttp.postJson("/api/index/marketSend")
        .add("oa_id",SPUtils.oaId)
        .toAwait(BaseRxHttp.wrapResponseParser<Any>(typeOf<Any>().javaType))

    /**音色配置列表*/
    fun commonConfigListV2()=RxHttp.postJson("/api/ChangeVoice/commonConfigListV2")
        .toAwait(BaseRxHttp.wrapResponseParser<CommonConfigBean>(typeOf<CommonConfigBean>().javaType))


    /**生声接口*/
    fun bytedanceUnidirectional(text:String,data:String)=RxHttp.postJson("/api/ChangeVoice/bytedanceUnidirectional")
        .add("text",text)
        .add("voice_type",data)
        .toAwait(BaseRxHttp.wrapResponseParser<BytedanceUnidirectionalResponse>(typeOf<BytedanceUnidirectionalResponse>().javaType))


    /**
     * Decodes the reply directly as a list of NormalChangeVoiceResponse.ListBean, whereas
     * commonConfigListV2 wraps its result in a CommonConfigBean. getUserCollectVoice below uses
     * the same element type, so code that handles one list can also handle the other.
     */
    fun commonConfigListV3()=RxHttp.postJson("/api/ChangeVoice/commonConfigListV3")
        .toAwait(BaseRxHttp.wrapResponseParser<MutableList<NormalChangeVoiceResponse.ListBean>>(typeOf<MutableList<NormalChangeVoiceResponse.ListBean>>().javaType))

    /**获取用户收藏音色*/
    fun getUserCollectVoice()=RxHttp.postJson("/api/ChangeVoice/getUserCollectVoice")
        .toAwait(BaseRxHttp.wrapResponseParser<MutableList<NormalChangeVoiceResponse.ListBean>>(typeOf<MutableList<NormalChangeVoiceResponse.ListBean>>().javaType))
}
