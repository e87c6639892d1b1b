package com.melritix.ketang.model.service

import com.melritix.ketang.model.protocol.page.DEFAULT_PAGE_SIZE
import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.protocol.req.AttentionVideoColumnReq
import com.melritix.ketang.model.protocol.req.SendMessageReq
import com.melritix.ketang.model.protocol.req.SubscribeLiveReq
import com.melritix.ketang.model.protocol.resp.AttentionVideoColumn
import com.melritix.ketang.model.protocol.resp.ChatMsgItem
import com.melritix.ketang.model.protocol.resp.LiveDetailResp
import com.melritix.ketang.model.protocol.resp.LiveItem
import com.melritix.ketang.model.protocol.resp.VideoColumn
import com.melritix.ketang.model.protocol.resp.VideoColumnGroup
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 直播相关的接口
 */
interface LiveService {

    /**
     * 获取直播列表
     */
    @GET("live/list")
    fun fetchLiveList(
        @Query("current") current: Int,
        @Query("size") size: Int = DEFAULT_PAGE_SIZE
    ): Deferred<PageResp<List<LiveItem>>>

    /**
     * 直播预览
     */
    @GET("live/detail")
    suspend fun fetchLivePreviewList(): LiveDetailResp

    /**
     * 获取直播详情
     */
    @GET("live/detail")
    suspend fun fetchLiveDetail(@Query("liveId") liveId: String): LiveDetailResp

    /**
     * 获取直播聊天内容
     */
    @GET("live/latest100Comment")
    suspend fun fetchLiveChatMessages(@Query("liveId") liveId: String): List<ChatMsgItem>

    /**
     * 订阅或取消订阅直播
     */
    @POST("user/subscribe/addOrCancel")
    suspend fun fetchSubscribeLive(@Body req: SubscribeLiveReq)

    /**
     * 发送直播聊天信息
     */
    @POST("live/sendChatMsg")
    suspend fun fetchSendMessage(@Body req: SendMessageReq): Boolean

    /**
     * 获取关注的视频栏目
     */
    @GET("user/attention/page")
    suspend fun fetchAttentionVideoColumn(
        @Query("current") current: Int,
        @Query("size") size: Int = DEFAULT_PAGE_SIZE
    ): PageResp<List<AttentionVideoColumn>>

    /**
     * 关注或取消关注视频栏目
     */
    @POST("user/attention/addOrCancel")
    suspend fun fetchDoAttentionVideoColumn(@Body req: AttentionVideoColumnReq)

    /**
     * 获取视频课程的栏目列表
     */
    @GET("videocolumn/detail")
    suspend fun fetchVideoColumnWithColumnId(@Query("columnId") columnId: String): List<VideoColumn>

    /**
     * 获取直播结束关联的视频栏目详情
     */
    @GET("videocolumn/recommend")
    suspend fun fetchVideoColumnWithLiveId(@Query("liveId") liveId: String): List<VideoColumn>

    /**
     * 获取某分类下的视频专栏
     */
    @GET("videocolumn/categoryColumns")
    suspend fun fetchSpecialCategoryVideoColumns(
        @Query("categoryId") categoryId: Int,
        @Query("current") current: Int,
        @Query("size") size: Int = DEFAULT_PAGE_SIZE
    ): PageResp<List<VideoColumnGroup>>

}
