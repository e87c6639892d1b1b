package com.melritix.ketang.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.melritix.pay.wxpay.WXPayResultEvent
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat Pay result entry (the SDK starts <package>.wxapi.WXPayEntryActivity). The result is
 * posted on the "wxpay_event" bus as a WXPayResultEvent, then this UI-less screen finishes.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private val mWxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handleResult(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handleResult(intent)
    }

    private fun handleResult(intent: Intent) {
        // An intent that carries no WeChat result has nothing to report.
        if (!mWxApi.handleIntent(intent, this)) {
            finish()
        }
    }

    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val msg = when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> "支付成功"
                BaseResp.ErrCode.ERR_USER_CANCEL -> "支付已取消"
                else -> "支付失败"
            }
            LiveEventBus.get().with("wxpay_event").post(WXPayResultEvent(resp.errCode, msg))
        }
        finish()
    }
}
