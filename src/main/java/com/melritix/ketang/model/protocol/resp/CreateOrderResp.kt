/*
 * Carries the order data returned when an order is created, and turns its actualTotal string into
 * a payment label.
 */
package com.melritix.ketang.model.protocol.resp

data class CreateOrderResp(
    val actualTotal: String,
    val createdAt: String,
    val deleteStatus: Int,
    val id: Int,
    val isPayed: Int,
    val orderSn: String,
    val orderType: Int,
    val payOrderSn: String,
    val payTime: Any,
    val payType: Int,
    val prodId: Int,
    val prodName: String,
    val prodNums: Int,
    val reduceAmount: Double,
    val remarks: Any,
    val status: Int,
    val total: Double,
    val transactionId: Any,
    val updatedAt: String,
    val userId: String
){
    fun payLabel(): String{
        // The amount is concatenated without formatting, so "12.50" gives "￥12.50 确认支付".
        return "￥" + actualTotal + " 确认支付"
    }
}
