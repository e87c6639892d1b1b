/*
 * Holds one chat message and colors its sender's name by comparing it with the cached user id.
 */
package com.melritix.ketang.model.protocol.resp

import com.melritix.ketang.R
import com.melritix.ketang.model.local.UserCache

data class ChatMsgItem(
    val content: String,
    val createdAt: String,
    val id: Int,
    val nickName: String?,
    val userId: String
) {

    fun getShowName(): String {
        // A missing nickname shows as the literal text "null".
        return "${nickName ?: "null"}:"
    }

    fun getNameColor() = if (isMe()) R.color.orange_accent else R.color.gray_light

    private fun isMe() = UserCache.userId?.equals(userId) ?: false
}
