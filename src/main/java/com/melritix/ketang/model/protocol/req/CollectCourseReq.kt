package com.melritix.ketang.model.protocol.req

/**
 * 开课 收藏课表
 * @Param courseId 课表id
 */
data class CollectCourseReq(val courseId: String)
