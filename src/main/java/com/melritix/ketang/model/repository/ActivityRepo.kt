/*
 * Exposes activity requests as suspend functions that forward straight to ActivityService and
 * return its results unchanged. The paid and free signup paths take the same ActivitySignupReq and
 * differ only in which service method receives it.
 */
package com.melritix.ketang.model.repository

import com.melritix.common.app.BaseApp
import com.melritix.ketang.model.protocol.req.ActivitySignupReq
import com.melritix.ketang.model.service.ActivityService

/**
 * 描述：组图 - 活动仓库类
 */
object ActivityRepo {

    /**
     * Created on the first call to any method here. Kotlin's default lazy mode initializes under a
     * lock, so concurrent first calls share one instance.
     */
    private val apiService: ActivityService by lazy {
        BaseApp.instance.genNetworkClient(false).create(ActivityService::class.java)
    }

    /**
     * 获取正在进行中的列表
     */
    suspend fun fetchOnlineActivityList() = apiService.fetchOnlineActivityList()

    /**
     * 获取历史活动列表
     */
    suspend fun fetchHistoryActivityList() = apiService.fetchHistoryActivityList()

    /**
     * 获取活动详情
     */
    suspend fun fetchActivityDetail(activityId: String) =
            apiService.fetchActivityDetail(activityId)

    /**
     * 获取我的活动列表
     */
    suspend fun fetchMyActivities() = apiService.fetchMyActivities()

    /**
     * 进行活动报名
     */
    suspend fun fetchSignupActivity(signupReq: ActivitySignupReq) =
            apiService.fetchSignUp(signupReq)

    /**
     * 进行免费活动报名
     */
    suspend fun fetchSignupFreeActivity(signupReq: ActivitySignupReq) =
            apiService.fetchSignUpFreeActivity(signupReq)
}
