package com.melritix.ketang.model.protocol.resp

/**
 * Description:课程，证书分类信息
 */
class CategoryInfo(
        val id: Int,
        val name: String,
        val icon: String?,
        val seq: Int
)
