/*
 * Declares the app's HTTP endpoints as Retrofit suspend functions, each returning a BaseResponse
 * that wraps either a typed payload or Any when no typed payload is read. ServiceCreator.create
 * produces instances by passing this class and a host to HttpManager.create. The paths have no
 * leading slash, so Retrofit resolves them against the base URL's own path. Most calls send a Map
 * as the body, serialized by the configured converter, and some add per-call headers through
 * HeaderMap. The upload calls build multipart bodies instead.
 */
package com.vallatix.network.api

import com.vallatix.common.model.AbTestRespData
import com.vallatix.common.model.AllTopicFeedRespData
import com.vallatix.common.model.BindWelfareCodeRespData
import com.vallatix.common.model.CallWelvinexDailyRespData
import com.vallatix.common.model.CheckUrlRespData
import com.vallatix.common.model.GetLatestAppVersionRespData
import com.vallatix.common.model.GetUserInviteStatusRespData
import com.vallatix.common.model.GetUserPermissionRespData
import com.vallatix.common.model.GetUserSubTopicListRespData
import com.vallatix.common.model.LabelInfoData
import com.vallatix.common.model.LibraryDetailInfo
import com.vallatix.common.model.LibraryList
import com.vallatix.common.model.LibraryTagInfo
import com.vallatix.common.model.LibraryTagInfoList
import com.vallatix.common.model.WelvinexDailyPollingRespData
import com.vallatix.common.model.ListWelvinexDailyRespData
import com.vallatix.common.model.ListNoviceGuideCategoryRespData
import com.vallatix.common.model.ListNoviceGuideChannelRespData
import com.vallatix.common.model.LocalStatus
import com.vallatix.common.model.ParseDataList
import com.vallatix.common.model.RecommendRespData
import com.vallatix.common.model.SearchTopicResponseData
import com.vallatix.common.model.TopicCategoryResponse
import com.vallatix.common.model.UploadFileData
import com.vallatix.common.model.UploadHistoryData
import com.vallatix.common.model.UploadLinkData
import com.vallatix.common.model.UploadPDFData
import com.vallatix.common.model.UpsertUserSubTopicResponseData
import com.vallatix.common.model.User
import com.vallatix.common.model.UserSettingInfo
import com.vallatix.common.model.UserStatistics
import com.vallatix.common.model.UserSubscribe
import com.vallatix.common.model.UserSubscribes
import com.vallatix.network.response.BaseResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ApiInterface {

    /**
     * 获取当前AB测试的分支
     */
    @POST("api/topic/v1/ab/cate")
    @JvmSuppressWildcards
    suspend fun getAbTestInfo(): BaseResponse<AbTestRespData>

    /**
     * 登陆
     */
    @Headers("Content-Type: application/json")
    @POST("api/login/phone_sms")
    @JvmSuppressWildcards
    suspend fun login(@Body params: Map<String, Any>): BaseResponse<User>

    //向用户手机发送验证码
    @Headers("Content-Type: application/json")
    @POST("api/login/send_code")
    @JvmSuppressWildcards
    suspend fun getYzmPost(@Body params: Map<String, Any>): BaseResponse<Any>

    //账号密码登录
    @Headers("Content-Type: application/json")
    @POST("api/login/account")
    @JvmSuppressWildcards
    suspend fun loginByPwd(@Body params: Map<String, Any>): BaseResponse<User>

    //微信快捷登录
    @Headers("Content-Type: application/json")
    @POST("api/login/wechat")
    @JvmSuppressWildcards
    suspend fun wechatLogin(
        @HeaderMap headers: Map<String, Any>,
        @Body params: Map<String, Any>
    ): BaseResponse<User>

    //极光认证登录
    @Headers("Content-Type: application/json")
    @POST("api/login/aurora")
    @JvmSuppressWildcards
    suspend fun auroraLogin(
        @HeaderMap headers: Map<String, Any>,
        @Body params: Map<String, Any>
    ): BaseResponse<User>

    //登出
    @Headers("Content-Type: application/json")
    @POST("api/user/logout")
    @JvmSuppressWildcards
    suspend fun logout(): BaseResponse<Any>

    //获取个人信息
    @POST("api/user/userinfo")
    @JvmSuppressWildcards
    suspend fun getUserInfo(): BaseResponse<User>

    //更新个人信息
    @POST("api/user/userinfo_update")
    @JvmSuppressWildcards
    suspend fun updateUserInfo(@Body params: Map<String, Any>): BaseResponse<Any>

    //删除账号
    @Headers("Content-Type: application/json")
    @POST("api/user/destroy")
    @JvmSuppressWildcards
    suspend fun destroyAccount(@HeaderMap headers: Map<String, Any>): BaseResponse<Any>

    //主动刷新Token
    @Headers("Content-Type: application/x-www-form-urlencoded")
    @POST("api/user/refresh_token")
    @JvmSuppressWildcards
    suspend fun refreshToken(): BaseResponse<User>

    /**
     * This is the POST form of the tag-list call. The HeaderMap entries are added to this request
     * only, and the Map becomes the body. It shares its path with the GET overload below, and
     * Kotlin tells the two apart by their parameter lists.
     */
    @POST("api/plugin/tag/list")
    @JvmSuppressWildcards
    suspend fun getLabelList(
        @HeaderMap headers: Map<String, Any>,
        @Body params: Map<String, Any>
    ): BaseResponse<LabelInfoData>

    /**
     * A GET to the same path with no body, parsed as LabelInfoData. getLibraryTagList sends the
     * identical request but parses the reply as LibraryTagInfoList, so the method called decides
     * the payload type.
     */
    @GET("api/plugin/tag/list")
    @JvmSuppressWildcards
    suspend fun getLabelList(): BaseResponse<LabelInfoData>

    //创建书签标签
    @POST("api/plugin/tag/create")
    @JvmSuppressWildcards
    suspend fun createLibraryTag(@Body params: Map<String, Any>): BaseResponse<LibraryTagInfo>

    //删除标签
    @POST("api/plugin/tag/delete")
    @JvmSuppressWildcards
    suspend fun deleteLibraryTag(@Body params: Map<String, Any>): BaseResponse<Any>

    //获取文库标签列表
    @GET("api/plugin/tag/list")
    @JvmSuppressWildcards
    suspend fun getLibraryTagList(): BaseResponse<LibraryTagInfoList>

    //获取用户阅读设置
    @POST("api/plugin/users/readerSetting/detail")
    @JvmSuppressWildcards
    suspend fun getUserSetting(@Body params: Map<String, Any>): BaseResponse<UserSettingInfo>

    //更新设置的翻译优化信息
    @POST("api/plugin/users/readerSetting/update")
    @JvmSuppressWildcards
    suspend fun updateTranslateSetting(@Body params: Map<String, Any>): BaseResponse<Any>

    //获取用户阅读统计信息
    @POST("api/hasRead/statistics")
    @Headers("Content-Type: application/json")
    @JvmSuppressWildcards
    suspend fun getUserStatistics(@Body params: Map<String, Any?>): BaseResponse<UserStatistics>

    //删除我已读列表
    @Headers("Content-Type: application/json")
    @POST("api/hasRead/history/delete")
    @JvmSuppressWildcards
    suspend fun clearReadList(@Body params: Map<String, Any?>): BaseResponse<Any>

    //获取用户订阅频道信息
    @POST("api/feed/v1/subscription_channel/get")
    @JvmSuppressWildcards
    suspend fun getSubscriptionChannel(@Body params: Map<String, Any?>): BaseResponse<UserSubscribe>

    /**
     * Like the two hasRead calls and getSubscriptionChannel, the body map here admits null values.
     * Whether a null entry is written or dropped depends on how the converter handles nulls.
     */
    @POST("api/feed/v1/user_subscribe/list")
    @JvmSuppressWildcards
    suspend fun getUserSubscribeList(@Body params: Map<String, Any?>): BaseResponse<UserSubscribes>

    //upload file
    @Multipart
    @POST("api/feed/v1/utils/file/upload")
    suspend fun uploadFile(
        @Part content: MultipartBody.Part,
        @Part("upload_file_type") upload_file_type: Int
    ): BaseResponse<UploadFileData>

    /**
     * The file part is a prebuilt MultipartBody.Part that carries its own name, so Retrofit
     * requires its Part annotation to have none. file_name, file_size and channel_type are
     * RequestBody parts and are written exactly as given. By contrast, the Int upload_file_type in
     * uploadFile above is encoded by the converter.
     */
    @POST("api/plugin/file/add")
    @Multipart
    suspend fun uploadPDF(
        @HeaderMap headers: Map<String, String>,
        @Part file: MultipartBody.Part,
        @Part("file_name") fileName: RequestBody,
        @Part("file_size") fileSize: RequestBody,
        @Part("channel_type") channel_type: RequestBody
    ): BaseResponse<UploadPDFData>

    /**
     * This call and the next one read and delete entries under api/warehouse/app_upload.
     * uploadFailedReport further down posts to the same prefix.
     */
    @POST("api/warehouse/app_upload/list")
    @JvmSuppressWildcards
    suspend fun getUploadHistory(@Body params: Map<String, Any>): BaseResponse<UploadHistoryData>

    @POST("api/warehouse/app_upload/delete")
    @JvmSuppressWildcards
    suspend fun deleteUploadHistory(@Body params: Map<String, Any>): BaseResponse<Any>

    /**
     * Submits a link and returns UploadLinkData. The link flow also uses uploadCheckUrl, which
     * posts to api/readers/url/check, and stopUrlParse, which posts to api/readers/url/parse/stop.
     */
    @POST("api/readers/url/upload")
    @JvmSuppressWildcards
    suspend fun uploadLink(@Body params: Map<String, Any>): BaseResponse<UploadLinkData>

    /**
     * Unlike the other parse-related calls, this one sends per-call headers along with the body.
     * The reply is decoded as ParseDataList.
     */
    @POST("api/readers/parse/status")
    @JvmSuppressWildcards
    suspend fun queryParseStatus(
        @HeaderMap headers: Map<String, Any>,
        @Body params: Map<String, Any>
    ): BaseResponse<ParseDataList>

    /**
     * Shares the api/plugin/file/parsing prefix with retryParse. The link-side counterpart is
     * stopUrlParse under api/readers/url/parse.
     */
    @POST("api/plugin/file/parsing/stop")
    @JvmSuppressWildcards
    suspend fun stopParse(@Body params: Map<String, Any>): BaseResponse<Any>

    //删除文库文章
    @POST("api/warehouse/delete")
    @JvmSuppressWildcards
    suspend fun deleteArticle(@Body params: Map<String, Any>): BaseResponse<Any>

    //获取LingoWhale日报列表
    @POST("api/feed/v1/welvinex_daily/list")
    @JvmSuppressWildcards
    suspend fun getListWelviNexDaily(@Body params: Map<String, Any>): BaseResponse<ListWelvinexDailyRespData>

    //计算LingoWhale日报信息源
    @POST("api/feed/v1/welvinex_daily/cal")
    @JvmSuppressWildcards
    suspend fun calWelvinexDaily(@Body params: Map<String, Any>): BaseResponse<CallWelvinexDailyRespData>

    /**
     * Polls daily generation status. Callers repeat it, and it does not start work;
     * calWelvinexDaily does that.
     */
    @POST("api/feed/v1/welvinex_daily/polling")
    @JvmSuppressWildcards
    suspend fun queryDailyStatus(@Body params: Map<String, Any>): BaseResponse<WelvinexDailyPollingRespData>

    /**
     * Returns only the response envelope, so a caller can check the outcome code but receives no
     * typed data.
     */
    @POST("api/readers/url/parse/stop")
    @JvmSuppressWildcards
    suspend fun stopUrlParse(@Body params: Map<String, Any>): BaseResponse<Any>

    /**
     * getStatus and reportStatus share the op_status prefix. This one reads a LocalStatus for the
     * keys in the body, and reportStatus posts a status and gets only the envelope back.
     */
    @POST("api/topic/v1/op_status/get")
    @JvmSuppressWildcards
    suspend fun getStatus(@Body params: Map<String, Any>): BaseResponse<LocalStatus>

    @POST("api/topic/v1/op_status/report")
    @JvmSuppressWildcards
    suspend fun reportStatus(@Body params: Map<String, Any>): BaseResponse<Any>

    //上报用户用户选择
    @POST("api/feed/v1/novice_guide/identity/select")
    @JvmSuppressWildcards
    suspend fun selectNoviceGuideIdentity(@Body params: Map<String, Any>): BaseResponse<Any>

    //获取推荐分类
    @POST("api/feed/v1/novice_guide/category/list")
    @JvmSuppressWildcards
    suspend fun getCategoryList(@Body params: Map<String, Any>): BaseResponse<ListNoviceGuideCategoryRespData>

    //获取新手引导订阅频道列表
    @POST("api/feed/v1/novice_guide/subscription_channel/list")
    @JvmSuppressWildcards
    suspend fun getGuideSubscriptionChannelList(@Body params: Map<String, Any>): BaseResponse<ListNoviceGuideChannelRespData>

    //上传选择的分类
    @POST("api/feed/v1/novice_guide/category/select")
    @JvmSuppressWildcards
    suspend fun submitCategoryList(@Body params: Map<String, Any>): BaseResponse<Any>

    //校验链接
    @POST("api/readers/url/check")
    @JvmSuppressWildcards
    suspend fun uploadCheckUrl(@Body params: Map<String, Any>): BaseResponse<CheckUrlRespData>

    //获取文库列表
    @POST("api/warehouse/list")
    @JvmSuppressWildcards
    suspend fun warehouseList(@Body params: Map<String, Any>): BaseResponse<LibraryList>

    //回报导入失败
    @POST("api/warehouse/app_upload/report")
    @JvmSuppressWildcards
    suspend fun uploadFailedReport(@Body params: Map<String, Any>): BaseResponse<Any>

    //重试解析
    @POST("api/plugin/file/parsing/retry")
    @JvmSuppressWildcards
    suspend fun retryParse(@Body params: Map<String, Any>): BaseResponse<Any>

    //查询文库树信息
    @GET("api/warehouse/sidebar")
    @JvmSuppressWildcards
    suspend fun queryWareHouseInfo(): BaseResponse<LibraryDetailInfo>

    //获取推荐流
    @POST("api/topic/v1/recommend/feed")
    @JvmSuppressWildcards
    suspend fun getRecommendFeed(@Body params: Map<String, Any>): BaseResponse<RecommendRespData>

    /**
     * Has no Body parameter, so Retrofit sends this POST with an empty request body. The same
     * holds for every other body-less POST here.
     */
    @POST("api/topic/v1/topic/category")
    @JvmSuppressWildcards
    suspend fun getTopicCategory(): BaseResponse<TopicCategoryResponse>

    /**
     * Searches topics using the criteria in the body and returns SearchTopicResponseData.
     * getAllTopicFeedList below uses the same topic prefix but a different response type.
     */
    @POST("api/topic/v1/topic/search")
    @JvmSuppressWildcards
    suspend fun getTopicFeedList(@Body params: Map<String, Any>): BaseResponse<SearchTopicResponseData>

    @POST("api/topic/v1/topic/all_feed")
    @JvmSuppressWildcards
    suspend fun getAllTopicFeedList(@Body params: Map<String, Any>): BaseResponse<AllTopicFeedRespData>

    /**
     * This call and the next two get, upsert and delete entries under api/topic/v1/user_sub_topic.
     * Only the upsert returns a typed payload, UpsertUserSubTopicResponseData.
     */
    @POST("api/topic/v1/user_sub_topic/get")
    @JvmSuppressWildcards
    suspend fun getUserSubTopicList(@Body params: Map<String, Any>): BaseResponse<GetUserSubTopicListRespData>

    @POST("api/topic/v1/user_sub_topic/upsert")
    @JvmSuppressWildcards
    suspend fun upsertSubTopic(@Body params: Map<String, Any>): BaseResponse<UpsertUserSubTopicResponseData>

    @POST("api/topic/v1/user_sub_topic/del")
    @JvmSuppressWildcards
    suspend fun delSubTopic(@Body params: Map<String, Any>): BaseResponse<Any>

    /**
     * Paired with unshieldInfoSource under the same topic prefix. Both return only the envelope,
     * so success is judged from the response code alone.
     */
    @POST("api/topic/v1/topic/shield_info_source")
    @JvmSuppressWildcards
    suspend fun shieldInfoSource(@Body params: Map<String, Any>): BaseResponse<Any>

    @POST("api/topic/v1/topic/unshield_info_source")
    @JvmSuppressWildcards
    suspend fun unshieldInfoSource(@Body params: Map<String, Any>): BaseResponse<Any>

    //绑定推荐码
    @POST("api/topic/v1/user/check_invite")
    @JvmSuppressWildcards
    suspend fun bindInvite(@Body params: Map<String, Any>): BaseResponse<Any>

    //校验推荐码
    @POST("api/topic/v1/user/check_bind_invite")
    @JvmSuppressWildcards
    suspend fun checkBindInvite(@Body params: Map<String, Any>): BaseResponse<Any>

    //获取用户权限
    @POST("api/topic/v1/user/permission")
    @JvmSuppressWildcards
    suspend fun getUserPermission(@Body params: Map<String, Any>): BaseResponse<GetUserPermissionRespData>

    /**
     * Reads the invite status as typed data, while joinInviteQueue below posts to
     * add_user_invite_queue and returns only the envelope.
     */
    @POST("api/topic/v1/user/get_user_invite_status")
    @JvmSuppressWildcards
    suspend fun getUserInviteStatus(@Body params: Map<String, Any>): BaseResponse<GetUserInviteStatusRespData>

    @POST("api/topic/v1/user/add_user_invite_queue")
    @JvmSuppressWildcards
    suspend fun joinInviteQueue(@Body params: Map<String, Any>): BaseResponse<Any>

    /**
     * Returns GetLatestAppVersionRespData for whatever fields the caller puts in the body map.
     */
    @POST("api/topic/v1/app_version/latest")
    @JvmSuppressWildcards
    suspend fun getLatestAppVersion(@Body params: Map<String, Any>): BaseResponse<GetLatestAppVersionRespData>

    /**
     * Unlike the two invite-code calls above it, which return only the envelope, this binding call
     * returns a typed BindWelfareCodeRespData.
     */
    @POST("api/topic/v1/welfare/bind_code")
    @JvmSuppressWildcards
    suspend fun bindWelfareCode(@Body params: Map<String, Any>): BaseResponse<BindWelfareCodeRespData>

    /**
     * Posts under api/feed/v1/recommend, unlike getRecommendFeed, which uses
     * api/topic/v1/recommend.
     */
    @POST("api/feed/v1/recommend/interact")
    @JvmSuppressWildcards
    suspend fun interactReport(@Body params: Map<String, Any>): BaseResponse<Any>

    /**
     * The payload is typed as Any, so it arrives as whatever the converter builds for an untyped
     * target, and callers must inspect its shape themselves.
     */
    @POST("api/topic/v1/feedback/qrcode")
    @JvmSuppressWildcards
    suspend fun getKefuQrCode(@Body params: Map<String, Any>): BaseResponse<Any>

    /**
     * Sends the feedback fields in the body map and reads back only the envelope.
     */
    @POST("api/topic/v1/feedback/save")
    @JvmSuppressWildcards
    suspend fun submitFeedback(@Body params: Map<String, Any>): BaseResponse<Any>

    /**
     * Unlike its neighbours in the topic group, this call fixes Content-Type to application/json
     * with a static header on top of the Map body.
     */
    @Headers("Content-Type: application/json")
    @POST("api/topic/v1/behavior/report")
    @JvmSuppressWildcards
    suspend fun reportUserBehaviorReq(@Body params: Map<String, Any>): BaseResponse<Any>

    @POST("api/feed/v1/anonymous_login/bind")
    suspend fun anonymousLoginBind(@HeaderMap headers: Map<String, String>): BaseResponse<Any>

    /**
     * 绑定极光推送设备
     */
    @POST("api/feed/v1/jiguang/bind_device")
    @JvmSuppressWildcards
    suspend fun bindJiguangDevice(@Body params: Map<String, Any>): BaseResponse<Any>
}
