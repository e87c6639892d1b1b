/*
 * Carries a non-null payOrderSn string together with an integer payType.
 */
package com.melritix.ketang.model.protocol.req

data class PrePayInfoReq(
    val payOrderSn: String,
    val payType: Int
)
