package com.melritix.ketang.model.service

import com.melritix.ketang.model.protocol.page.DEFAULT_PAGE_SIZE
import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.protocol.req.BindPushReq
import com.melritix.ketang.model.protocol.req.DataReportReq
import com.melritix.ketang.model.protocol.req.LoginReq
import com.melritix.ketang.model.protocol.req.ModifyUserInfoReq
import com.melritix.ketang.model.protocol.req.SendSmsReq
import com.melritix.ketang.model.protocol.resp.AppConfig
import com.melritix.ketang.model.protocol.resp.AppUpdateInfo
import com.melritix.ketang.model.protocol.resp.BannerItem
import com.melritix.ketang.model.protocol.resp.EmptyResp
import com.melritix.ketang.model.protocol.resp.HomeInfosResp
import com.melritix.ketang.model.protocol.resp.NotificationItem
import com.melritix.ketang.model.protocol.resp.ResearchItem
import com.melritix.ketang.model.protocol.resp.UserInfo
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * 用户相关的接口
 */
interface UserService {

    /**
     * 登录
     */
    @POST("user/login")
    fun login(@Body req: LoginReq): Deferred<UserInfo>

    /**
     * 修改个人信息
     */
    @POST("user/setUserInfo")
    suspend fun fetchModifyUserInfo(@Body req: ModifyUserInfoReq): List<String>

    /**
     * 获取个人信息
     */
    @GET("user/userInfo")
    fun fetchUserInfo(@Query("userId") userId: String): Deferred<UserInfo>

    /**
     * 获取验证码
     */
    @POST("sms/send")
    fun fetchCode(@Body req: SendSmsReq): Deferred<EmptyResp>

    /**
     * 上传文件
     */
    @Multipart
    @POST("aliyun/oss/upload")
    fun fetchUploadFile(@Part file: MultipartBody.Part): Deferred<String>

    /**
     * 获取index的数据
     */
    @GET("index/infos")
    suspend fun fetchHomeIndex(): HomeInfosResp

    /**
     * banner图片接口
     *
     */
    @GET("banner/index")
    suspend fun fetchHomeBanner(): List<BannerItem>

    /**
     * 获取消息列表
     */
    @GET("message/list")
    suspend fun fetchMessageList(@Query("current") current: Int, @Query("size") size: Int = DEFAULT_PAGE_SIZE): PageResp<List<NotificationItem>>

    /**
     * 从服务器获取调研列表
     */
    @GET("research/list")
    suspend fun fetchResearchList(
        @Query("current") current: Int,
        @Query("size") size: Int = DEFAULT_PAGE_SIZE
    ): PageResp<List<ResearchItem>>

    /**
     * 从服务器获取调研
     */
    @GET("research/detail")
    suspend fun fetchResearchDetail(@Query("reportId") reportId: String): ResearchItem

    /**
     * APP配置数据
     */
    @GET("launch/sync")
    suspend fun fetchAppConfig(): AppConfig

    /**
     * 检测APP是否有新版本
     */
    @GET("update/check")
    suspend fun fetchAppNewVersion(@Query("currentVersionCode") version: String, @Query("osType") osType: Int = 1): AppUpdateInfo

    // 绑定推送
    @POST("user/bind")
    suspend fun fetchBindPush(@Body bindPushReq: BindPushReq): Boolean

    // 上传数据报告
    @POST("data/report")
    suspend fun fetchDataReport(@Body reportReq: DataReportReq)

}
