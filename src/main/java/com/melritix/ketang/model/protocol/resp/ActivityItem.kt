/*
 * Holds one activity from a response and turns its status, isSignUp and freeFlag codes into
 * display text and color resource ids. Status 2 counts as ended and status 1 as running. Each
 * label and color method checks the ended case first, so an ended activity reads as ended whatever
 * its sign-up flag. Start and end times both go through one private helper that drops the seconds
 * from the stored timestamp string.
 */
package com.melritix.ketang.model.protocol.resp

import com.melritix.ketang.R
import java.text.ParseException
import java.text.SimpleDateFormat

data class ActivityItem(
        val activityName: String,
        val content: String,
        val endTime: String?,
        val freeFlag: Int,
        val guest: String,
        val id: String,
        val isSignUp: Int,
        val place: String,
        val price: String,
        val startTime: String,
        val status: Int,
        val thumbnailUrl: String
) {

    /**
     * A freeFlag of 0 means free; any other value appends the yuan suffix, so a price of "30"
     * shows as "30元".
     */
    fun getDisplayPrice(): String {
        return if (freeFlag == 0) {
            "免费"
        } else {
            "${price}元"
        }
    }


    /**
     * 获取报名标签显示文案
     */
    fun getSignLabelText(): String {
        //已经结束
        if (status == SIGNING) {
            return "已结束"
        }
        //进行中 && 未报名

        if (status == 1 && isSignUp == NOT_SIGN_UP) {
            return "未报名"
        }

        if (status == 1 && isSignUp == ALREADY_SIGN_UP) {
            return "已报名"
        }
        // Status 0 (not begun), or a running activity with an unexpected isSignUp value, gets an
        // empty label.
        return ""
    }

    fun isSignUp_2(): Boolean = isSignUp == ALREADY_SIGN_UP

    fun isOverdue(): Boolean = status == SIGNING

    /**
     * Ended activities and running, already-signed ones share the disabled color. Anything
     * unmatched, such as status 0, falls to orange.
     */
    fun getSignLabelBgColor(): Int {
        return when {
            //已结束
            status == SIGNING -> {
                return R.color.btn_disabled
            }

            //进行中 && 未报名
            status == 1 && isSignUp == NOT_SIGN_UP -> {
                return R.color.activity_status_label_unsigned
            }

            //进行中 && 已报名
            status == 1 && isSignUp == ALREADY_SIGN_UP -> {
                return R.color.btn_disabled
            }
            else -> {
                return R.color.orange_accent
            }
        }
    }

    /**
     * Unlike the label, a running unsigned activity gets orange here, so only ended or
     * already-signed activities show a disabled button.
     */
    fun getSignButtonBgColor(): Int {
        return when {
            //已结束
            status == SIGNING -> {
                return R.color.btn_disabled
            }

            //进行中 && 未报名
            status == 1 && isSignUp == NOT_SIGN_UP -> {
                return R.color.orange_accent
            }

            //进行中 && 已报名
            status == 1 && isSignUp == ALREADY_SIGN_UP -> {
                return R.color.btn_disabled
            }
            else -> {
                return R.color.orange_accent
            }
        }
    }

    /**
     * Ignores isSignUp, and the ended check wins over free, so an ended free activity still shows
     * "已结束". A paid price of "99" renders as "￥99 立即报名".
     */
    fun getPayBtnLabel(): String {
        return when {
            status == SIGNING -> "已结束"
            freeFlag == 0 -> "免费报名"
            else -> "￥$price 立即报名"
        }
    }


    /**
     * A null time returns the literal text "null". A string that does not match yyyy-MM-dd
     * HH:mm:ss returns an empty string after printing the stack trace.
     */
    private fun formatTimeStr(originTime: String?) :String{
        originTime?.let {
            val originSdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val formatSdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            try {
                val date = originSdf.parse(originTime)
                return formatSdf.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                return ""
            }
        }
        return "null"
    }

    fun getFormatStartTime():String{
        return formatTimeStr(startTime)
    }

    fun getFormatEndTime():String{
        return formatTimeStr(endTime)
    }

    companion object {
        private const val NOT_SIGN_UP = 0
        private const val ALREADY_SIGN_UP = 1
        private const val STATUS_NO_BEGIN = 0
        private const val STATUS_RUNNING = 1
        private const val STATUS_END = 2

        /**
         * Status 2 is the value that every ended check compares against.
         */
        private const val SIGNING = STATUS_END
    }
}
