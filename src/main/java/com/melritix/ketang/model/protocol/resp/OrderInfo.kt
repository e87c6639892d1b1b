/*
 * Holds one order row, where any status of 1 or above counts as paid.
 */
package com.melritix.ketang.model.protocol.resp

data class OrderInfo(
    val createdAt: String,
    val orderSn: String,
    val prodName: String,
    val status: Int
){
    fun isPayed(): Boolean = status >= 1
}
