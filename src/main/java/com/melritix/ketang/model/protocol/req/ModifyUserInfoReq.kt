package com.melritix.ketang.model.protocol.req

/**
 * Every field is nullable, so a request may carry any subset of the three values.
 */
data class ModifyUserInfoReq(
    val avatarUrl: String?,
    val nickName: String?,
    val userId: String?
)
