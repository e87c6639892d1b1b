/*
 * Bundles productId, integer payType and productType, and a token into one value.
 */
package com.melritix.ketang.model.protocol.req

data class PurchaseOrderReq(
    val payType: Int,
    val productId: String,
    val productType: Int,
    val token: String
)
