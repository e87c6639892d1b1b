/*
 * Holds one course chapter from a response and formats its sequence, name and update time for
 * display.
 */
package com.melritix.ketang.model.protocol.resp

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Chapter item
 */
data class ChapterItem(
    val chapterName: String,
    val chapterSequ: String,
    val courseId: Int,
    val createdAt: String,
    val id: Int,
    val picUrl: Any,
    val updatedAt: String,
    val videoId: String,
    val videoReSourceUrl: String,
    var isSelected: Boolean,
    val freeFlag: Int,
    val playTimes: String

) {
    /**
     * Joins sequence and name with a bar, so "3" and "Intro" give "3|Intro".
     */
    fun getDisplayChapterName(): String {
        return "$chapterSequ|$chapterName"
    }

    fun getDisplayUpdateTime(): String {
        val inputFormat = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss",
        )
        val outputFormat = SimpleDateFormat("MM月dd日")
        try {
            // Parses updatedAt as "yyyy-MM-dd HH:mm:ss", then keeps only the month and day.
            val date: Date = inputFormat.parse(updatedAt)
            return outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Reached only when parsing fails, so a bad timestamp shows as empty text.
        return ""
    }
}
