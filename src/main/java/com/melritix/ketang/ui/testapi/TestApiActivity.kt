/*
 * Test screen that drives an Alipay order flow and listens for WeChat Pay results. Tapping the
 * Alipay button asks the view model to create an order. When that pay-info live data succeeds, the
 * string is handed to an Alipay request, and the request's success callback asks the view model to
 * check the order; the check's live data then ends in a toast. WeChat Pay outcomes arrive
 * separately as events on a named bus channel. Observers are registered in initData, and results
 * are shown only as toasts.
 */
package com.melritix.ketang.ui.testapi

import android.content.Context
import android.content.Intent
import android.widget.Button
import androidx.lifecycle.Observer
import com.melritix.common.extension.getViewModel
import com.melritix.common.extension.toast
import com.melritix.common.ui.activity.BaseDataBindingActivity
import com.melritix.ketang.R
import com.melritix.ketang.databinding.ActivityTestApiBinding
import com.melritix.ketang.ui.testapi.viewmodel.TestApiViewModel
import com.melritix.pay.PayAPI
import com.melritix.pay.alipay.AlipayReq2
import com.melritix.pay.wxpay.WXPayResultEvent
import com.melritix.pay.wxpay.WechatPayReq
import com.melritix.pay.wxpay.WxpayPayInfo
import com.jeremyliao.liveeventbus.LiveEventBus

class TestApiActivity : BaseDataBindingActivity<ActivityTestApiBinding>() {
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, TestApiActivity::class.java))
        }
    }

    /**
     * Created on first access, so the view model is obtained only when an observer or a button
     * handler first needs it.
     */
    private val mViewModel: TestApiViewModel by lazy {
        getViewModel(TestApiViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test_api
    }

    override fun initView() {
        super.initView()
        (findViewById<Button>(R.id.btn_aliay)).setOnClickListener {
            mViewModel.fetchCreateOrder()
        }

        findViewById<Button>(R.id.btn_wxpay).setOnClickListener {

        }

        findViewById<Button>(R.id.btn_show_dialog).setOnClickListener {

        }
    }

    private var alipayInfo: String? = null

    /**
     * Builds an Alipay request from the pay-info string and hands it to the shared pay API; the
     * outcome comes back through the listener attached here.
     */
    private fun performAlipay(data: String) {
        val req = AlipayReq2.Builder()
                .with(this)
                .setPayinfo(data)
                .create()
                .setOnAliPayListener(object : AlipayReq2.OnAliPayListener {
                    override fun onPaySuccess(resultInfo: String?) {
                        // Client-side payment success triggers a status check through the view
                        // model, whose answer arrives in mResultCheckPay.
                        fetchCheckPayStatus()
                        toast("pay success")
                    }

                    override fun onPayFailure(resultInfo: String?) {
                        toast("支付失败")
                    }

                    override fun onPayConfirmimg(resultInfo: String?) {
                    }

                    override fun onPayCheck(status: String?) {
                    }

                })
        PayAPI.getInstance()
                .sendPayRequest(req)
    }

    private fun fetchCheckPayStatus() {
        mViewModel.fetchCheckOrderInfo()
    }

    /**
     * Copies each field of the WeChat pay info into the request builder unchanged before sending
     * it through the same pay API.
     */
    private fun performWxPay(wxpayPayInfo: WxpayPayInfo) {
        val appid = wxpayPayInfo.appid
        val partnerid = wxpayPayInfo.partnerid
        val prepayid = wxpayPayInfo.prepayid
        val noncestr = wxpayPayInfo.noncestr
        val timestamp = wxpayPayInfo.timestamp
        val sign = wxpayPayInfo.sign
        val req = WechatPayReq.Builder()
                .with(this)
                .setAppId(appid)
                .setPartnerId(partnerid)
                .setPrepayId(prepayid)
                .setNonceStr(noncestr)
                .setTimeStamp(timestamp)
                .setSign(sign)
                .create()
        PayAPI.getInstance()
                .sendPayRequest(req)
    }

    override fun initData() {
        super.initData()
        observeLiveData()
        observeWxPayState()
    }

    private fun observeWxPayState() {
        LiveEventBus.get()
                .with("wxpay_event", WXPayResultEvent::class.java)
                .observe(this, Observer {
                    toast(it.msg)
                });

    }

    private fun observeLiveData() {
        mViewModel.mResult.observe(this, Observer {
            // Failed states of this result are ignored.
            if (it.isSuccess) {
                toast(it.data.toString())
            }
        })

        mViewModel.mResultAlipayInfo.observe(this, Observer {
            if (it.isSuccess) {
                toast("start alipay....")
                // A successful result whose pay info is null starts nothing.
                it.data?.let {
                    performAlipay(it)
                }
            }
        })
        mViewModel.mResultCheckPay.observe(this, Observer {
            if (it.isSuccess) {
                // A null payload counts as unpaid. For example, data = null gives false and leads
                // to the order-unpaid toast.
                val data = it.data ?: false
                if (data) {
                    toast("检查订单状态成功")
                } else {
                    toast("订单未支付")
                }
            }
        })
    }
}
