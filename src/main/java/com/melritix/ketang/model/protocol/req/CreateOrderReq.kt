package com.melritix.ketang.model.protocol.req

/**
 * 创建订单
 * @Param productId
 * @Param productType 商品类型 0 未知 1 VIP课程 2 活动课程
 * @Param payType 0 未知 1 钱包支付 2 微信支付
 */
data class CreateOrderReq(val payType: Int, val productId: String, val productType: Int, val token: String)
