/*
 * Declares Retrofit suspend calls for activity lists, sign-up and activity detail. Retrofit
 * performs each request when a coroutine calls it and returns the decoded body.
 */
package com.melritix.ketang.model.service

import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.protocol.req.ActivitySignupReq
import com.melritix.ketang.model.protocol.resp.ActivityItem
import com.melritix.ketang.model.protocol.resp.PrePayInfoResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Both sign-up methods POST the same path with ActivitySignupReq but decode the reply differently,
 * as PrePayInfoResp or as String, so the caller picks one. The online and mine lists always
 * request page 1 with 10 items.
 */
interface ActivityService {

    /**
     * 获取上线以后活动的列表
     */
    @GET("activity/list?current=1&size=10")
    suspend fun fetchOnlineActivityList(): PageResp<List<ActivityItem>>

    /**
     * 获取活动历史的列表
     */
    @GET("activity/historyList")
    suspend fun fetchHistoryActivityList(): PageResp<List<ActivityItem>>

    /**
     * 获取我的活动列表
     */
    @GET("activity/myActivities?current=1&size=10")
    suspend fun fetchMyActivities(): PageResp<List<ActivityItem>>

    /**
     * 报名收费活动
     */
    @POST("activity/signUp")
    suspend fun fetchSignUp(@Body signupReq: ActivitySignupReq): PrePayInfoResp

    /**
     * 报名免费活动
     */
    @POST("activity/signUp")
    suspend fun fetchSignUpFreeActivity(@Body signupReq: ActivitySignupReq): String

    /**
     * 获取活动详情的信息
     */
    @GET("activity/detail")
    suspend fun fetchActivityDetail(@Query("activityId") activityId: String): ActivityItem

}
