/*
 * Intent extra keys for flagging a kicked-offline state and its message.
 */
package com.melritix.ketang.app

object IntentConstant {
    val EXTRA_KICKOUT_FLAG = "flag_kickout" //被踢下线标识
    val EXTRA_KICKOUT_MSG = "msg_kickout" //被踢下线提示文案
}
