/*
 * Wraps signup prepay info in a response alongside a code and message.
 */
package com.melritix.ketang.model.protocol.resp

data class SignupPrePayInfoResp(
    val body: PrePayInfoResp,
    val code: Int,
    val msg: String
)
