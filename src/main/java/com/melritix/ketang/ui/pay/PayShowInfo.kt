/*
 * Carries a payment title and amount, and builds the yuan-prefixed confirm-pay label.
 */
package com.melritix.ketang.ui.pay

data class PayShowInfo(val title: String, val actualTotal: String) {
    fun payLabel() = "￥$actualTotal 确认支付"
}
