/*
 * Drives a payment dialog by running each request on viewModelScope, first fetching an order token
 * from OrderRepo and then sending a signup or purchase request. Results reach the UI through
 * StateLiveData fields. Pay requests route the returned pay string to the Alipay or WeChat Pay
 * stream by payType and store the order serial in currentOrderSn. fetchCheckOrderInfo reads that
 * stored serial, so it does nothing until a signup, purchase or order request has set it.
 */
package com.melritix.ketang.ui.pay.viewmodel

import androidx.lifecycle.viewModelScope
import com.melritix.common.ui.livedata.StateLiveData
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.protocol.req.ActivitySignupReq
import com.melritix.ketang.model.protocol.req.PurchaseOrderReq
import com.melritix.ketang.model.protocol.resp.CreateOrderResp
import com.melritix.ketang.model.protocol.resp.PrePayInfoResp
import com.melritix.ketang.model.repository.ActivityRepo
import com.melritix.ketang.model.repository.OrderRepo
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.launch

class PayDialogViewModel : BaseViewModel() {
    companion object {
        /**
         * These codes are sent as payType in requests and choose which live data receives the pay
         * string.
         */
        private const val TYPE_WXPAY = 1
        private const val TYPE_ALIPAY = 2
    }

    /**
     * 返回的订单Sn
     */
    private var currentOrderSn: String? = null

    /**
     * 创建订单返回
     */
    val mResultCreateOrder = StateLiveData<CreateOrderResp>()

    /**
     * 返回alipay的支付参数
     */
    val mResultAlipayInfo = StateLiveData<String>()

    /**
     * 返回wxPay的支付参数
     */
    val mResultWxPayInfo = StateLiveData<String>()

    /**
     * 返回的校验支付结果
     */
    val mResultCheckPay = StateLiveData<Boolean>()


    /**
     * 报名活动的支付
     */
    fun fetchActivityPay(
            payType: Int,
            productId: String,
            phone: String,
            name: String
    ) {
        // dismissLoading runs in the same coroutine after the request block returns, so the
        // loading state wraps the whole token-then-signup sequence.
        viewModelScope.launch {
            showLoading()
            doRequestWithCatchException {
                // A fresh token is fetched for each request and must arrive before the order call
                // that carries it.
                val orderToken = OrderRepo.fetchOrderToken()
                val resp = ActivityRepo.fetchSignupActivity(
                        ActivitySignupReq(
                                productId,
                                phone,
                                payType,
                                orderToken,
                                name
                        )
                )
                // A null response posts nothing and leaves currentOrderSn as it was.
                if (resp != null) {
                    setResultLiveDataForPay(payType, resp)
                }
            }
            dismissLoading()
        }
    }

    /**
     * 购买课程的支付
     */
    fun fetchCoursePay(payType: Int, productId: String) {
        viewModelScope.launch {
            showLoading()
            doRequestWithCatchException {
                val orderToken = OrderRepo.fetchOrderToken()
                // Course purchases always send productType 2.
                val resp = OrderRepo.fetchPurchase(
                        PurchaseOrderReq(
                                payType = payType,
                                productId = productId,
                                productType = 2,
                                token = orderToken
                        )
                )
                setResultLiveDataForPay(payType, resp)
            }
            dismissLoading()
        }
    }


    /**
     * The serial is stored before branching, so a payType other than 1 or 2 still records it for a
     * later check but posts no pay string.
     */
    private fun setResultLiveDataForPay(payType: Int, payInfo: PrePayInfoResp) {
        currentOrderSn = payInfo.orderSn
        when (payType) {
            TYPE_ALIPAY -> {
                mResultAlipayInfo.postSuccess(payInfo.payInfo)
            }
            TYPE_WXPAY -> {
                mResultWxPayInfo.postSuccess(payInfo.payInfo)
            }
        }
    }


    /**
     * 创建购买订单
     * @param productId 下单购买的产品ID
     */
    fun fetchPurchaseOrder(productType: Int, productId: String) {
        // Cleared at once, so a check made before this new order returns exits early instead of
        // querying an older order.
        currentOrderSn = null
        viewModelScope.launch {
            doRequestWithCatchException {
                val orderToken = OrderRepo.fetchOrderToken()
                val resp = OrderRepo.fetchPurchase(
                        PurchaseOrderReq(
                                payType = getPayType(),
                                productId = productId,
                                productType = productType,
                                token = orderToken
                        )
                )
                // Only the serial is kept here; no live data is posted for this request.
                currentOrderSn = resp.orderSn
            }
        }
    }

    /**
     * 检查支付结果
     */
    fun fetchCheckOrderInfo() {
        // Returning early avoids launching a coroutine when there is no order to query.
        if (currentOrderSn == null) {
            return
        }
        viewModelScope.launch {
            doRequestWithCatchException {
                // Read again inside the coroutine because fetchPurchaseOrder may have reset the
                // field after the outer check.
                val orderSn = currentOrderSn ?: return@doRequestWithCatchException
                val resp = OrderRepo.fetchOrderInfo(orderSn)
                // Either branch posts a value, so the observer gets an answer whether or not the
                // order is paid.
                if (resp.isPayed()) {
                    mResultCheckPay.postSuccess(true)
                } else {
                    mResultCheckPay.postSuccess(false)
                }
            }
        }
    }

    /**
     * Always 1, so fetchPurchaseOrder requests WeChat Pay parameters.
     */
    private fun getPayType(): Int {
        return TYPE_WXPAY
    }
}
