/*
 * Holds one live-stream entry from a response and turns its numeric status into a badge label and
 * a badge color resource.
 */
package com.melritix.ketang.model.protocol.resp

import com.melritix.ketang.R

data class LiveItem(
    val brief: String,
    val cid: String,
    val ctime: String,
    val hlsPullUrl: String,
    val httpPullUrl: String,
    val id: String,
    val liveCastTime: String,
    val onlineNum: Any,
    val pushUrl: String,
    val rtmpPullUrl: String,
    val thumbnailUrl: String,
    val title: String,
    val status: Int
){
    companion object {
        const val STATUS_DISABLE = 2
        const val STATUS_COMEING = 0
        const val STATUS_RUNNING = 1
        const val STATUS_END = 3
    }

    /**
     * Status 2 and any unknown value fall to the else branch and get the disabled label.
     */
    fun getSignLabelText():String = when(status){
        STATUS_COMEING -> "即将开始"
        STATUS_RUNNING -> "进行中"
        STATUS_END -> "已结束"
        else->"已禁用"
    }

    /**
     * Ended, disabled and unknown statuses share one color, so only the label text tells them
     * apart.
     */
    fun getSignLabelBgColor(): Int {
        return when(status){
            STATUS_COMEING -> R.color.live_status_coming
            STATUS_RUNNING -> R.color.live_status_running
            STATUS_END -> R.color.live_status_end
            else->R.color.live_status_end
        }
    }
}
