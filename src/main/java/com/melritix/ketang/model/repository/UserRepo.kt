/*
 * Forwards user, home page, message, research, config, push and report requests to a UserService
 * proxy, adding only small argument changes. The proxy is built lazily from the app's network
 * client on first use, so the first call of any method pays the creation cost. Four methods pass
 * the service's Deferred straight back without awaiting it: login, fetchCode, fetchUserInfo and
 * uploadFile. The caller awaits that Deferred, while the suspend methods must be called from a
 * coroutine. fetchCode wraps the phone number in SendSmsReq, and fetchUserInfo sends the cached
 * user id, or an empty string when none is cached.
 */
package com.melritix.ketang.model.repository

import com.melritix.common.app.BaseApp
import com.melritix.ketang.model.local.UserCache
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
import com.melritix.ketang.model.service.UserService
import kotlinx.coroutines.Deferred
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * UserService 仓库
 */
object UserRepo {

    /**
     * 使用延迟加载的方式获取 API Service
     */
    private val apiService by lazy {
        // Kotlin's default lazy mode is synchronized, so concurrent first calls still create only
        // one proxy.
        BaseApp.instance.genNetworkClient(false).create(UserService::class.java)
    }

    /**
     * Returns Deferred<UserInfo>, and the caller must await it to get the logged-in user or the
     * failure.
     */
    fun login(req: LoginReq) = apiService.login(req)

    /**
     * 获取验证码
     */
    fun fetchCode(phone: String) = apiService.fetchCode(SendSmsReq(phone))

    /**
     * 修改个人信息
     */
    suspend fun fetchModifyUserInfo(req: ModifyUserInfoReq) = apiService.fetchModifyUserInfo(req)

    /**
     * 获取用户信息
     */
    fun fetchUserInfo() = apiService.fetchUserInfo(UserCache.userId ?: "")

    /**
     * 上传文件
     */
    fun uploadFile(desc: RequestBody, part: MultipartBody.Part) =
        apiService.fetchUploadFile(part)

    /**
     * 获取首页数据
     */
    suspend fun fetchHomeIndex() = apiService.fetchHomeIndex()

    /**
     * 获取首页banner
     */
    suspend fun fetchHomeBanner() = apiService.fetchHomeBanner()

    /**
     * 获取消息列表
     */
    suspend fun fetchMessageList(pageIndex: Int) = apiService.fetchMessageList(pageIndex)

    /**
     * 调研列表
     */
    suspend fun fetchResearchList(pageIndex: Int) = apiService.fetchResearchList(pageIndex)

    /**
     * Sends reportId as the reportId query parameter of research/detail and decodes one
     * ResearchItem.
     */
    suspend fun fetchResearchDetail(reportId: String) = apiService.fetchResearchDetail(reportId)

    /**
     * APP配置数据
     */
    suspend fun fetchAppConfig() = apiService.fetchAppConfig()

    /**
     * 检测APP是否有新版本
     */
    suspend fun fetchAppNewVersion(version: String) =
        apiService.fetchAppNewVersion(version)

    //    绑定推送
    suspend fun fetchBindPush(bindPushReq: BindPushReq) =
        apiService.fetchBindPush(bindPushReq)

    //    上传数据报告
    suspend fun fetchReportData(req: DataReportReq) =
        apiService.fetchDataReport(req)

}
