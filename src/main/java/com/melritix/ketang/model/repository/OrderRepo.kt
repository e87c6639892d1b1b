/*
 * Forwards order and payment calls to OrderService unchanged: fetching a creation token, creating
 * an order, purchasing, looking up an order by orderSn and paging bought courses. Alipay and
 * WeChat Pay pre-payment requests take the same PrePayInfoReq. The object keeps no state between
 * these calls, so the caller must carry any token or order number from one step to the next.
 */
package com.melritix.ketang.model.repository

import com.melritix.common.app.BaseApp
import com.melritix.ketang.model.protocol.req.CreateOrderReq
import com.melritix.ketang.model.protocol.req.PrePayInfoReq
import com.melritix.ketang.model.protocol.req.PurchaseOrderReq
import com.melritix.ketang.model.service.OrderService

/**
 * @Description: 订单仓库类
 */
object OrderRepo {

    /**
     * Lazily created on first access and then reused by every method.
     */
    private val apiService: OrderService by lazy {
        BaseApp.instance.genNetworkClient(false).create(OrderService::class.java)
    }

    /**
     * 获取创建订单的token
     */
    suspend fun fetchOrderToken() = apiService.fetchCreateOrderToken()

    /**
     * 请求创建订单
     */
    suspend fun fetchCreateOrder(req: CreateOrderReq) = apiService.fetchCreateOrder(req)

    /**
     * 进行课程购买
     */
    suspend fun fetchPurchase(req: PurchaseOrderReq) = apiService.fetchPurchase(req)

    /**
     * 获取支付宝预支付信息
     */
    suspend fun fetchAlipayPreInfo(req: PrePayInfoReq) = apiService.doAliPay(req)

    /**
     * 获取微信预支付
     */
    suspend fun fetchWxPayPreInfo(req: PrePayInfoReq) = apiService.doWxPay(req)

    /**
     * 根据订单Id 获取订单详情
     */
    suspend fun fetchOrderInfo(orderSn: String) = apiService.fetchOrderInfo(orderSn)

    /**
     * 获取已经购买的课程列表 包含正在授课中的列表
     */
    suspend fun fetchBuyedCourse(pageIndex: Int) = apiService.fetchMyBuyedCourse(pageIndex)
}
