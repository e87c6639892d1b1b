package com.melritix.ketang.model.protocol.req

/**
 * Every field is nullable, so a request may carry any subset of the values.
 */
data class ModifyUserInfoReq(
    val avatarUrl: String?,
    val nickName: String?,
    val userId: String?,
    val realName: String? = null,
    val mobile: String? = null,
    val company: String? = null,
    val position: String? = null
)
