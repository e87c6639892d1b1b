/*
 * Declares Retrofit suspend calls for the user's paged order list, order token, order creation,
 * purchase, order info and payment. The token and both payment calls decode their reply as a raw
 * String rather than a structured type.
 */
package com.melritix.ketang.model.service

import com.melritix.ketang.model.protocol.page.DEFAULT_PAGE_SIZE
import com.melritix.ketang.model.protocol.page.PageResp
import com.melritix.ketang.model.protocol.req.CreateOrderReq
import com.melritix.ketang.model.protocol.req.PrePayInfoReq
import com.melritix.ketang.model.protocol.req.PurchaseOrderReq
import com.melritix.ketang.model.protocol.resp.CreateOrderResp
import com.melritix.ketang.model.protocol.resp.OrderInfo
import com.melritix.ketang.model.protocol.resp.OrderListItem
import com.melritix.ketang.model.protocol.resp.PrePayInfoResp
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * fetchMyBuyedCourse pages through OrderListItem entries using current, with size defaulting to
 * DEFAULT_PAGE_SIZE.
 */
interface OrderService {

    /**
     * 获取我的课程
     */
    @GET("myOrder/list")
    suspend fun fetchMyBuyedCourse(
        @Query("current") current: Int,
        @Query("size") size: Int = DEFAULT_PAGE_SIZE
    ): PageResp<List<OrderListItem>>

    /**
     * 购买下单
     */
    @POST("order/token")
    suspend fun fetchCreateOrderToken(): String

    /**
     * Posts CreateOrderReq as the JSON body and decodes the reply as CreateOrderResp.
     */
    @POST("order/create")
    suspend fun fetchCreateOrder(@Body req: CreateOrderReq): CreateOrderResp

    /**
     * Returns PrePayInfoResp, the same type that a paid activity sign-up returns.
     */
    @POST("order/purchase")
    suspend fun fetchPurchase(@Body req: PurchaseOrderReq): PrePayInfoResp

    /**
     * 获取订单详情
     */
    @GET("order/info")
    suspend fun fetchOrderInfo(@Query("orderSn") orderSn: String): OrderInfo

    /**
     * 支付宝支付
     */
    @POST("payment/alipay")
    suspend fun doAliPay(@Body preInfoReq: PrePayInfoReq): String

    /**
     * 进行微信支付
     */
    @POST("payment/wxpay")
    suspend fun doWxPay(@Body preInfoReq: PrePayInfoReq): String


}
