/*
 * Pairs a non-null login mobile string with its verifyCode string.
 */
package com.melritix.ketang.model.protocol.req

data class LoginReq(
    val loginMobile: String,
    val verifyCode: String
)
