/*
 * Singleton front for payments: each overload only calls send() on the request given, so the
 * caller builds the request, including its activity and server order data, before calling.
 */
package com.melritix.pay;

import com.melritix.pay.alipay.AlipayReq2;
import com.melritix.pay.wxpay.WechatPayReq;

/**
 * 支付入口：把支付宝或微信支付请求交给对应的 SDK。
 */
public class PayAPI {
    private static final PayAPI INSTANCE = new PayAPI();

    private PayAPI() {
    }

    public static PayAPI getInstance() {
        return INSTANCE;
    }

    /**
     * 支付宝支付，结果通过 AlipayReq2.OnAliPayListener 回调
     */
    public void sendPayRequest(AlipayReq2 aliPayReq) {
        aliPayReq.send();
    }

    /**
     * 微信支付，结果由 WXPayEntryActivity 以 "wxpay_event" 事件发出
     */
    public void sendPayRequest(WechatPayReq wechatPayReq) {
        wechatPayReq.send();
    }
}
