/*
 * Gson fills these private fields by reflection from all-lowercase JSON keys, so renaming a field
 * breaks parsing; each value matches one WechatPayReq.Builder setter.
 */
package com.melritix.pay.wxpay;

/**
 * 服务端下发的微信预支付信息（PrePayInfoResp.payInfo 的 JSON），由 Gson 解析。
 */
public class WxpayPayInfo {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
