package com.melritix.ketang.model.protocol.req

/**
 * 关注、取消关注视频专辑
 * @Param videoColumnId 专辑id
 */
data class AttentionVideoColumnReq(val videoColumnId: String)
