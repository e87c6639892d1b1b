/*
 * Holds fixed web addresses opened as in-app pages: a feedback page, the privacy protocol and the
 * user agreement.
 */
package com.melritix.ketang.webview

/**
 * @className: H5Constants
 * @description: H5页面地址
 */
object H5Constants {

    const val FEEDBACK_PAGE_URL = "https://support.qq.com/product/97457"

    /**
     * 用户隐私协议
     */
    const val USER_PRIVACY_PROTOCOL_URL = "http://app.example/user/privacy"

    /**
     * 用户协议
     */
    const val USER_AGREEMENT_URL = "http://app.example/user/agreement"
}
