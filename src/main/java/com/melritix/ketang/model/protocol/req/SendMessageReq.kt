/*
 * Pairs a non-null liveId with a non-null msg string.
 */
package com.melritix.ketang.model.protocol.req

data class SendMessageReq(
    val liveId: String,
    val msg: String
)
