/*
 * Holds one notification from a response and picks a mipmap icon from its type code.
 */
package com.melritix.ketang.model.protocol.resp

import com.melritix.ketang.R

data class NotificationItem(
    val content: String,
    val createTime: String,
    val id: Int,
    val isRead: Int,
    val targetId: String,
    val title: String,
    val iconUrl: String,
    val type: Int
){
    companion object {
        //类型：1购买商品提醒 2直播开播提醒 3.活动报名提醒
        const val TYPE_BUY_COURSE = 1
        const val TYPE_LIVE_START = 2
        const val TYPE_ACTIVITY_SIGN = 3
    }

    /**
     * Types outside 1 to 3 fall back to the live-start icon, so an unknown type still gets an
     * icon.
     */
    fun getIconRes(): Int = when(type){
        TYPE_BUY_COURSE -> R.mipmap.ic_notif_order
        TYPE_LIVE_START -> R.mipmap.ic_notifi_live
        TYPE_ACTIVITY_SIGN -> R.mipmap.ic_notif_activity
        else -> R.mipmap.ic_notifi_live
    }
}
