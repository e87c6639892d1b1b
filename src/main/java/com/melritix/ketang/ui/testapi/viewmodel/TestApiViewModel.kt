/*
 * Backs a test screen that starts an order request and checks whether the current order is paid.
 * Both requests run in viewModelScope inside doRequestWithCatchException. The paid check reports
 * through mResultCheckPay. Starting a new order clears currentOrderSn, so a check runs only once
 * an order number is set.
 */
package com.melritix.ketang.ui.testapi.viewmodel

import androidx.lifecycle.viewModelScope
import com.melritix.common.ui.livedata.StateLiveData
import com.melritix.common.ui.viewmodel.BaseViewModel
import com.melritix.ketang.model.protocol.resp.CreateOrderResp
import com.melritix.ketang.model.repository.OrderRepo
import com.melritix.ketang.utils.doRequestWithCatchException
import kotlinx.coroutines.launch

class TestApiViewModel : BaseViewModel() {

    companion object {
        private const val TYPE_WXPAY = 1
        private const val TYPE_ALIPAY = 2
    }

    val mResult = StateLiveData<CreateOrderResp>()

    fun fetchCreateOrder() {
        // Cleared synchronously, so a check started after this call does nothing.
        currentOrderSn = null
        viewModelScope.launch {
            doRequestWithCatchException {
                OrderRepo.fetchOrderToken().apply {
                }
            }
        }
    }

    val mResultAlipayInfo = StateLiveData<String>()

    private var currentOrderSn: String? = null

    val mResultCheckPay = StateLiveData<Boolean>()

    fun fetchCheckOrderInfo() {
        // Returns without posting, so observers of mResultCheckPay get no value when there is no
        // order.
        if (currentOrderSn == null) return
        viewModelScope.launch {
            doRequestWithCatchException {
                // Read again inside the coroutine; if it was cleared in the meantime, nothing is
                // posted.
                currentOrderSn?.run {
                    val orderInfo = OrderRepo.fetchOrderInfo(this)
                    // Both paid and unpaid states are posted as success, with only the Boolean
                    // telling them apart.
                    if (orderInfo.isPayed()) {
                        mResultCheckPay.postSuccess(true)
                    } else {
                        mResultCheckPay.postSuccess(false)
                    }
                }
            }
        }
    }

    private fun getPayType(): Int {
        return TYPE_WXPAY
    }
}
