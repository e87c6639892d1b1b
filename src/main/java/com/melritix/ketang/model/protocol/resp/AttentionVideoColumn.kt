package com.melritix.ketang.model.protocol.resp

/**
 * @describe 关注的视频专栏
 */
data class AttentionVideoColumn(
        val createTime: String,
        val id: Int,
        val userId: String,
        val videoColumnId: String,
        val videoColumnName: String)
