/*
 * Holds one course's detail as immutable values: chapter list, instructor fields, price and flags,
 * with no logic of its own.
 */
package com.melritix.ketang.model.protocol.resp

/**
 * Only buyedFlag may be null; every other field must be supplied.
 */
data class CourseDetail(
    val brief: String,
    val chapters:ArrayList<ChapterItem>,
    val collectionFlag: Int,
    val buyedFlag: Int?,
    val courseName: String,
    val id: Int,
    val instructor: String,
    val instructorAvatarUrl: String,
    val instructorBrief: String,
    val instructorId: String,
    val lastUpdatedAt: String,
    val price: String,
    val purchaseNotice: String,
    val total: Int,
    val updatedNum: Int,
    val purchaseQyt: String,
    val thumbnailUrl: String
)
