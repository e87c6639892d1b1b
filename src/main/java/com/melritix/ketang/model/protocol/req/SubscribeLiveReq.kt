/*
 * Wraps one non-null liveId string as a data class value.
 */
package com.melritix.ketang.model.protocol.req

data class SubscribeLiveReq(
    val liveId: String
)
