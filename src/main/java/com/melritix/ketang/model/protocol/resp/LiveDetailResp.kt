/*
 * Carries a live session's details, including its push and pull stream addresses, and derives
 * display values from them: a reformatted start time, a status label and a running flag. The
 * derived properties keep no state and are recomputed from liveCastTime and status on each read.
 */
package com.melritix.ketang.model.protocol.resp

import java.text.ParseException
import java.text.SimpleDateFormat

data class LiveDetailResp(val brief: String,
                      val cid: String,
                      val columnId: String,
                      val ctime: String,
                      val hlsPullUrl: String,
                      val httpPullUrl: String,
                      val id: Int,
                      val liveCastTime: String?,
                      val onlineNum: Any,
                      val pushUrl: String,
                      val rtmpPullUrl: String,
                      val status: Int,//直播状态 0表示即将开始，1表示正在直播，3表示直播结束，其余表示禁用
                      val subscribeFlag: Int,
                      val attentionFlag: Int,
                      val thumbnailUrl: String,
                      val title: String,
                      val detailInfo: String){
    /**
     * Reparses liveCastTime on every read and yields an empty string when it is null or does not
     * match the expected pattern.
     */
    val formatLiveTime: String
        get() {
            liveCastTime?.let {
                // Both formatters use the default locale and time zone, and the output drops the
                // year and the seconds.
                val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val sdf2 = SimpleDateFormat("MM月dd日 HH:mm")
                try {
                    val date = sdf.parse(liveCastTime)
                    return sdf2.format(date)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }
            // Reached for a null time and after a parse failure alike.
            return ""
        }

    /**
     * Any code other than 0, 1 and 3, such as 2, maps to the disabled label.
     */
    val liveStatusLabel: String
        get() {
            if (status==0){
                return "即将开始"
            } else if (status==1){
                return "进行中"
            }else if (status==3){
                return "已结束"
            } else {
                return "已禁用"
            }
        }

    /**
     * True only for status 1, so upcoming, ended and disabled sessions all read false.
     */
    val isRunning: Boolean
        get() {
            return status ==1
        }
}
