/*
 * Holds one collected course entry with its price and thumbnail.
 */
package com.melritix.ketang.model.protocol.resp

data class CollectCourseItem(
    val courseId: String,
    val courseName: String,
    val createTime: String,
    val id: Int,
    val price: Double,
    val thumbnailUrl: String
)
