package com.melritix.ketang.model.protocol.resp

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

data class CourseItem(
    val brief: String,
    val categoryId: Any,
    val courseName: String,
    val id: String,
    val courseId: String,
    val instructor: String,
    val instructorBrief: Any,
    val instructorId: String,
    val lastUpdatedAt: String?,
    val createTime: String?,
    val price: Int,
    val purchaseNotice: String,
    val purchaseNum: String,
    val thumbnailUrl: String,
    val total: Int,
    val updatedNum: Int
) {
    // Falls back to createTime when lastUpdatedAt is missing
    fun getDisplayTime(): String {
        val dateTime = lastUpdatedAt ?: createTime ?: ""
        // Formatters are created per call because SimpleDateFormat instances must not be shared
        // across threads.
        val df1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val sdf2 = SimpleDateFormat("MM月dd日")
        // Text not matching the pattern, or no time at all, returns an empty string.
        return try {
            val date: Date = df1.parse(dateTime)
            // Year and time are dropped, leaving two-digit month and day followed by 月 and 日.
            sdf2.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }

}
