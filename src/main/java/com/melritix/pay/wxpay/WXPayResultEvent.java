package com.melritix.pay.wxpay;

/**
 * 微信支付结果，以 "wxpay_event" 事件发出。status 为微信的 errCode：0 成功，-1 失败，-2 用户取消。
 */
public class WXPayResultEvent {
    private final int status;
    private final String msg;

    public WXPayResultEvent(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
