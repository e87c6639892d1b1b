/*
 * Holds one order row from a list response and derives a short display date.
 */
package com.melritix.ketang.model.protocol.resp

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

data class OrderListItem(
    val createdAt: String?,
    val orderSn: String,
    val orderType: String,
    val picUrl: String,
    val prodId: String,
    val prodName: String,
    val status: Int,
    val total: String

) {
    /**
     * Parses createdAt with the pattern yyyy-MM-dd HH:mm:ss, then reformats it as month and day
     * using the 月 and 日 characters; a null createdAt or a ParseException gives an empty string.
     */
    fun getDisplayTime(): String {
        val dateTime = createdAt
        if (dateTime != null) {
            val inputFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val outputFormat = SimpleDateFormat("MM月dd日")
            return try {
                val date: Date = inputFormat.parse(dateTime)
                outputFormat.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }

        }
        return ""

    }
}
