package com.melritix.ketang.model.protocol.resp

/**
 * Description:微课首页 专栏信息
 */
data class VideoColumnGroup(
        val brief: String,
        val categoryId: Int,
        val freeFlag: Int,
        val id: Int,
        val num: Int,
        val thumbnailUrl: String,
        val title: String
)
