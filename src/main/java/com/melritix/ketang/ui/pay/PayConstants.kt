/*
 * Shared integer codes for product kinds, result request codes and payment methods.
 */
package com.melritix.ketang.ui.pay

object PayConstants {
    const val PRODUCT_TYPE_ACTIVITY = 1
    const val PRODUCT_TYPE_COURSE = 2
    const val REQUEST_CODE_ACTIVITY_PAY = 1
    const val REQUEST_CODE_COURSE_PAY = 2
    const val WXPAY = 1
    const val ALIPAY = 2
}
