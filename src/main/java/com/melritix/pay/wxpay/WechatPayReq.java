/*
 * Builder collects the server's prepay fields, and create() copies them into a request with a
 * private constructor. send() registers the app id with a fresh IWXAPI and sends a PayReq. The
 * payment result does not come back here; WeChat delivers it to WXPayEntryActivity.
 */
package com.melritix.pay.wxpay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付请求。各字段取自服务端下发的预支付信息；结果由 wxapi.WXPayEntryActivity 接收。
 */
public class WechatPayReq {
    private Activity mActivity;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    private WechatPayReq() {
    }

    public void send() {
        // A new API object on each send; it is registered with the same appId the request carries.
        IWXAPI wxapi = WXAPIFactory.createWXAPI(mActivity, null);
        wxapi.registerApp(appId);

        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        // A fixed package value for WeChat app payment, not taken from the builder; the
        // server-side sign has to cover this same value.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.sign = sign;
        wxapi.sendReq(req);
    }

    public static class Builder {
        private Activity activity;
        private String appId;
        private String partnerId;
        private String prepayId;
        private String nonceStr;
        private String timeStamp;
        private String sign;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder setPartnerId(String partnerId) {
            this.partnerId = partnerId;
            return this;
        }

        public Builder setPrepayId(String prepayId) {
            this.prepayId = prepayId;
            return this;
        }

        public Builder setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder setSign(String sign) {
            this.sign = sign;
            return this;
        }

        public WechatPayReq create() {
            // Unset builder fields stay null and are passed into the PayReq unchanged.
            WechatPayReq req = new WechatPayReq();
            req.mActivity = activity;
            req.appId = appId;
            req.partnerId = partnerId;
            req.prepayId = prepayId;
            req.nonceStr = nonceStr;
            req.timeStamp = timeStamp;
            req.sign = sign;
            return req;
        }
    }
}
