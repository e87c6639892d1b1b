/*
 * Wraps one non-null mobile string as a data class value.
 */
package com.melritix.ketang.model.protocol.req

data class SendSmsReq(
    val mobile: String
)
