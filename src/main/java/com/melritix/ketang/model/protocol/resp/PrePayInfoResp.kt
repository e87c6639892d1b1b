/*
 * Pairs an order serial number with the payment info string for it.
 */
package com.melritix.ketang.model.protocol.resp

data class PrePayInfoResp(
    val orderSn: String,
    val payInfo: String
)
