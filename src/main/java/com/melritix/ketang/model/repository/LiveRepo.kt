/*
 * Forwards live-stream, chat, subscription and video-column requests to LiveService and returns
 * results unchanged. Subscribing and following wrap a single id in SubscribeLiveReq or
 * AttentionVideoColumnReq before sending. fetchLiveList is not a suspend function, so it can be
 * called outside a coroutine. The two fetchSpecialCategoryVideoColumns overloads differ in paging:
 * one always asks for page 1, and the other lets the caller choose page index and size.
 */
package com.melritix.ketang.model.repository

import com.melritix.common.app.BaseApp
import com.melritix.ketang.model.protocol.req.AttentionVideoColumnReq
import com.melritix.ketang.model.protocol.req.SendMessageReq
import com.melritix.ketang.model.protocol.req.SubscribeLiveReq
import com.melritix.ketang.model.service.LiveService

/**
 * @Description: 直播仓库类
 */
object LiveRepo {

    /**
     * Instantiated once, on the first call to any method, by the genNetworkClient(false) client
     * creating a LiveService implementation. Every method below then reuses it.
     */
    private val apiService: LiveService by lazy {
        BaseApp.instance.genNetworkClient(false).create(LiveService::class.java)
    }

    /**
     * 获取直播列表
     */
    fun fetchLiveList(pageIndex: Int) = apiService.fetchLiveList(pageIndex)

    /**
     * 获取直播详情
     */
    suspend fun fetchLiveDetail(liveId: String) = apiService.fetchLiveDetail(liveId)

    /**
     * 获取直播聊天室信息
     */
    suspend fun fetchLiveChatMessages(liveId: String, commentId: String) =
            apiService.fetchLiveChatMessages(liveId)

    /**
     * 进行发送操作
     */
    suspend fun fetchSendChatMsg(req: SendMessageReq) = apiService.fetchSendMessage(req)

    /**
     * 订阅某直播的预约
     */
    suspend fun fetchSubscribeLive(liveId: String) =
            apiService.fetchSubscribeLive(SubscribeLiveReq(liveId))

    /**
     * 根据直播Id 获取组图信息
     */
    suspend fun fetchVideoColumnWithLiveId(liveId: String) =
        apiService.fetchVideoColumnWithLiveId(liveId)

    /**
     * 根据组图Id 获取组图信息
     */
    suspend fun fetchVideoColumnWithVideoColumnId(columnId: String) =
            apiService.fetchVideoColumnWithColumnId(columnId)

    /**
     * 获取我的组图关注列表
     */
    suspend fun fetchAttentionVideoColumn(pageIndex: Int) =
            apiService.fetchAttentionVideoColumn(pageIndex)

    /**
     * 进行组图关注
     */
    suspend fun fetchDoAttentionVideoColumn(videoColumnId: String) =
            apiService.fetchDoAttentionVideoColumn(AttentionVideoColumnReq(videoColumnId))

    /**
     * 获取某分类下的视频专栏（默认第一页）
     */
    suspend fun fetchSpecialCategoryVideoColumns(categoryId: Int) =
            apiService.fetchSpecialCategoryVideoColumns(categoryId, 1)

    /**
     * 分页获取某分类下的视频专栏
     */
    suspend fun fetchSpecialCategoryVideoColumns(categoryId: Int, pageIndex: Int, pageSize: Int) =
            apiService.fetchSpecialCategoryVideoColumns(categoryId, pageIndex, pageSize)
}
